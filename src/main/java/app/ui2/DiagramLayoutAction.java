/*
 * Wraps a single call to VisorDiagramasActivity.positionLayoutAt as a no-argument Kotlin function,
 * so the call can be handed to code that expects a Function0 and run later. The page view, frame,
 * two coordinates, container and activity are captured when the object is built. They are passed
 * unchanged, in that order, on every invoke.
 */
package app.ui2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiagramLayoutAction extends Lambda implements Function0 {
    public final PdfPaginaAnotableView view;
    public final FrameLayout layout;
    public final float posX;
    public final float posY;
    public final LinearLayout container;
    public final VisorDiagramasActivity activity;

    public DiagramLayoutAction(PdfPaginaAnotableView view, FrameLayout layout, float posX, float posY, LinearLayout container, VisorDiagramasActivity activity) {
        super(0);
        this.view = view;
        this.layout = layout;
        this.posX = posX;
        this.posY = posY;
        this.container = container;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PdfPaginaAnotableView pdfPaginaAnotableView = this.view;
        FrameLayout frameLayout = this.layout;
        float f = this.posX;
        float f2 = this.posY;
        LinearLayout container = this.container;
        VisorDiagramasActivity activity = this.activity;
        VisorDiagramasActivity.positionLayoutAt(pdfPaginaAnotableView, frameLayout, f, f2, container, activity);
        // Always returns Unit, and any value positionLayoutAt might produce is discarded.
        return Unit.INSTANCE;
    }
}

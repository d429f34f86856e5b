/*
 * Single-argument callback whose kind picks one of three actions: installing a loaded bitmap into
 * a plan canvas, reporting a verification update and saving the project, or adding a result string
 * as a text annotation on a diagram page. The target, page and payload fields mean different
 * things for each kind, so the casts in invoke must match the constructor arguments.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.ThirdFragment;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import u3.HashUtils;

import java.util.ArrayList;

public final class DiagramCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final int page;
    public final Object payload;

    /**
     * Fixes kind 2, which lands in the default branch, with the stroke list as payload.
     */
    public DiagramCallback(VisorDiagramasActivity activity, int page, ArrayList strokes) {
        super(1);
        this.kind = 2;
        this.target = activity;
        this.page = page;
        this.payload = strokes;
    }

    public DiagramCallback(Object target, Object payload, int page, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        int page = this.page;
        Object target = this.target;
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                PlanoCanvasView planoCanvasView = (PlanoCanvasView) target;
                // A null bitmap leaves the canvas untouched and still returns Unit.
                if (bitmap != null) {
                    planoCanvasView.fuenteBitmap = bitmap;
                    RectF rectF = (RectF) payload;
                    planoCanvasView.fuenteRect = rectF;
                    // The page field serves as the target width here: page 800 with a source
                    // rectangle 400 wide gives a base scale of 2.0, computed in float.
                    planoCanvasView.bitmapBaseScale = page / rectF.width();
                    planoCanvasView.invalidate();
                }
                return unit;
            case 1:
                HashUtils.q((ThirdFragment) target, "Estado de verificación actualizado", 0);
                // The payload must be a String, and page is passed through as the third argument.
                FirebaseRepo.saveProject((String) payload, null, page, null, null, 54);
                return unit;
            default:
                String resultado = (String) obj;
                // A null result throws before any annotation is added.
                Intrinsics.checkNotNullParameter(resultado, "resultado");
                VisorDiagramasActivity.addTextAnnotation((VisorDiagramasActivity) target, page, (ArrayList) payload, resultado, false);
                return unit;
        }
    }
}

/*
 * Adapts a one-argument numeric callback from a drawing tool panel to a width setter on the
 * diagram viewer: mode 0 sets the pen width and any other mode sets the highlighter width.
 */
package app.ui2;

import app.ui3.DrawingToolPanelBinding;
import kotlin.jvm.functions.Function1;
import com.example.obbevo.VisorDiagramasActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DiagramActionCallback extends Lambda implements Function1 {
    public final DrawingToolPanelBinding target;
    public final VisorDiagramasActivity activity;
    public final int mode;

    public DiagramActionCallback(VisorDiagramasActivity activity, DrawingToolPanelBinding binding, int arg) {
        super(1);
        this.mode = arg;
        this.activity = activity;
        this.target = binding;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // The value is accepted as any Number and truncated by intValue, so a slider value
                // of 3.7 becomes width 3.
                int penWidth = ((Number) value).intValue();
                VisorDiagramasActivity.setPenWidth(this.activity, this.target, penWidth);
                return Unit.INSTANCE;
            default:
                int highlightWidth = ((Number) value).intValue();
                VisorDiagramasActivity.setHighlighterWidth(this.activity, this.target, highlightWidth);
                return Unit.INSTANCE;
        }
    }
}

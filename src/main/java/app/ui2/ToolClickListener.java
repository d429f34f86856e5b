/*
 * Click listener for the drawing tool panel whose kind picks the action. Kinds 0 and 1 lower or
 * raise the highlighter width by 2, and 2 and 3 do the same for the pen. Kinds 4, 5 and any other
 * value select the LAPIZ, PLUMA or PINCEL stroke style. Style changes refresh the panel swatches
 * and then push the new state to the page view.
 */
package app.ui2;

import android.view.View;

import app.ui3.DrawingToolPanelBinding;
import com.example.obbevo.VisorDiagramasActivity;

public final class ToolClickListener implements View.OnClickListener {

    public final int kind;

    public final VisorDiagramasActivity activity;

    public final DrawingToolPanelBinding binding;

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        DrawingToolPanelBinding drawingToolPanelBinding = this.binding;
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        switch (currentKind) {
            case 0:
                // The current width is truncated to int before adjusting, so a width of 7.5
                // becomes 7 and then 5; this class applies no bounds itself.
                VisorDiagramasActivity.setHighlighterWidth(visorDiagramasActivity, drawingToolPanelBinding, (int) visorDiagramasActivity.highlighterWidth - 2);
                return;
            case 1:
                VisorDiagramasActivity.setHighlighterWidth(visorDiagramasActivity, drawingToolPanelBinding, (int) visorDiagramasActivity.highlighterWidth + 2);
                return;
            case 2:
                // Same truncation for the pen: 4.9 gives 4 and then 2.
                VisorDiagramasActivity.setPenWidth(visorDiagramasActivity, drawingToolPanelBinding, (int) visorDiagramasActivity.penWidth - 2);
                return;
            case 3:
                VisorDiagramasActivity.setPenWidth(visorDiagramasActivity, drawingToolPanelBinding, (int) visorDiagramasActivity.penWidth + 2);
                return;
            case 4:
                visorDiagramasActivity.strokeStyle = DrawTool2.LAPIZ;
                // Swatches are updated after strokeStyle is set so they reflect the new choice,
                // and the page view receives the style last.
                VisorDiagramasActivity.updateToolSwatches(drawingToolPanelBinding, visorDiagramasActivity);
                visorDiagramasActivity.pushStateToPageView();
                return;
            case 5:
                visorDiagramasActivity.strokeStyle = DrawTool2.PLUMA;
                VisorDiagramasActivity.updateToolSwatches(drawingToolPanelBinding, visorDiagramasActivity);
                visorDiagramasActivity.pushStateToPageView();
                return;
            default:
                visorDiagramasActivity.strokeStyle = DrawTool2.PINCEL;
                VisorDiagramasActivity.updateToolSwatches(drawingToolPanelBinding, visorDiagramasActivity);
                visorDiagramasActivity.pushStateToPageView();
                return;
        }
    }

    public ToolClickListener(VisorDiagramasActivity visorDiagramasActivity, DrawingToolPanelBinding drawingToolPanelBinding, int kind) {
        this.kind = kind;
        this.activity = visorDiagramasActivity;
        this.binding = drawingToolPanelBinding;
    }
}

/*
 * Runs once from a view's message queue to re-anchor the viewer's open text editor. It first
 * checks that the activity's current editor is still the target view, then sizes and places that
 * editor over the stored page point and scrolls the page so the point stays above the keyboard.
 * The point array is read when the task runs, not when it is built.
 */
package app.view;

import android.view.View;
import android.widget.EditText;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

/**
 * Work posted to a view's queue, by kind. Kind 8 keeps the viewer's text editor on its page point
 * while the user types, and scrolls that point above the keyboard.
 */
public final class ViewPostTask implements Runnable {
    public final View target;
    public final PdfPaginaAnotableView pageView;
    public final float[] point;
    public final VisorDiagramasActivity activity;
    public final int kind;

    public ViewPostTask(View target, PdfPaginaAnotableView pageView, float[] point, VisorDiagramasActivity activity, int kind) {
        this.target = target;
        this.pageView = pageView;
        this.point = point;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The editor may have been closed between the keystroke and this pass.
        if (activity.textEditor != target) {
            return;
        }
        // The cast cannot fail, because target equals the activity's EditText field. The width
        // fraction is read from factorPosicion at run time, so it follows the current value.
        VisorDiagramasActivity.positionTextEditor(point[0], point[1], activity.factorPosicion, (EditText) target, pageView, activity);
        activity.scrollToVisible(pageView, point[0], point[1]);
    }
}

/*
 * Runs one of two editor actions chosen by mode. Mode 0 cancels any running PDF generation job,
 * hides the loading indicator and reports the cancellation; any other mode switches the canvas to
 * erase drawing mode.
 */
package app.ui2;

import com.example.obbevo.PlanoEditorActivity;

public final class PlanoEditorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final PlanoEditorActivity activity;


    public PlanoEditorAction(PlanoEditorActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        PlanoEditorActivity activity = this.activity;
        switch (mode) {
            case 0:
                kotlinx.coroutines.Job deferred = activity.getPdfJob();
                // With no job there is nothing to cancel, but the loading indicator is still
                // hidden and the message still shown.
                if (deferred != null) {
                    deferred.cancel(null);
                }
                PlanoEditorActivity.Companion.hideLoading(activity);
                activity.showMessage("Se canceló la generación del PDF", false);
                return unit;
            default:
                DrawMode drawMode = DrawMode.BORRAR;
                activity.setDrawMode(drawMode);
                return unit;
        }

    }

}

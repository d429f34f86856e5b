/*
 * Reports a failed DWG plan operation on VisorPlanosDwgActivity: it hides the loading overlay and
 * shows a long toast containing the exception message. Mode 0 reports a failed send, and any other
 * mode a failed read. Because it touches a view and shows a toast, it has to run on the main
 * thread.
 */
package app.ui2;

import android.widget.Toast;

import app.messaging.LoadingOverlay;

import com.example.obbevo.VisorPlanosDwgActivity;

public final class VisorPlanosErrorRunnable implements Runnable {
    public final VisorPlanosDwgActivity activity;
    public final Exception error;
    /**
     * 0 selects the send-failure message. Any other value selects the read-failure message.
     */
    public final int mode;

    public VisorPlanosErrorRunnable(VisorPlanosDwgActivity visorPlanosDwgActivity, Exception error, int mode) {
        this.mode = mode;
        this.activity = visorPlanosDwgActivity;
        this.error = error;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Throwable error = this.error;
        VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
        switch (mode) {
            case 0: {
                LoadingOverlay overlay = visorPlanosDwgActivity.overlayCarga;
                overlay.hide();
                // A null exception message becomes the text "null" through string concatenation.
                Toast.makeText(visorPlanosDwgActivity, "No se pudo enviar el plano: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                LoadingOverlay overlay = visorPlanosDwgActivity.overlayCarga;
                overlay.hide();
                Toast.makeText(visorPlanosDwgActivity, "No se pudo leer el plano: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}

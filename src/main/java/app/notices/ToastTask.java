/*
 * Shows one long toast with context when run, which needs a thread with a Looper such as the main
 * thread.
 */
package app.notices;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast posted to the main thread from a worker thread, chosen by kind: 4 tells that the update
 * could not be downloaded.
 */
public final class ToastTask implements Runnable {
    public final Context context;
    public final int kind;

    public ToastTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Case 4 falls into default, so every kind shows the same download-failure message.
            case 4:
            default:
                Toast.makeText(this.context, "No se pudo descargar la actualización", Toast.LENGTH_LONG).show();
                return;
        }
    }
}

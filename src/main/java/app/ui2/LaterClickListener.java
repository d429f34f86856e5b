/*
 * Both references are fixed at construction, so one instance serves a single dialog; the action
 * runs synchronously inside onClick on the UI thread.
 */
package app.ui2;

import android.view.View;

/**
 * The "later" button of the update dialog: closes the dialog, then runs the caller's action.
 */
public final class LaterClickListener implements View.OnClickListener {
    public final h.f_2 dialog;
    public final kotlin.jvm.functions.Function0 onLater;

    public LaterClickListener(h.f_2 dialog, kotlin.jvm.functions.Function0 onLater) {
        this.dialog = dialog;
        this.onLater = onLater;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.onLater.invoke();
    }
}

// androidx.appcompat's AlertController.AlertParams (h.b_2) under a readable alias. view and cancelable are the fields the
// recovered callers write for b_2.r and b_2.l; a7.g_2 hands them on to the builder as it does those.
package alert;

import android.content.Context;
import android.view.View;

public class DialogParams extends h.AlertParams {
    public View view;
    public boolean cancelable = true;

    public DialogParams(Context context) {
        super(context);
    }
}

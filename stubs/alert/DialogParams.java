// androidx.appcompat's AlertController.AlertParams (h.b_2) under a readable alias: view is the custom view,
// cancelable whether the dialog may be cancelled (a7.g_2 honours it together with b_2.l).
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

// androidx.appcompat's AlertController.AlertParams (h.b_2) under a readable alias.
package alert;

import android.content.Context;

public class DialogParams extends h.AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}

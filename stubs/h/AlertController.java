// androidx.appcompat.app.AlertController.AlertParams under another recovered name (h.b_2).
package h;

import android.content.Context;

public class AlertController extends alert.DialogParams {
    public AlertController(Context context) {
        super(context);
    }
}

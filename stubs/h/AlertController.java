// androidx.appcompat.app.AlertController.AlertParams under another recovered name (h.b_2); view is its
// custom view under the readable name some callers use (held by alert.DialogParams, which it extends).
package h;

import android.content.Context;

public class AlertController extends alert.DialogParams {
    public AlertController(Context context) {
        super(context);
    }
}

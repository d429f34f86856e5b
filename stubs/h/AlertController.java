// androidx.appcompat.app.AlertController.AlertParams under another recovered name (h.b_2); view is its
// custom view under the readable name some callers use.
package h;

import android.content.Context;
import android.view.View;

public class AlertController extends AlertParams {
    public View view;

    public AlertController(Context context) {
        super(context);
    }
}

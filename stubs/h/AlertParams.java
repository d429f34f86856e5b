// androidx.appcompat.app.AlertController.AlertParams under another recovered name (h.b_2).
package h;

import android.content.Context;

public class AlertParams extends b_2 {
    public AlertParams(Context context) {
        super(context);
    }
}

// androidx.appcompat.app.AlertDialog under another recovered name (h.f_2).
package h;

import android.content.Context;

public class AlertDialog extends ManagedDialog {
    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }
}

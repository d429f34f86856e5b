// androidx.appcompat.app.AlertDialog under another recovered name (h.f_2).
package h;

import android.content.Context;

public class ManagedDialog extends f_2 {
    public ManagedDialog(Context context, int theme) {
        super(context, theme);
    }
}

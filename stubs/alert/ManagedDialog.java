// androidx.appcompat.app.AlertDialog under another recovered name (h.f_2): the dialog a7.g_2 builds.
package alert;

import android.content.Context;

public class ManagedDialog extends h.f_2 {
    public ManagedDialog(Context context, int theme) {
        super(context, theme);
    }
}

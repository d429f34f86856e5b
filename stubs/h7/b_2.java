// com.google.android.material.dialog.MaterialAlertDialogBuilder under its minified name (built by a7.g_2).
package h7;

import android.content.Context;

public class b_2 extends a7.g_2 {
    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }
}

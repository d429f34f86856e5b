// com.google.android.material.dialog.MaterialAlertDialogBuilder under another recovered name (h7.b_2).
package h7;

import android.content.Context;

public class MaterialAlertDialogBuilder extends b_2 {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}

// Material's alert dialog builder under another recovered name (a7.g_2).
package a7;

import android.content.Context;

public class AlertDialogBuilder extends g_2 {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}

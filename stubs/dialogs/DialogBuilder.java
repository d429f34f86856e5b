// Material's alert dialog builder under another recovered name (a7.g_2).
package dialogs;

import android.content.Context;

public class DialogBuilder extends a7.g_2 {
    public DialogBuilder(Context context) {
        super(context);
    }
}

// androidx.appcompat.app.AlertDialog under its minified name.
package h;

import android.content.Context;

public class f_2 extends androidx.appcompat.app.AlertDialog {
    public f_2(Context context, int theme) {
        super(context, theme);
    }
}

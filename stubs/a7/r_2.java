// com.google.android.material.bottomsheet.BottomSheetDialog under its minified name (through its
// readable alias app.nav.NavigationCallback).
package a7;

import android.content.Context;

public class r_2 extends app.nav.NavigationCallback implements h.x_2 {
    public r_2(Context context) {
        super(context);
    }

    public r_2(Context context, int theme) {
        super(context, theme);
    }
}

// Material's com.google.android.material.bottomsheet.BottomSheetDialog under a readable alias name
// (the sheet that the profile-completion step closes); a7.r_2 extends it, so every sheet is one.
package app.nav;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NavigationCallback extends BottomSheetDialog {
    public NavigationCallback(Context context) {
        super(context);
    }

    public NavigationCallback(Context context, int theme) {
        super(context, theme);
    }
}

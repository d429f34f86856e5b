// Material's com.google.android.material.bottomsheet.BottomSheetDialog under a readable alias name
// (the sign-in screen's profile sheet); the same sheet as a7.r_2.
package dialog;

import android.content.Context;

public class SheetDialog extends a7.r_2 {
    public SheetDialog(Context context) {
        super(context);
    }
}

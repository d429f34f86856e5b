// com.google.android.material.bottomsheet.BottomSheetDialog under its minified name.
package a7;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class r_2 extends BottomSheetDialog implements h.x_2 {
    public r_2(Context context) {
        super(context);
    }

    public r_2(Context context, int theme) {
        super(context, theme);
    }
}

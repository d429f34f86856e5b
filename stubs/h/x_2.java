// androidx.appcompat.app.AppCompatDialog under its minified name, as the code uses it: a view of a dialog
// (a7.r_2, material's BottomSheetDialog) that finds views in it.
package h;

import android.view.View;

public interface x_2 {
    <T extends View> T findViewById(int id);
}

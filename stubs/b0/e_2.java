// androidx.viewbinding.ViewBindings under its minified name (merged into one class with other library
// statics): z(root, id) is findChildViewById.
package b0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class e_2 {
    private e_2() {
    }

    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

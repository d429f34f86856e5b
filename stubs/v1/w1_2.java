// androidx.core.view.WindowInsetsCompat's implementation under its minified name: f(typeMask) is
// getInsets(typeMask).
package v1;

import androidx.core.view.WindowInsetsCompat;

public final class w1_2 {
    private final WindowInsetsCompat insets;

    public w1_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public k1.c_2 f(int typeMask) {
        return new k1.c_2(insets.getInsets(typeMask));
    }
}

// androidx.core.view.WindowInsetsCompat under its minified name: a is its implementation (v1.w1_2),
// b the real insets.
package v1;

import androidx.core.view.WindowInsetsCompat;

public final class y1_2 {
    public final w1_2 a;
    public final WindowInsetsCompat b;

    public y1_2(WindowInsetsCompat insets) {
        this.b = insets;
        this.a = new w1_2(insets);
    }
}

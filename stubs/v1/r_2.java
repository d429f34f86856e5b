// androidx.core.view.OnApplyWindowInsetsListener under its minified name: b(view, insets) is
// onApplyWindowInsets, with the insets in their minified wrapper (v1.y1_2).
package v1;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface r_2 extends OnApplyWindowInsetsListener {
    y1_2 b(View view, y1_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return b(view, new y1_2(insets)).b;
    }
}

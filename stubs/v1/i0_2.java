// androidx.core.view.ViewCompat under its minified name: u(view, listener) is setOnApplyWindowInsetsListener.
package v1;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class i0_2 {
    private i0_2() {
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}

// androidx.core.view.ViewCompat (API 20 part) under its minified name: c(view) is requestApplyInsets(view).
package v1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class g0_2 {
    private g0_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}

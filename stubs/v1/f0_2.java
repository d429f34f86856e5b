// androidx.core.view.ViewCompat (API 19 part) under its minified name: c(view) is isLaidOut(view).
package v1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class f0_2 {
    private f0_2() {
    }

    public static boolean c(View view) {
        return ViewCompat.isLaidOut(view);
    }
}

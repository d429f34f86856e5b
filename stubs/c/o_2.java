// androidx.activity.EdgeToEdge under its minified name: a(activity, statusBar, navigationBar) is enable(...).
package c;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class o_2 {
    private o_2() {
    }

    public static void a(ComponentActivity activity, f0_2 statusBarStyle, f0_2 navigationBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle.a, navigationBarStyle.a);
    }
}

/*
 * Looks up the NavController through R.id.nav_host_fragment, so it only works for an activity
 * whose layout holds that host; otherwise Navigation throws IllegalStateException.
 */
package app.nav;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.obbevo.R;

/** The NavController of an activity's navigation host (the main screen's nav_host_fragment). */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static NavController findNavController(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }
}

// navigation-fragment's NavHostFragment.findNavController under a recovered name (a.NavigationHelper's, and findController).
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public final class NavigationHelper extends a.NavigationHelper {
    private NavigationHelper() {
    }

    public static NavController findController(Fragment fragment) {
        return findNavController(fragment);
    }
}

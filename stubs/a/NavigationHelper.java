// navigation-fragment's NavHostFragment.findNavController under a recovered name (t is its minified name).
package a;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class NavigationHelper {
    protected NavigationHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController t(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}

// Stand-in for navigation-ui (not served) under its minified name: the destination-changed listener of
// NavigationUI.setupWithNavController for a bottom navigation view, held weakly. It checks the menu item
// of the new destination (or of one of its parents), and removes itself once the view is gone.
package b3;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class a_2 implements NavController.OnDestinationChangedListener {
    private final WeakReference<? extends NavigationBarView> viewRef;
    private final NavController navController;

    public a_2(WeakReference<? extends NavigationBarView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = viewRef.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        // Floating-window destinations such as dialogs are not skipped here, while navigation-ui's
        // listener returns early for them and leaves the checked menu item as it was.
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (matchDestination(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }

    /** True when the destination or one of its parents has the given id. */
    public static boolean matchDestination(NavDestination destination, int destId) {
        Iterator<NavDestination> hierarchy = NavDestination.Companion.getHierarchy(destination).iterator();
        while (hierarchy.hasNext()) {
            if (hierarchy.next().getId() == destId) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for navigation-ui (not served) under its minified name: the lambdas of
// NavigationUI.setupWithNavController, by kind. Kind 5 is the bottom navigation's item-selected listener:
// it navigates to the item's destination as NavigationUI.onNavDestinationSelected does (single top,
// state restored, popping up to the graph's start destination with its state saved). Unknown kinds throw.
package a2;

import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

public final class b_2 implements NavigationBarView.OnItemSelectedListener {
    public final Object a;
    public final int b;

    public b_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (b) {
            case 5:
                return onNavDestinationSelected(item, (NavController) a);
            default:
                throw new IllegalStateException("unknown navigation-ui kind " + b);
        }
    }

    static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        // Unlike NavigationUI.onNavDestinationSelected, no enter, exit, pop-enter or pop-exit
        // animations are set on these options.
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            NavGraph graph = navController.getGraph();
            builder.setPopUpTo(NavGraph.Companion.findStartDestination(graph).getId(), false, true);
        }
        try {
            navController.navigate(item.getItemId(), null, builder.build());
            NavDestination current = navController.getCurrentDestination();
            return current != null && b3.a_2.matchDestination(current, item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

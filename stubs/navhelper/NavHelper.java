// androidx.navigation.NavGraph's findStartDestination under a recovered name.
package navhelper;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public final class NavHelper {
    private NavHelper() {
    }

    public static NavDestination findStartDestination(NavGraph graph) {
        return NavGraph.Companion.findStartDestination(graph);
    }
}

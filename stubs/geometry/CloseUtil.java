// navigation-ui's (unserved) destination match under a recovered name: whether a destination or
// one of the graphs holding it has the given id.
package geometry;

import androidx.navigation.NavDestination;

public final class CloseUtil {
    private CloseUtil() {
    }

    public static boolean matchesDestination(NavDestination destination, int destinationId) {
        for (NavDestination node = destination; node != null; node = node.getParent()) {
            if (node.getId() == destinationId) {
                return true;
            }
        }
        return false;
    }
}

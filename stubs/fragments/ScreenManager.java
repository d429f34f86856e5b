// Stand-in for the package-private parts of fragment's FragmentManager that deliver an activity
// result: the launched-for-result requests, newest last, and the fragments by their "who" id.
package fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class ScreenManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final Store store = new Store();

    /** The manager's fragments by their "who" id. */
    public static final class Store {
        public final Map<String, Fragment> fragmentsByWho = new HashMap<>();

        public Fragment findByWho(String who) {
            return fragmentsByWho.get(who);
        }
    }
}

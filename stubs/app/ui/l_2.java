// navigation-fragment's FragmentNavigator fragment-view observer (the library's own is private to it)
// under its minified name: an entry's transition completes once its fragment's view is resumed while
// the entry is on the back stack, or is destroyed.
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public class l_2 implements LifecycleEventObserver {
    private final g_2 navigator;
    private final NavBackStackEntry entry;

    public l_2(g_2 navigator, NavBackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if ((event == Lifecycle.Event.ON_RESUME && navigator.state().getBackStack().getValue().contains(entry))
                || event == Lifecycle.Event.ON_DESTROY) {
            navigator.state().markTransitionComplete(entry);
        }
    }
}

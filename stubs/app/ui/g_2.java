// navigation-fragment's androidx.navigation.fragment.FragmentNavigator under its minified name; state
// hands out the navigator's (protected) NavigatorState to its view observer, app.ui.l_2.
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;

public class g_2 extends FragmentNavigator {
    public g_2(Context context, FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
    }

    public NavigatorState state() {
        return getState();
    }
}

/*
 * Immutable holder that pairs a navigator state with a fragment navigator; both references are set
 * once in the constructor.
 */
package app.ui;

import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;

public final class EntryPair {
    public final NavigatorState entry;
    public final FragmentNavigator group;

    public EntryPair(NavigatorState entry, FragmentNavigator group) {
        this.entry = entry;
        this.group = group;
    }
}

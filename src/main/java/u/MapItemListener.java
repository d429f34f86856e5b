/*
 * Maps popup menu clicks to actions through a lookup table built by the caller.
 */
package u;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Popup menu listener that runs the action mapped to the chosen item's id (kind 26: a discovered
 * device's menu). An id with no action is left unhandled.
 */
public final class MapItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Map actions;
    public final int kind;

    public MapItemListener(Map actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // getItemId is boxed to Integer for the lookup, so the map must be keyed by Integer ids.
        // kind is not consulted.
        Function0 action = (Function0) actions.get(item.getItemId());
        if (action == null) {
            // Returning false lets the menu treat the click as unhandled.
            return false;
        }
        action.invoke();
        return true;
    }
}

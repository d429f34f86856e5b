// androidx.appcompat.view.menu.MenuBuilder under a recovered name: a(group, id, order, title) is
// add(group, id, order, title) on the real popup's menu.
package m;

import android.view.Menu;
import android.view.MenuItem;

public class MenuBuilder {
    private final Menu menu;

    public MenuBuilder(Menu menu) {
        this.menu = menu;
    }

    public MenuItem a(int groupId, int itemId, int order, CharSequence title) {
        return menu.add(groupId, itemId, order, title);
    }
}

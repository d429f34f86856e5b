// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener under a recovered name.
package widgets;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}

// navigation-ui's menu item listener (NavigationBarView.OnItemSelectedListener's method) under a readable alias.
package actions;

import android.view.MenuItem;

public interface Action {
    boolean onItemSelected(MenuItem item);
}

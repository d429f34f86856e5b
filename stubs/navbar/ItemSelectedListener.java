// Material's NavigationBarView.OnItemSelectedListener under a readable name, with the method name the
// app's callbacks override (onItemSelected); the bar's own call hands on to it.
package navbar;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public interface ItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
    boolean onItemSelected(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return onItemSelected(item);
    }
}

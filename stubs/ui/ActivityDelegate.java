// Stand-in for the part of appcompat's AppCompatDelegateImpl (package-private) that the action-menu
// callback reaches: the activity's window, and closing an action menu, which tells the window's
// callback that the support action bar's panel (108) closed.
package ui;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

public final class ActivityDelegate {
    public Window window;
    private boolean closingActionMenu;

    public ActivityDelegate(Window window) {
        this.window = window;
    }

    /**
     * Unlike appcompat, this dismisses no popups and tells the callback even once the activity is
     * destroyed.
     */
    public void closeActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        closingActionMenu = false;
    }
}

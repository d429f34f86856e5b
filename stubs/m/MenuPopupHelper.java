// androidx.appcompat.view.menu.MenuPopupHelper under a recovered name, as the inlined PopupMenu.show() code
// uses it: b() is isShowing(), f the anchor view, d(...) showPopup, which shows the real popup menu with the
// item-click listener set on the a1.PopupMenu.
package m;

import android.view.View;

public class MenuPopupHelper {
    private final a1.PopupMenu popupMenu;
    public final View f;
    private boolean showing;

    public MenuPopupHelper(a1.PopupMenu popupMenu, View anchor) {
        this.popupMenu = popupMenu;
        this.f = anchor;
    }

    public boolean b() {
        return showing;
    }

    /**
     * Offsets and showTitle are ignored here; CameraX-free AppCompat's helper places the popup by
     * them.
     */
    public void d(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popupMenu.a.setOnMenuItemClickListener(popupMenu.d);
        popupMenu.a.setOnDismissListener(menu -> showing = false);
        popupMenu.a.show();
        showing = true;
    }
}

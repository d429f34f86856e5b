// Material's clear-text end icon delegate (package-private in com.google.android.material.textfield)
// as DispatchTask kind 3 calls it: smallest stand-in that shows or hides the icon view.
package endicons;

import android.view.View;

public class IconToggleDelegate {
    public final View iconView;

    public IconToggleDelegate(View iconView) {
        this.iconView = iconView;
    }

    /**
     * Switches visibility at once, while Material's clear-text delegate animates the icon in and
     * out.
     */
    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

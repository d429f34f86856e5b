/*
 * Switches a browser view between its grid and linear layouts when one of the mode buttons becomes
 * checked. The layout that was not chosen is hidden, and the buttons are restyled through
 * ColorPalette using the stored layoutScale.
 */
package app.ui2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import app.ui3.BrowserBinding;
import com.google.android.material.button.MaterialButton;

public final class ModeToggleListener implements b7.f_2 {
    public final BrowserBinding views;
    public final float layoutScale;

    public ModeToggleListener(BrowserBinding views, float layoutScale) {
        this.views = views;
        this.layoutScale = layoutScale;
    }

    @Override
    public final void a(int checkedId, boolean isChecked) {
        // Unchecked events are ignored, so a switch between buttons acts once, on the newly
        // checked id. The deselection of the old button changes nothing.
        if (!isChecked) {
            return;
        }
        BrowserBinding browserBinding = this.views;
        // Any checked id other than the linear button's selects the grid.
        boolean linearSelected = checkedId == ((MaterialButton) browserBinding.linearModeButton).getId();
        ((GridLayout) browserBinding.gridLayout).setVisibility(linearSelected ? View.GONE : View.VISIBLE);
        ((LinearLayout) browserBinding.linearLayout).setVisibility(linearSelected ? View.VISIBLE : View.GONE);
        ColorPalette.updateModeButtons(browserBinding, this.layoutScale, linearSelected);
    }
}

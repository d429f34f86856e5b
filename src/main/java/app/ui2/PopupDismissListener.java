package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

/**
 * All variants behave the same: any click dismisses the popup, and the variant value changes
 * nothing.
 */
public final class PopupDismissListener implements View.OnClickListener {
    public final int variant;
    public final PopupWindow popup;

    public PopupDismissListener(PopupWindow popup, int variant) {
        this.variant = variant;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        PopupWindow popup = this.popup;
        switch (variant) {
            case 0:
                dc.k_2.e(popup, "$popup");
                popup.dismiss();
                return;
            case 1:
                dc.k_2.e(popup, "$popup");
                popup.dismiss();
                return;
            default:
                dc.k_2.e(popup, "$popup");
                popup.dismiss();
                return;
        }
    }
}

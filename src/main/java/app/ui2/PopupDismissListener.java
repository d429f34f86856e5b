/*
 * Closes the PopupWindow it was built with when the attached view is clicked.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;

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
        // All three branches run the same dismiss(), so the variant value never changes what a
        // click does; a null popup fails the not-null check before dismiss is reached.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(popup, "$popup");
                popup.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(popup, "$popup");
                popup.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(popup, "$popup");
                popup.dismiss();
                return;
        }
    }
}

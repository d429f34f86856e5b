/*
 * Click listener that dismisses the dialog it was built with. The variant value only selects a
 * switch branch, and every branch, cases 0 to 6 and the default alike, checks the dialog for null
 * and then dismisses it, so any int gives the same behaviour.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * Only steers the switch in onClick, and every branch does the same thing, so no value changes
     * the outcome.
     */
    public final int variant;

    public final Dialog dialog;

    /**
     * Takes the dialog first and the variant second, the reverse of the field order.
     */
    public DismissClickListener(Dialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                Dialog dialog = this.dialog;
                // Throws before dismiss is reached if the dialog held by the listener is null.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 1:
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                break;
            case 2:
                Dialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
                break;
            case 3:
                Dialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                dialog4.dismiss();
                break;
            case 4:
                Dialog dialog5 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog5, "$dialog");
                dialog5.dismiss();
                break;
            case 5:
                Dialog dialog6 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                dialog6.dismiss();
                break;
            case 6:
                Dialog dialog7 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog7, "$dialog");
                dialog7.dismiss();
                break;
            default:
                Dialog dialog8 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog8, "$dialog");
                dialog8.dismiss();
                break;
        }
    }
}

/*
 * Sets up a bottom sheet dialog when it appears. caseId decides whether source is a SheetDialog or
 * a dialog that is itself the sheet host. Either way, the design_bottom_sheet view gets a
 * transparent background, and its BottomSheetBehavior is set to state 3 (STATE_EXPANDED) with
 * skipCollapsed enabled, so hiding the sheet does not pass through a collapsed height.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;

import com.example.obbevo.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

/**
 * listener que, al mostrarse el bottom sheet, lo expande completamente en la pantalla.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the branch in onShow. 0 reads source as a SheetDialog; any other value reads it as the
     * dialog itself.
     */
    public final int caseId;
    /**
     * Untyped so one listener serves both branches; it must match what caseId implies, or the cast
     * in onShow throws ClassCastException.
     */
    public final Object source;

    public BottomSheetShowListener(Object obj, int i) {
        this.caseId = i;
        this.source = obj;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.caseId) {
            case 0:
                SheetDialog sheetDialog = (SheetDialog) this.source;
                Intrinsics.checkNotNullParameter(sheetDialog, "this$0");
                // The sheet view is found through the SheetDialog's dialog field; if that layout
                // has no design_bottom_sheet, nothing is changed.
                View findViewById = sheetDialog.dialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    findViewById.setBackgroundColor(0);
                    // Only this branch also clears the background tint list; the default branch
                    // keeps any tint.
                    findViewById.setBackgroundTintList(null);
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(findViewById);
                    bottomSheetBehavior.setState(3);
                    bottomSheetBehavior.setSkipCollapsed(true);
                    break;
                }
                break;
            default:
                h.x_2 baseDialog = (a7.r_2) this.source;
                Intrinsics.checkNotNullParameter(baseDialog, "$dialog");
                // Here the source is the dialog itself, so the sheet view is looked up on it
                // directly.
                View findViewById2 = baseDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById2 != null) {
                    findViewById2.setBackgroundColor(0);
                    BottomSheetBehavior bottomSheetBehavior2 = BottomSheetBehavior.from(findViewById2);
                    bottomSheetBehavior2.setState(3);
                    bottomSheetBehavior2.setSkipCollapsed(true);
                    break;
                }
                break;
        }
    }
}

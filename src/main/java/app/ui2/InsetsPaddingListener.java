/*
 * Applies window insets to targetView as padding each time b() is called, keeping the existing
 * left and right padding and returning the insets unchanged.
 */
package app.ui2;

import android.view.View;

import j1.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements v1.r_2 {

    public final View targetView;
    public final int extraTopPadding;
    public final int extraBottomPadding;
    public final boolean includeBottomInset;

    public InsetsPaddingListener(boolean includeBottomInset, int extraBottomPadding, View targetView, int extraTopPadding) {
        this.includeBottomInset = includeBottomInset;
        this.extraBottomPadding = extraBottomPadding;
        this.targetView = targetView;
        this.extraTopPadding = extraTopPadding;
    }

    // Pads the view by the system bars and, when enabled, by the keyboard height.
    @Override
    public final v1.y1_2 b(View view, v1.y1_2 insets) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        v1.w1_2 impl = insets.a;
        k1.c_2 systemBars = impl.f(7);
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        // With includeBottomInset false, imeBottom is 0, so the bottom padding follows
        // systemBars.d alone and the delayed task below is never posted.
        int imeBottom = this.includeBottomInset ? impl.f(8).d : 0;
        // Example: extraBottomPadding 8, systemBars.d 48 and imeBottom 300 give 308; with
        // imeBottom 0 the result is 56.
        int bottomPadding = this.extraBottomPadding + Math.max(systemBars.d, imeBottom);
        View target = this.targetView;
        // This is compared before setPadding, so it sees the old padding; only in that case is the
        // m_2 task with target and imeBottom posted 150 ms later.
        boolean bottomChanged = imeBottom > 0 && target.getPaddingBottom() != bottomPadding;
        target.setPadding(target.getPaddingLeft(), systemBars.b + this.extraTopPadding, target.getPaddingRight(), bottomPadding);
        if (bottomChanged) {
            target.postDelayed(new m_2(target, imeBottom, 3), 150L);
        }
        return insets;
    }
}

/*
 * Each time insets arrive, rewrites the margins of the onboarding fragment's skip button and tab
 * layout. The b value of the bars read from the insets is added to topExtra for the button, and d
 * to bottomExtra for the tab layout.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import com.example.obbevo.OnboardingFragment;

/**
 * Keeps onboarding's controls clear of the system bars (kind 2): the skip button sits topExtra
 * below the status bar and the page indicator bottomExtra above the navigation bar.
 */
public final class InsetsListener implements v1.r_2 {
    public final OnboardingFragment fragment;
    public final int topExtra;
    public final int bottomExtra;

    public InsetsListener(OnboardingFragment fragment, int topExtra, int bottomExtra, int kind) {
        this.fragment = fragment;
        this.topExtra = topExtra;
        this.bottomExtra = bottomExtra;
    }

    @Override
    public final v1.y1_2 b(View view, v1.y1_2 insets) {
        k1.c_2 bars = insets.a.f(7);
        // Without a binding, no margin changes, but the insets are still returned.
        if (fragment.binding != null) {
            View skip = fragment.binding.btnSkip;
            ViewGroup.MarginLayoutParams skipParams = (ViewGroup.MarginLayoutParams) skip.getLayoutParams();
            // For example, b = 63 and topExtra = 16 give a top margin of 79.
            skipParams.topMargin = bars.b + topExtra;
            // Setting the params again makes the view lay out with the new margin.
            skip.setLayoutParams(skipParams);
            View indicator = fragment.binding.tabLayout;
            ViewGroup.MarginLayoutParams indicatorParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = bars.d + bottomExtra;
            indicator.setLayoutParams(indicatorParams);
        }
        // Returns the same insets object it received.
        return insets;
    }
}

/*
 * Starts login navigation when a drag ends on the final onboarding page. Each state change reads
 * the pager's current item from the fragment's binding. State 1 on the last index sets a flag, and
 * state 0 with the flag still set on that index navigates. Any call to c clears the flag.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.OnboardingFragment;
import com.example.obbevo.R;

import a.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;
import app.messaging.LoadingOverlay;

import java.util.List;

public final class OnboardingPageListener extends t3.k_2 {
    public boolean reachedLastPage;
    public final OnboardingFragment fragment;
    public final List pages;

    public OnboardingPageListener(OnboardingFragment onboardingFragment, List list) {
        this.fragment = onboardingFragment;
        this.pages = list;
    }

    // Navigates to login once the user finishes a drag on the last page.
    @Override
    public final void a(int state) {
        OnboardingFragment fragment = this.fragment;
        LoadingOverlay loadingOverlay = fragment.binding;
        Intrinsics.checkNotNull(loadingOverlay);
        int currentItem = ((ViewPager2) loadingOverlay.viewPager).getCurrentItem();
        // Index of the final page; with three pages this is 2.
        int size = this.pages.size() - 1;
        if (state == 1 && currentItem == size) {
            this.reachedLastPage = true;
        }
        if (state == 0 && this.reachedLastPage && currentItem == size) {
            NavigationHelper.findNavController(fragment).navigate(R.id.action_OnboardingFragment_to_LoginFragment, null, null);
        }
    }

    @Override
    public final void c(int position) {
        // A page change clears the flag, so navigation needs a new state 1 on the last page first.
        this.reachedLastPage = false;
    }
}

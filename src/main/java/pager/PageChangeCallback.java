/*
 * Reacts to a pager landing on a page, with kind choosing the owning fragment. For the home
 * banner, it syncs the tab strip and restarts the auto-slide timer from the new page. For the
 * projects pager, it moves the highlight on the header toggle.
 */
package pager;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui2.ActivityUtils;

import com.example.obbevo.FirstFragment;
import com.example.obbevo.MisProyectosFragment;
import com.example.obbevo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Page-change callback of the app's pagers; kind picks the owner. 1: the home banner, whose tab
 * strip marks the shown banner and whose next automatic slide waits the shown banner's time. 2:
 * the projects pager of MisProyectosFragment, whose toggle follows the page.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public PageChangeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1: {
                FirstFragment fragment = (FirstFragment) owner;
                // binding is null once the view is gone, and an empty banner list would make the
                // modulo below divide by zero.
                if (fragment.binding == null || fragment.getBanners().isEmpty()) {
                    return;
                }
                TabLayout tabs = fragment.binding.tabStrip;
                // The pager can run past the banner count, so the page is folded onto a tab. For
                // example, 3 banners and position 7 select tab 1.
                TabLayout.Tab tab = tabs.getTabAt(position % fragment.getBanners().size());
                if (tab != null) {
                    tab.select();
                }
                // Removing the pending slide before posting keeps a single timer. Without it, each
                // manual swipe would add another timer and slides would come early.
                fragment.getHandler().removeCallbacks(fragment.getAutoSlideRunnable());
                fragment.getHandler().postDelayed(fragment.getAutoSlideRunnable(), fragment.getDelayForPage(position));
                return;
            }
            case 2:
            // Any kind other than 1 lands here and treats owner as a MisProyectosFragment.
            default: {
                MisProyectosFragment fragment = (MisProyectosFragment) owner;
                if (fragment.binding != null) {
                    // Page 0 highlights the publications button, and every other page highlights
                    // the in-progress button.
                    ActivityUtils.highlightToggle((LinearLayout) fragment.binding.headerPanel, fragment.binding.bottomPanel,
                            fragment.getToggleButtons(), position == 0 ? R.id.btnVistaPublicaciones : R.id.btnVistaEnCurso);
                }
            }
        }
    }
}

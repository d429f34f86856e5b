/*
 * Three timed steps share one class and are chosen by kind in run. Only kind 1 reposts itself, so
 * it alone forms a repeating loop; kinds 0 and 2 run once per post.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.FirstFragment;

/**
 * The home screen's timed steps, posted on its Handler (FirstFragment names them TickRunnable,
 * whose other kinds serve built screens): 0 slides the banner (the pager's page callback schedules
 * the next one), 1 moves the job carousel one card every 9 s, 2 scales the job cards once the
 * list has laid out.
 */
public final class HomeTickRunnable implements Runnable {
    public final FirstFragment fragment;
    public final int kind;

    public HomeTickRunnable(FirstFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // With no binding the step is skipped.
                if (fragment.binding != null) {
                    ViewPager2 pager = fragment.binding.pager;
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
                return;
            }
            case 1: {
                // With one job or none the carousel does not move, but the step still reposts, so
                // the timer keeps running; scrollPosition only grows here.
                if (fragment.binding != null && fragment.jobs.size() > 1) {
                    fragment.scrollPosition++;
                    fragment.binding.listRecycler.smoothScrollToPosition(fragment.scrollPosition);
                }
                // Reposting itself keeps the loop going until it is removed from the handler;
                // posting this runnable a second time would start a second chain.
                fragment.getHandler().postDelayed(this, 9000L);
                return;
            }
            default:
                // Kind 2 and any unknown kind end up here.
                fragment.applyCarouselEffect();
        }
    }
}

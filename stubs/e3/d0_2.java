// androidx.recyclerview.widget's snap helpers under their merged minified name: kind 0 snaps like
// PagerSnapHelper (one item a fling), any other like LinearSnapHelper. g(layoutManager) is findSnapView.
package e3;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * createScroller is not handed on, so kind 0 smooth-scrolls with SnapHelper's base scroller rather
 * than PagerSnapHelper's own.
 */
public class d0_2 extends SnapHelper {
    private final SnapHelper helper;

    public d0_2(int kind) {
        this.helper = kind == 0 ? new PagerSnapHelper() : new LinearSnapHelper();
    }

    public final View g(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return helper.findSnapView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return helper.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}

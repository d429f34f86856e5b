/*
 * Scroll listener shared by several targets, with kind choosing the behaviour. Kind 0 applies the
 * carousel effect on a FirstFragment on every scroll. Kind 1 stores the snapped item position of a
 * FirstFragment once scrolling stops. Kind 2 recomputes the visibility flags and the thumb lengths
 * and positions held by the e3.r_2 target. Other kinds ignore both events.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.FirstFragment;
import kotlin.jvm.internal.Intrinsics;

/** Scroll listener; {@code kind} selects which target it updates. */
public final class RecyclerScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public RecyclerScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView rv_, int dx, int dy) {
        switch (this.kind) {
            case 0:
                ((FirstFragment) this.target).applyCarouselEffect();
                return;
            case 2: {
                e3.r_2 f = (e3.r_2) this.target;
                int horizontalOffset = rv_.computeHorizontalScrollOffset();
                int verticalOffset = rv_.computeVerticalScrollOffset();

                int minRange = f.a;
                int verticalRange = f.s.computeVerticalScrollRange();
                int height = f.r;
                // The vertical thumb shows only when content is longer than the visible height and
                // that height is at least minRange; e.g. range 2000, height 800 and min 100 give
                // true.
                f.t = verticalRange - height > 0 && height >= minRange;
                int horizontalRange = f.s.computeHorizontalScrollRange();
                int width = f.q;
                boolean showHorizontal = horizontalRange - width > 0 && width >= minRange;
                f.u = showHorizontal;
                boolean showVertical = f.t;

                // With neither direction scrollable, f(0) is called only when v is not already 0.
                if (!showVertical && !showHorizontal) {
                    if (f.v != 0) {
                        f.f(0);
                    }
                } else {
                    // Calcular posición del "pulgar" vertical
                    if (showVertical) {
                        float extent = height;
                        // Thumb centre scaled into the view: height 800, offset 600 and range 2000
                        // give (400 + 600) * 800 / 2000 = 400.
                        f.l = (int) ((extent / 2.0f + verticalOffset) * extent / verticalRange);
                        // Length is proportional to the visible share, capped at the height;
                        // integer math gives 800 * 800 / 2000 = 320.
                        f.k = Math.min(height, height * height / verticalRange);
                    }

                    // Calcular posición del "pulgar" horizontal
                    if (f.u) {
                        float extent = width;
                        // Same scaling as the vertical case, using width, horizontal offset and
                        // horizontal range.
                        f.o = (int) ((extent / 2.0f + horizontalOffset) * extent / horizontalRange);
                        f.n = Math.min(width, width * width / horizontalRange);
                    }

                    int state = f.v;
                    // f(1) is called only from states 0 or 1; any other state is left as it is.
                    if (state == 0 || state == 1) {
                        f.f(1);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv_, int newState) {
        switch (this.kind) {
            case 1: {
                FirstFragment fragment = (FirstFragment) this.target;
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the position is stored only once
                // scrolling has stopped.
                if (newState == 0) {
                    e3.d0_2 snapHelper = fragment.snapHelper;
                    if (snapHelper == null) {
                        // Late-initialized fields; reaching this before setup throws with the
                        // Kotlin property name.
                        Intrinsics.throwUninitializedPropertyAccessException("snapHelperTrabajos");
                        throw null;
                    }
                    LinearLayoutManager layoutManager = fragment.layoutManager;
                    if (layoutManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManagerTrabajos");
                        throw null;
                    }
                    View findSnapView = snapHelper.g(layoutManager);
                    // A null snap view leaves scrollPosition unchanged.
                    if (findSnapView != null) {
                        if (fragment.layoutManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutManagerTrabajos");
                            throw null;
                        }
                        int adapterPos = layoutManager.getPosition(findSnapView);
                        // -1 is RecyclerView.NO_POSITION; with an empty jobs list the previous
                        // scrollPosition is kept.
                        if (adapterPos != -1 && !fragment.jobs.isEmpty()) {
                            fragment.scrollPosition = adapterPos;
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}

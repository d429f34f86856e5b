/*
 * Sends View layout-change callbacks to one of four targets chosen by kind: a
 * CarouselLayoutManager, a CameraX PreviewView, FirstFragment or MainActivity. Each branch casts
 * target to the type it expects, so a target and kind that don't match fail with
 * ClassCastException on the first layout. Each branch applies its own test of whether the change
 * matters before acting.
 */
package app.carousel;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.k0_2;

import com.example.obbevo.FirstFragment;
import com.example.obbevo.MainActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import camera.ViewBindings;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selecciona qué tipo de destino atiende este listener.
    public final int kind;
    /**
     * Its runtime type must match kind: 0 is the carousel layout manager, 1 a PreviewView, 2
     * FirstFragment, and any other value MainActivity.
     */
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view2 = view;
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // The work is posted to the view's queue rather than run inside the layout
                    // pass; a change to any of the four edges triggers it, even a pure move.
                    view2.post(new k0_2(carouselLayoutManager, 10));
                    return;
                }
                return;
            case 1:
                PreviewView previewView = (PreviewView) this.target;
                int staticValue = PreviewView.E;
                int width = right - left;
                // Only size counts here: a view moved from left 0 to left 10 with the same width
                // and height returns early.
                if (width == oldRight - oldLeft && (bottom - top) == (oldBottom - oldTop)) {
                    return;
                }
                previewView.a();
                ViewBindings.checkMainThread();
                previewView.getViewPort();
                return;
            case 2:
                FirstFragment firstFragment = (FirstFragment) this.target;
                Intrinsics.checkNotNullParameter(firstFragment, "this$0");
                // Runs on every layout callback, with no check that the bounds changed.
                firstFragment.applyCarouselEffect();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                int noFlags = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only the vertical edges matter; a change in left or right alone is ignored.
                if (!(top == oldTop && bottom == oldBottom)) {
                    mainActivity.updateIndicatorPosition();
                    return;
                }
                return;
        }
    }
}

/*
 * Debounces a layout-driven task for CotizacionFragment. Each global layout pass cancels the
 * pending runnable and posts it again 120 ms later, so a burst of passes runs it once, 120 ms
 * after the last one. Passes are ignored while the fragment's viewBinding is null.
 */
package app.ui2;

import android.os.Handler;
import android.view.ViewTreeObserver;

import com.example.obbevo.CotizacionFragment;

public final class LayoutDebounceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CotizacionFragment fragment;
    public final Handler handler;
    public final c3.a_2 runnable;

    public LayoutDebounceListener(CotizacionFragment cotizacionFragment, Handler handler, c3.a_2 layoutRunnable) {
        this.fragment = cotizacionFragment;
        this.handler = handler;
        this.runnable = layoutRunnable;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (this.fragment.viewBinding == null) {
            return;
        }
        Handler handler = this.handler;
        c3.a_2 layoutRunnable = this.runnable;
        handler.removeCallbacks(layoutRunnable);
        handler.postDelayed(layoutRunnable, 120L);
    }
}

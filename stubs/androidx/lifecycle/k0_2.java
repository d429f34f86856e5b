// Library Runnables merged under one minified name, taking the kind. Kind 10 is material's
// CarouselLayoutManager refreshing its keylines after its view's bounds changed (it lays out again).
// Unknown kinds throw.
package androidx.lifecycle;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class k0_2 implements Runnable {
    public final Object a;
    public final int b;

    public k0_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (b) {
            case 10:
                ((CarouselLayoutManager) a).requestLayout();
                return;
            default:
                throw new IllegalStateException("unknown runnable kind " + b);
        }
    }
}

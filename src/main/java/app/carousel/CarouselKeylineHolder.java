/*
 * Pairs a CarouselLayoutManager with a mode and an index derived from it; resolveOffset gives an x
 * offset for the start edge.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeylineHolder {

    public final int index;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselKeylineHolder(int index) {
        this.index = index;
    }

    public CarouselKeylineHolder(CarouselLayoutManager layoutManager, int mode) {
        // A mode of 1 gives index 0, and any other mode gives index 1.
        this(mode != 1 ? 1 : 0);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    /**
     * Mode 0 yields 0; other modes yield the full width under right-to-left layout and 0
     * otherwise.
     */
    public final int resolveOffset() {
        switch (mode) {
            case 0: {
                return 0;
            }
            default: {
                if (layoutManager.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL) {
                    return layoutManager.getWidth();
                }
                return 0;
            }
        }
    }
}

/*
 * The listener overrides only onDoubleTap; every other gesture falls back to
 * SimpleOnGestureListener's defaults, which return false.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Gesture listeners by kind; kind 1: a double tap on a zoomable page zooms in, or back out when already zoomed. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomableImageView view;
    public final int kind;

    public GestureListener(ZoomableImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Any scale above minScale counts as zoomed and returns to minScale; at minScale the view
        // zooms to doubleTapScale.
        view.zoomTo(view.scale > view.minScale ? view.minScale : view.doubleTapScale);
        // Returning true consumes the double tap.
        return true;
    }
}

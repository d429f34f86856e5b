/*
 * Per-frame listener that restrokes the drawable in the animator's current colour at a fixed
 * width.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

/** Paints a glow outline of the given width in the animator's current colour. */
public final class StrokeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final GradientDrawable drawable;
    public final int width;

    public StrokeAnimatorListener(GradientDrawable drawable, int width) {
        this.drawable = drawable;
        this.width = width;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be an Integer colour, as ValueAnimator.ofArgb produces; any
        // other type throws here.
        drawable.setStroke(width, (Integer) animator.getAnimatedValue());
    }
}

/*
 * On each animation frame, the animated value, cast to Float, becomes the ring's progress, and
 * invalidate asks for a redraw.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.example.obbevo.AnilloCumplimientoView;

/**
 * Animator update listener shared by animated views; kind picks the view it drives. Kind 3 moves
 * the compliance ring (AnilloCumplimientoView) to the animator's current 0..1 fraction.
 */
public final class RingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public RingAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            // Every kind, not only 3, reaches this branch. target must therefore always be an
            // AnilloCumplimientoView and the animator must yield Float values, or the casts throw.
            case 3:
            default: {
                AnilloCumplimientoView ring = (AnilloCumplimientoView) target;
                ring.progress = (Float) animator.getAnimatedValue();
                ring.invalidate();
            }
        }
    }
}

/*
 * Each animation frame casts the animated value to Integer and uses it as the background tint of
 * the generate-price button. The animator must therefore produce int colour values, as
 * ValueAnimator.ofArgb does. Any kind other than 4 throws on the first frame.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.example.obbevo.CotizacionFragment;

/**
 * Animator update listeners merged into one class; kind picks what the animated value drives.
 * 4: the quote's "Generar precio con IA" button, tinted with the animated colour while the AI
 * request runs.
 */
public final class AnimatorLambda implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 4: {
                CotizacionFragment fragment = (CotizacionFragment) target;
                // The view may be gone while the request still runs; then there is nothing to tint.
                if (fragment.viewBinding != null) {
                    // ColorStateList.valueOf gives one colour for every state, so the button shows
                    // the same tint whether it is pressed or not.
                    fragment.viewBinding.btnGenerarPrecio.setBackgroundTintList(
                            ColorStateList.valueOf((Integer) animator.getAnimatedValue()));
                }
                return;
            }
            default:
                throw new IllegalStateException("AnimatorLambda: unknown kind " + kind);
        }
    }
}

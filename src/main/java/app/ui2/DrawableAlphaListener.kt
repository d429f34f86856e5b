package app.ui2

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

/** Listener reutilizable que aplica un alpha animado a un drawable; ambas variantes hacen lo mismo. */
internal class DrawableAlphaListener(private val drawable: Drawable, variant: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, such as ofInt(0, 255). Any other value type makes
        // this cast throw.
        drawable.alpha = animation.animatedValue as Int
    }
}

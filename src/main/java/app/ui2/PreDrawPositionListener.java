/*
 * Before each draw, places the navigation indicator and its badge around the point stored in the
 * activity's indicatorX and indicatorY, offset by the bottom navigation's vertical translation.
 * The same translation is copied to the background and blur views. Every read of activity.binding
 * rechecks it, and an unset binding throws UninitializedPropertyAccessException. Returning true
 * lets the draw go ahead.
 */
package app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.ui3.MainBinding;
import com.example.obbevo.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import kotlin.jvm.internal.Intrinsics;

public final class PreDrawPositionListener implements ViewTreeObserver.OnPreDrawListener {
    public final MainActivity activity;

    public PreDrawPositionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        MainActivity activity = this.activity;
        MainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView indicator = (ImageView) binding.navIndicator;
        Float indicatorX = activity.indicatorX;
        Float indicatorY = activity.indicatorY;
        // Both coordinates must be set; if either is null, the indicator and badge keep their last
        // position while the background and blur still follow the bar.
        if (indicatorX != null && indicatorY != null) {
            // The stored point is the indicator's centre: with X 200 and width 40, x becomes 180.
            indicator.setX(indicatorX.floatValue() - (indicator.getWidth() / 2.0f));
            float indicatorTop = indicatorY.floatValue() - (indicator.getHeight() / 2.0f);
            MainBinding indicatorBinding = activity.binding;
            if (indicatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Adding the bar's translationY makes the indicator move with the bar when it slides
            // vertically.
            indicator.setY(((BottomNavigationView) indicatorBinding.bottomNavigation).getTranslationY() + indicatorTop);
        }
        if (indicatorX != null && indicatorY != null) {
            float density = activity.getResources().getDisplayMetrics().density;
            MainBinding badgeBinding = activity.binding;
            if (badgeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View badge = badgeBinding.navBadge;
            // Offset the badge 10dp up and to the right of the indicator centre.
            float badgeOffset = 10 * density;
            // At density 3 the offset is 30 px, so the badge centre sits at (X + 30, Y - 30).
            badge.setX(indicatorX.floatValue() + badgeOffset - (badge.getWidth() / 2.0f));
            float badgeTop = (indicatorY.floatValue() - badgeOffset) - (badge.getHeight() / 2.0f);
            MainBinding badgeNavBinding = activity.binding;
            if (badgeNavBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            badge.setY(((BottomNavigationView) badgeNavBinding.bottomNavigation).getTranslationY() + badgeTop);
        }
        // Background and blur take the bar's translationY directly, so they shift together with
        // the indicator and badge.
        MainBinding backgroundBinding = activity.binding;
        if (backgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) backgroundBinding.navBackground).setTranslationY(((BottomNavigationView) backgroundBinding.bottomNavigation).getTranslationY());
        MainBinding blurBinding = activity.binding;
        if (blurBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        blurBinding.navBlur.setTranslationY(((BottomNavigationView) blurBinding.bottomNavigation).getTranslationY());
        return true;
    }
}

/*
 * As a NavController destination listener, it runs on every navigation and adjusts MainActivity's
 * chrome to suit the new screen. It reads only the destination id. The bar and its background
 * always share one visibility, and the padding, badge and blur updates are left to MainActivity
 * methods, which run after that visibility has been set.
 */
package common;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.obbevo.MainActivity;
import com.example.obbevo.R;

/**
 * Follows MainActivity's navigation: the bottom navigation is hidden on the signed-out screens
 * (onboarding, sign in, register) and the quotation builder, and the host's top padding, the
 * projects badge and the avatar overlay are brought up to date for the new screen.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int id = destination.getId();
        boolean sinBarra = id == R.id.OnboardingFragment || id == R.id.LoginFragment
                || id == R.id.RegistroFragment || id == R.id.cotizacionFragment;
        // GONE rather than INVISIBLE, so the hidden bar and its background also give up their
        // layout space.
        int visibilidad = sinBarra ? View.GONE : View.VISIBLE;
        activity.binding.navView.setVisibility(visibilidad);
        activity.binding.navBackground.setVisibility(visibilidad);
        activity.updateNavHostPadding(id);
        activity.updateBadgeVisibility();
        activity.updateNavBlurVisibility();
    }
}

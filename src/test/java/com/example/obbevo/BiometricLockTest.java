/*
 * Fakes a device able to use strong biometrics, signs in a technician and starts the main activity
 * with the session flagged locked. With the preference still off, the cover stays hidden. Turning
 * the profile switch on stores the preference at once, and a pause and resume then shows the cover
 * while the session stays locked.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** Turning the lock on in the own profile makes the app cover itself and ask for the fingerprint on return. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLockTest {

    @Test
    public void lockSwitchStoresThePreferenceAndCoversTheAppOnResume() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow lets the test set what the biometric check reports.
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // Both settings are needed for a strong-biometric check to report success.
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        common.AppUtils.unlocked = false; // a static of the app: start from a locked session
        LoginFragmentTest.signInTechnician();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // A locked session without the preference shows no cover.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutBloqueoBiometrico).getVisibility());

        // ThirdFragment holds the lock switch.
        activity.getNavController().navigate(R.id.ThirdFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) activity.findViewById(R.id.switchBloqueoBiometrico)).setChecked(true);
        // The switch writes the preference at once, before any lifecycle change.
        assertTrue(app.getSharedPreferences("AjustesSeguridad", Context.MODE_PRIVATE)
                .getBoolean("bloqueo_biometrico_activo", false));

        // Pausing and resuming stand in for leaving the app and coming back.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBloqueoBiometrico).getVisibility());
        // Showing the cover leaves unlocked false.
        assertFalse(common.AppUtils.unlocked);
    }
}

package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: a signed-in user starts on the home screen, and a launcher shortcut opens its tool. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signedInStartsHomeAndFollowsTheShortcut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tecnico@correo.example", "clave-segura");
        // notifications already allowed, so the last started activity is the shortcut's tool
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shortcut_destino", "cuantificador");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.FirstFragment, activity.getNavController().getCurrentDestination().getId());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CuantificadorActivity.class.getName(), started.getComponent().getClassName());
        // the extra is used once, so a recreated activity does not open the tool again
        assertNull(activity.getIntent().getStringExtra("shortcut_destino"));
    }
}

/*
 * Drives the sign-up screen inside a Robolectric run and checks what registration leaves in the
 * Firebase objects the app uses. It checks the profile fields under usuarios/{uid}, the reserved
 * user name that points back at the new uid, and where navigation lands. The first test also takes
 * the push that registration queued and hands it to the messaging service, to see the notification
 * an admin device would show. The second test answers Google's sign-in screen with no account and
 * expects no signed-in user and no move away from the register screen. Both tests reach the
 * register screen by skipping onboarding and then following the register link from sign-in.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.widget.CheckBox;

import app.ui2.UsernameStore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.LocalServers;

import java.io.File;

/**
 * Registering creates the account, reserves a user name made from the name (letters and digits,
 * lower case, plus three digits), stores the profile under usuarios/{uid} and opens home; the push
 * worker tells the admin topic, which this device (an admin's) receives.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistroFragmentTest {

    @Test
    public void registerStoresProfileAndUsername() throws Exception {
        // The app's local servers are started with a cache folder for APKs before the activity is
        // built, so they are already listening when anything at start reaches for them.
        LocalServers.start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apks"));
        MainActivity activity = MainActivityTest.startMainActivity();
        click(activity, R.id.btnSkipOnboarding);
        click(activity, R.id.tvIrARegistro);
        // Later assertions compare against this starting point: the register link must have opened
        // RegistroFragment before the form is filled.
        assertEquals(R.id.RegistroFragment, activity.getNavController().getCurrentDestination().getId());

        type(activity, R.id.etNombre, "Ana Pérez");
        type(activity, R.id.etEmpresa, "Obras SA");
        type(activity, R.id.etEmail, "admin.dos@correo.example");
        type(activity, R.id.etTelefono, "3312345678");
        type(activity, R.id.etCiudad, "Jalisco");
        type(activity, R.id.etPassword, "clave-segura");
        type(activity, R.id.etConfirmPassword, "clave-segura");
        ((CheckBox) activity.findViewById(R.id.cbTerminos)).setChecked(true);
        // The reads below call get().getResult() with no wait, so they rely on the click having
        // finished the account, user name and profile writes by the time it returns.
        click(activity, R.id.btnRegistro); // account, user name, profile, navigation

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference perfil = FirebaseDatabase.getInstance().getReference("usuarios").child(uid);
        assertEquals("Ana Pérez", perfil.child("nombre").get().getResult().getValue());
        assertEquals("admin.dos@correo.example", perfil.child("email").get().getResult().getValue());
        assertEquals("3312345678", perfil.child("telefono").get().getResult().getValue());
        assertEquals("Obras SA", perfil.child("nombreEmpresa").get().getResult().getValue());
        assertEquals("Jalisco", perfil.child("ciudad").get().getResult().getValue());
        String username = (String) perfil.child("username").get().getResult().getValue();
        // Worked example: "Ana Pérez" drops the space and is lower-cased to "anapérez"; the
        // accented é stays because it is a letter. Three digits follow, the first never 0, for
        // example "anapérez482". The user name is passed as the message, so a failure shows the
        // value actually stored.
        assertTrue(username, username.matches("anapérez[1-9][0-9]{2}"));
        // The reservation node maps the user name to the uid, so a taken name can be traced to its
        // owner.
        assertEquals(uid, UsernameStore.usernameNode.child(username).get().getResult().getValue());
        assertEquals(R.id.FirstFragment, activity.getNavController().getCurrentDestination().getId());

        // nextPush returns the next push intent the worker queued; the title travels in the
        // "obbevo_titulo" extra.
        Intent aviso = PublicarProyectoActivityTest.nextPush();
        assertEquals("Nuevo registro", aviso.getStringExtra("obbevo_titulo"));
        // deliver runs the intent through the messaging service and returns the notifications it
        // posted; the text shown is the profile name followed by "creó su cuenta".
        Notification shown = MessagingServiceTest.deliver(aviso).get(0);
        assertEquals("Nuevo registro", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ana Pérez creó su cuenta", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void googleButtonWithNoGoogleAccountStaysOnRegister() throws Exception {
        MainActivity activity = MainActivityTest.startMainActivity();
        click(activity, R.id.btnSkipOnboarding);
        click(activity, R.id.tvIrARegistro);

        activity.findViewById(R.id.btnGoogle).performClick();
        // the Google client signs out first, then opens Google's sign-in screen (after the
        // notification permission asked at start)
        LoginFragmentTest.answerFromGoogleSignInScreen(activity);

        // A null current user shows that no Firebase account was created from the empty Google
        // answer.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.RegistroFragment, activity.getNavController().getCurrentDestination().getId());
    }
}

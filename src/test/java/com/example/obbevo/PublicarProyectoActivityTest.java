/*
 * Signs in a technician with a profile in the database, opens the publish form and checks its
 * spinners. It then publishes twice: first without a phone, which must write nothing, then with
 * one, which must write one project and start one new-job push. That push intent is delivered
 * while a different user is signed in, to check the notification it produces.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import app.ui2.FirebaseRepo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;

/**
 * The form takes the state from the profile (no location permission), offers others than
 * admins durations of an hour or more, and refuses to publish until the profile has a phone; with
 * one, the push worker's quota check lets the project through and its new-job push reaches another
 * signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicarProyectoActivityTest {

    /** Runs the main thread until the app's messaging service is sent a message (the push worker answers on its own thread). */
    static Intent nextPush() throws InterruptedException {
        // Any other started service is taken off the queue and dropped. The 10 ms sleep happens
        // only when the queue was empty, so 500 rounds give the worker at least 5 s before null is
        // returned.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && ObbevoMessagingService.class.getName().equals(next.getComponent().getClassName())) return next;
            if (next == null) Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void formNeedsAPhoneThenPublishesAndPushesTheJob() throws Exception {
        LocalServers.start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apks"));
        String uid = LoginFragmentTest.signInTechnician();
        // The profile's city is written before the activity is built, so the city spinner can
        // preselect it from the profile.
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("ciudad").setValue("Jalisco");
        // Clearing the projects node makes the later count of exactly one project independent of
        // earlier data.
        FirebaseRepo.projectsRef.removeValue();
        PublicarProyectoActivity activity = Robolectric.buildActivity(PublicarProyectoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Jalisco", ((Spinner) activity.findViewById(R.id.spinnerCiudad)).getSelectedItem());
        Spinner duracion = activity.findViewById(R.id.spinnerDuracion);
        // A user who is not an admin gets four durations, starting at one hour.
        assertEquals(4, duracion.getCount());
        assertEquals("1 hora", duracion.getItemAtPosition(0));

        ((EditText) activity.findViewById(R.id.etTituloProyecto)).setText("Instalar CCTV en bodega");
        click(activity, R.id.btnPublicar);
        assertEquals("Agrega tu teléfono en tu perfil antes de publicar", ShadowToast.getTextOfLatestToast());
        // Nothing was written: the projects node has no data at all.
        assertFalse(FirebaseRepo.projectsRef.get().getResult().exists());

        // With a phone in the profile, the second click gets past the check.
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("telefono").setValue("3312345678");
        activity.findViewById(R.id.btnPublicar).performClick();
        Intent push = nextPush();
        assertEquals("Publicado correctamente", ShadowToast.getTextOfLatestToast());
        Map<?, ?> proyectos = (Map<?, ?>) FirebaseRepo.projectsRef.get().getResult().getValue();
        assertEquals(1, proyectos.size());
        assertNotNull("no new-job push", push);
        // The push names the job by the same key the project was stored under.
        assertEquals(proyectos.keySet().iterator().next(), push.getStringExtra("jobId"));

        // the push reaches the device of another signed-in user (its author's own is left out)
        FirebaseAuth.getInstance().signOut();
        // A newly created user is signed in, so the push is delivered to someone other than its
        // author.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("electricista@correo.example", "clave-segura-2");
        List<Notification> all = MessagingServiceTest.deliver(push);
        assertEquals(1, all.size());
        Notification shown = all.get(0);
        assertEquals("Instalar CCTV en bodega", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(push.getStringExtra("jobId"), shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("jobId"));
    }
}

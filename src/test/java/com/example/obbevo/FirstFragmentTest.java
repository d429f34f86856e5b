/*
 * Checks the home screen end to end under Robolectric. A technician is signed in and given a
 * profile name, and two jobs are written to FirebaseRepo.projectsRef, one expiring a day ahead and
 * one already past. MainActivity is then started and the main looper drained so the screen's reads
 * land. The assertions cover the greeting, FirstFragment's job order and the stored estado of the
 * expired job, and then a card click must start PingActivity. The activity is torn down at the end
 * because its listeners sit on static references that later tests reuse.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.ui2.FirebaseRepo;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Home greets the user by first name, shows the open jobs, closes an expired one in the
 * database, and a card opens its tool.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {

    /**
     * Reuses TrabajosFragmentTest.job for an author other than the signed-in user and adds
     * fechaExpiracion, a wall-clock time in milliseconds.
     */
    private static Map<String, Object> job(String titulo, long fechaExpiracion) {
        Map<String, Object> job = TrabajosFragmentTest.job("otro-usuario", titulo, 1);
        job.put("fechaExpiracion", fechaExpiracion);
        return job;
    }

    @Test
    public void greetsListsJobsAndOpensTools() {
        String uid = LoginFragmentTest.signInTechnician();
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("nombre").setValue("Ana López");
        // the screen reads the jobs through the app's shared reference: seed them there, dated by
        // the wall clock that the screen compares with (Robolectric's ShadowSystem clock is near 0)
        FirebaseRepo.projectsRef.removeValue();
        // 86400000 ms is one day, so p1 stays open; p2 is dated one second in the past, so the
        // screen must treat it as expired.
        FirebaseRepo.projectsRef.child("p1").setValue(job("Cableado de oficina", System.currentTimeMillis() + 86400000L));
        FirebaseRepo.projectsRef.child("p2").setValue(job("Tablero vencido", System.currentTimeMillis() - 1000L));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Drains the main looper so posted reads and listener callbacks run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        String saludo = ((TextView) activity.findViewById(R.id.tvSaludoNombre)).getText().toString();
        // Only the first word of the stored name is expected after the comma.
        assertTrue(saludo, saludo.endsWith(", Ana"));
        FirstFragment first = (FirstFragment) MainActivityTest.shownFragment(activity);
        // open jobs first, then the closed ones; the expired job is closed in the database
        assertEquals(2, first.jobs.size());
        assertEquals("Cableado de oficina", first.jobs.get(0).getTitulo());
        assertEquals(0, first.jobs.get(1).getEstado());
        // Reads p2's estado back from the database; the value arrives as a Number, so it is
        // compared through longValue.
        assertEquals(0L, ((Number) FirebaseRepo.projectsRef.child("p2").child("estado").get().getResult().getValue()).longValue());

        activity.findViewById(R.id.cardPingEscaner).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PingActivity.class.getName(), started.getComponent().getClassName());
        controller.pause().stop().destroy(); // drop the listeners on the shared references
    }
}

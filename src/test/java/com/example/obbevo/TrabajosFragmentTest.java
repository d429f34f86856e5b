/*
 * Seeds two jobs into the app's shared projects reference and opens the jobs tab from the bottom
 * navigation. It then reads the fragment's jobs list directly to check the order: the open job
 * first, then the closed one. The empty notice must be hidden. The activity is torn down at the
 * end to drop the listener the board registered.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ui2.FirebaseRepo;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The job board tab lists every job, open ones first, and hides the empty notice. */
@RunWith(RobolectricTestRunner.class)
public class TrabajosFragmentTest {

    /**
     * Builds one job node with only the fields the board reads here. In these tests estado 1 is
     * the open job and 0 the closed one.
     */
    static Map<String, Object> job(String authorId, String titulo, int estado) {
        Map<String, Object> job = new HashMap<>();
        job.put("authorId", authorId);
        job.put("titulo", titulo);
        job.put("estado", estado);
        return job;
    }

    @Test
    public void boardListsOpenJobsFirst() {
        LoginFragmentTest.signInTechnician();
        // the board reads the jobs through the app's shared reference: seed them there
        FirebaseRepo.projectsRef.removeValue();
        // The closed job is written first under the earlier key, so the open-first order must come
        // from the board's sorting and not from insertion.
        FirebaseRepo.projectsRef.child("p1").setValue(job("otro-usuario", "Trabajo cerrado", 0));
        FirebaseRepo.projectsRef.child("p2").setValue(job("otro-usuario", "Trabajo abierto", 1));
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_trabajos);
        // Selecting the tab navigates, and idling lets the fragment load its list before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.TrabajosFragment, activity.getNavController().getCurrentDestination().getId());

        TrabajosFragment board = (TrabajosFragment) MainActivityTest.shownFragment(activity);
        // Both jobs belong to another user, and both are listed.
        assertEquals(2, board.jobs.size());
        assertEquals("Trabajo abierto", ((ObbevoJob) board.jobs.get(0)).getTitulo());
        assertEquals("Trabajo cerrado", ((ObbevoJob) board.jobs.get(1)).getTitulo());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutSinTrabajos).getVisibility());
        controller.pause().stop().destroy(); // drop the listener on the shared reference
    }
}

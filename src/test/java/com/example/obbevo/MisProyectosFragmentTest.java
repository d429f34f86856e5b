/*
 * Seeds two projects on the shared FirebaseRepo.projectsRef, one by the signed-in uid and one by
 * another user, then starts MainActivity and switches the bottom bar to the projects tab. The test
 * reads MisProyectosFragment's jobs to check that only the user's own project appears, with its
 * id. It also checks that the in-progress button moves the ViewPager2 from page 0 to page 1.
 * Static state is reset before the start and the activity is destroyed afterwards, because
 * CursoRepository and FirebaseRepo outlive a single activity.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import app.ui2.CursoRepository;
import app.ui2.FirebaseRepo;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** "My projects" lists only the user's own publications, and "En curso" turns to the in-progress page. */
@RunWith(RobolectricTestRunner.class)
public class MisProyectosFragmentTest {

    @Test
    public void listsOwnPublicationsAndSwitchesToInProgress() {
        String uid = LoginFragmentTest.signInTechnician();
        CursoRepository.loaded = false; // a static of the app: no pending "open in progress" request
        // Clears projects left by other tests, which share this static reference.
        FirebaseRepo.projectsRef.removeValue();
        FirebaseRepo.projectsRef.child("p1").setValue(TrabajosFragmentTest.job(uid, "Mi instalación", 1));
        FirebaseRepo.projectsRef.child("p2").setValue(TrabajosFragmentTest.job("otro-usuario", "Ajeno", 1));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_proyectos);
        // Drains the main looper so that the navigation and the list's data callbacks complete
        // before the reads below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.misProyectosFragment, activity.getNavController().getCurrentDestination().getId());
        MisProyectosFragment mine = (MisProyectosFragment) MainActivityTest.shownFragment(activity);
        assertEquals(1, mine.jobs.size());
        assertEquals("Mi instalación", ((ObbevoJob) mine.jobs.get(0)).getTitulo());
        assertEquals("p1", ((ObbevoJob) mine.jobs.get(0)).getId());

        ViewPager2 pages = activity.findViewById(R.id.vpProyectos);
        assertEquals(0, pages.getCurrentItem());
        // The click changes the page synchronously, since the next assertion reads the page
        // without idling the looper.
        activity.findViewById(R.id.btnVistaEnCurso).performClick();
        assertEquals(1, pages.getCurrentItem());
        controller.pause().stop().destroy(); // drop the listeners on the shared references
    }
}

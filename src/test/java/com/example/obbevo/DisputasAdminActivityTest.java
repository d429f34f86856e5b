/*
 * Checks DisputasAdminActivity twice. Without a signed-in admin the screen finishes at once. With
 * an admin signed in, it reads the shared CursoRepository.enCursoRef, which is seeded with one
 * disputed and one ongoing project, and lists only the disputed one. The controller is destroyed
 * at the end so that no listener stays on the shared reference.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.CursoRepository;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The disputes screen closes for non-admins and lists for an admin only the projects in dispute. */
@RunWith(RobolectricTestRunner.class)
public class DisputasAdminActivityTest {

    private static Map<String, Object> proyecto(String id, String estado) {
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("titulo", "Proyecto " + id);
        p.put("estado", estado);
        return p;
    }

    @Test
    public void adminSeesOnlyDisputes() {
        // No one is signed in yet, so the screen finishes as soon as it is created.
        assertTrue(Robolectric.buildActivity(DisputasAdminActivity.class).setup().get().isFinishing());

        LoginFragmentTest.signInAdmin();
        // the screen reads through the app's shared reference: seed there
        CursoRepository.enCursoRef.removeValue();
        CursoRepository.enCursoRef.child("e1").setValue(proyecto("e1", "disputa"));
        CursoRepository.enCursoRef.child("e2").setValue(proyecto("e2", "encurso"));
        ActivityController<DisputasAdminActivity> controller = Robolectric.buildActivity(DisputasAdminActivity.class).setup();
        DisputasAdminActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only e1, whose estado is "disputa", is listed; e2, with "encurso", is filtered out.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvDisputas)).getAdapter().getItemCount());
        // With one dispute listed, the empty-state label stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvDisputasVacio).getVisibility());
        VisorPlanosDwgActivityTest.click(activity, R.id.btnVolverDisputas);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy(); // drop the listener on the shared reference
    }
}

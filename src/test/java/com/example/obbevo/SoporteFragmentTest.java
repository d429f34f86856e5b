/*
 * Seeds one unseen problem report, opens the support inbox as an admin through the profile screen,
 * and checks that the list shows it, the empty notice is hidden and the report is now marked seen.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The admin's support inbox lists the problem reports and marks the unseen ones as seen. */
@RunWith(RobolectricTestRunner.class)
public class SoporteFragmentTest {

    @Test
    public void inboxListsReportsAndMarksThemSeen() {
        LoginFragmentTest.signInAdmin();
        DatabaseReference reportes = FirebaseDatabase.getInstance().getReference("reportesProblema");
        Map<String, Object> reporte = new HashMap<>();
        reporte.put("id", "r1");
        reporte.put("descripcion", "No me llega el correo");
        reporte.put("origen", "login");
        reporte.put("timestamp", 1000L);
        reporte.put("visto", false);
        // The report is written before the activity starts, so the inbox finds it on its first
        // read.
        reportes.child("r1").setValue(reporte);
        MainActivity activity = MainActivityTest.startMainActivity();
        click(activity, R.id.ivPerfil);
        click(activity, R.id.btnSoporteReportes);
        assertEquals(R.id.soporteFragment, activity.getNavController().getCurrentDestination().getId());

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvSoporte)).getAdapter().getItemCount());
        // With one report listed, the empty-state text must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.tvSoporteEmpty).getVisibility());
        // Opening the inbox turns visto from false to true for reports that were unseen.
        assertEquals(true, reportes.child("r1").child("visto").get().getResult().getValue());
    }
}

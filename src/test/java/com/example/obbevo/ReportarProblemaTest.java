/*
 * Sends a problem report from the sign-in screen's dialog and reads the only node under
 * reportesProblema back, checking each stored field.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the sign-in screen, a problem report with a contact mail is stored under reportesProblema. */
@RunWith(RobolectricTestRunner.class)
public class ReportarProblemaTest {

    @Test
    public void loginProblemReportIsStored() {
        MainActivity activity = MainActivityTest.startMainActivity();
        click(activity, R.id.btnSkipOnboarding);

        activity.findViewById(R.id.btnReportarProblemaLogin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDescripcionProblema)).setText("  No me llega el correo  ");
        ((EditText) dialog.findViewById(R.id.etCorreoReportarProblema)).setText("ana@correo.example");
        dialog.findViewById(R.id.btnEnviarProblema).performClick();
        // Idling the main looper lets the write and the dialog's dismissal finish before anything
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        DataSnapshot reportes = FirebaseDatabase.getInstance().getReference("reportesProblema").get().getResult();
        assertEquals(1, reportes.getChildrenCount());
        DataSnapshot reporte = reportes.getChildren().iterator().next();
        // The node's own key is repeated in its "id" field.
        assertEquals(reporte.getKey(), reporte.child("id").getValue());
        assertEquals("No me llega el correo", reporte.child("descripcion").getValue());
        assertEquals("ana@correo.example", reporte.child("correoContacto").getValue());
        assertEquals("login", reporte.child("origen").getValue());
        // A new report starts unseen with visto false, the state the support inbox later flips.
        assertEquals(false, reporte.child("visto").getValue());
        assertFalse(dialog.isShowing());
    }
}

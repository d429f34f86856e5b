/*
 * Builds the load-balance screen, sets a 100 A panel and adds circuits through the form. It checks
 * each row's breaker and space, the per-phase watt totals, the balance verdict and the total-load
 * line. A second test checks that a project name with a space and a slash still yields an exported
 * PDF named with underscores in the external cache.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Circuits go to the lighter phase, get their breaker, and the panel shows per-phase load and verdict. */
@RunWith(RobolectricTestRunner.class)
public class CalcBalanceCargasActivityTest {

    /**
     * Fills name and watts, sets the continuous switch explicitly and presses add; each call
     * appends one row.
     */
    private static void addCircuit(CalcBalanceCargasActivity activity, String name, String watts, boolean continuous) {
        type(activity, R.id.etNombreCircuito, name);
        type(activity, R.id.etWattsCircuito, watts);
        ((CompoundButton) activity.findViewById(R.id.switchCargaContinuaBalance)).setChecked(continuous);
        activity.findViewById(R.id.btnAgregarCircuito).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void circuitsAreBalancedAndSized() {
        CalcBalanceCargasActivity activity = Robolectric.buildActivity(CalcBalanceCargasActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the panel spinners' first selections
        type(activity, R.id.etAmperajeTablero, "100");
        addCircuit(activity, "Cocina", "2000", true);
        addCircuit(activity, "Recámara", "1000", false);

        // bi-phase QO12: slot 0 is phase L1; the next circuit skips slot 1 (also L1) for slot 2 on L2
        LinearLayout rows = activity.findViewById(R.id.llCircuitos);
        assertEquals(2, rows.getChildCount());
        // 2000 W / 127 V × 1.25 = 19.7 A → 20A; 1000 W / 127 V = 7.9 A → 10A
        assertEquals("2000 W · 1 polo · 20A · continua", text(rows.getChildAt(0), R.id.tvWattsCircuito));
        // Spaces show counting from 1, so slot 0 reads Espacio 1 and slot 2 reads Espacio 3.
        assertEquals("Espacio 1", text(rows.getChildAt(0), R.id.tvEspacioCircuito));
        assertEquals("1000 W · 1 polo · 10A", text(rows.getChildAt(1), R.id.tvWattsCircuito));
        assertEquals("Espacio 3", text(rows.getChildAt(1), R.id.tvEspacioCircuito));
        // Phase totals are plain watts without the continuous factor: one circuit on each phase
        // here.
        assertEquals("2000 W", text(activity.getWindow().getDecorView(), R.id.tvValorFase1));
        assertEquals("1000 W", text(activity.getWindow().getDecorView(), R.id.tvValorFase2));
        // The 1000 W difference against the heavier 2000 W phase gives 50 %.
        assertEquals("\u26a0\ufe0f Desbalanceado (diferencia de 50% \u2014 intenta mover alg\u00fan circuito a la fase m\u00e1s ligera)",
                text(activity.getWindow().getDecorView(), R.id.tvVeredictoBalance));
        // 19.7 A + 7.9 A = 27.6 A, rounded to 28 A, so the continuous factor counts in the total.
        assertEquals("\u2705 Carga total aprox. del proyecto: 28A de 100A que soporta tu tablero.",
                text(activity.getWindow().getDecorView(), R.id.tvCargaTotalTablero));
        // The empty-list message hides once any circuit exists.
        assertEquals(View.GONE, activity.findViewById(R.id.tvSinCircuitos).getVisibility());
    }

    @Test
    public void projectNameWithASlashStillNamesTheExportedPdf() {
        VisorPlanosDwgActivityTest.dropFileProviderRoots();
        CalcBalanceCargasActivity activity = Robolectric.buildActivity(CalcBalanceCargasActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A slash cannot appear in a file name, so the export has to replace it.
        type(activity, R.id.etNombreProyectoBalance, "Casa 1/2");
        type(activity, R.id.etAmperajeTablero, "100");
        addCircuit(activity, "Cocina", "2000", true);

        activity.findViewById(R.id.btnExportarPdfBalance).performClick();
        // Both the space and the slash became underscores; the rest of the name before .pdf is not
        // checked.
        File[] written = activity.getExternalCacheDir().listFiles((dir, name) -> name.startsWith("Casa_1_2_") && name.endsWith(".pdf"));
        assertEquals(1, written.length);
    }
}

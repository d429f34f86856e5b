/*
 * Runs the breaker-sizing calculator for a 2500 W load at power factor 0.9 on 127 V, for bathroom
 * use, marked continuous. It checks the current formula line, the breaker, the phase, neutral and
 * ground wires, the conduit, and the wet-area note. It also checks the three-entry wire legend,
 * and that the out-of-range notice stays hidden.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A continuous 2500 W bathroom load at 127 V gets a 30 A breaker, its wires, conduit and the GFCI note. */
@RunWith(RobolectricTestRunner.class)
public class CalcProteccionActivityTest {

    @Test
    public void continuousBathroomLoadSizesBreakerWiresAndNote() {
        CalcProteccionActivity activity = Robolectric.buildActivity(CalcProteccionActivity.class).setup().get();
        type(activity, R.id.etCargaWatts, "2500");
        type(activity, R.id.etFactorPotencia, "0.9");
        ((Spinner) activity.findViewById(R.id.spinnerTension)).setSelection(1);     // 127V
        ((Spinner) activity.findViewById(R.id.spinnerUsoCircuito)).setSelection(1); // Baño
        // Turning the continuous-load switch on is what adds the × 1.25 step shown in the formula
        // line.
        activity.findViewById(R.id.switchCargaContinua).performClick();
        activity.findViewById(R.id.btnCalcularProteccion).performClick();

        // 2500 / (127 × 0.9) = 21.87 A, × 1.25 = 27.34 A → 30 A breaker, 10 AWG; ground for 30 A is 10 AWG;
        // 3 × 13.6 mm² = 40.8 mm² fits 1/2" EMT (78 mm² at 40 %)
        assertEquals("I = 2500 W / (127 V × 0.90) = 21.87 A; × 1.25 carga continua = 27.34 A", text(activity, R.id.tvDetalleCalculo));
        // 30 A is the first breaker at or above 27.34 A, and a 127 V circuit takes one pole.
        assertEquals("30 A, 1 polo", text(activity, R.id.tvValorPastilla));
        assertEquals("10 AWG THHN/THWN-2 cobre", text(activity, R.id.tvCableSugerido));
        // On a single-phase 127 V circuit the neutral carries the same current, so it matches the
        // 10 AWG phase.
        assertEquals("10 AWG (blanco)", text(activity, R.id.tvCalibreNeutro));
        assertEquals("10 AWG desnudo o verde", text(activity, R.id.tvCalibreTierra));
        assertEquals("1/2\" (EMT, 40 % de llenado)", text(activity, R.id.tvTuberiaSugerida));
        assertEquals("Uso en zona húmeda: requiere protección GFCI (falla a tierra) en los contactos.",
                text(activity, R.id.tvNotaProteccionEspecial));
        // One legend row for each of the three conductors, which are also the three wires counted
        // in the conduit fill.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.llLeyendaHilos)).getChildCount());
        // The notice stays GONE because 27.34 A is inside the range the screen can size.
        assertEquals(View.GONE, activity.findViewById(R.id.tvExcedeRangoProteccion).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutResultadoProteccion).getVisibility());
    }
}

/*
 * Fills the voltage-drop form, leaving the other defaults as set, and presses calculate. The first
 * test lets "suggest" walk the copper sizes. It checks that the chosen size is the first to pass
 * both the 3 % drop and the 20 A requirement, along with its drop, load voltage and ground size.
 * The second checks that 10 AWG copper is accepted up to its 30 A cap.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Suggest" walks up the copper sizes until both the 3 % drop and the ampacity pass. */
@RunWith(RobolectricTestRunner.class)
public class CalcCaidaTensionActivityTest {

    @Test
    public void suggestedGaugeIsTheFirstThatPassesBothChecks() {
        CalcCaidaTensionActivity activity = Robolectric.buildActivity(CalcCaidaTensionActivity.class).setup().get();
        // defaults: single phase, copper, 75 °C, PVC conduit, branch-circuit limit 3 %, "suggest"
        type(activity, R.id.etTensionV, "120");
        type(activity, R.id.etCorrienteA, "20");
        type(activity, R.id.etLongitudM, "30");
        type(activity, R.id.etTemperaturaAmbiente, "30");
        type(activity, R.id.etConductoresAgrupados, "2");
        type(activity, R.id.etFactorPotencia, "1");
        activity.findViewById(R.id.btnCalcularCaidaTension).performClick();

        // 14: capped at 15 A < 20 A; 12: 2 × 30 × 6.6 × 20 / 1000 = 7.92 V = 6.6 %; 10: 3.9 %;
        // 8: 2 × 30 × 2.56 × 20 / 1000 = 3.072 V = 2.56 %, 50 A
        assertEquals("CUMPLE", text(activity, R.id.tvEstadoCt));
        // 10 AWG carries the current but drops 3.9 %, which is over 3 %, so the walk goes on to 8.
        assertEquals("8 AWG/kcmil cobre", text(activity, R.id.tvCalibreResultado));
        assertEquals("2.56 %", text(activity, R.id.tvPorcentajeCt));
        // 3.072 V rounded to two decimals.
        assertEquals("3.07 V", text(activity, R.id.tvVoltsCaida));
        assertEquals("50 A (requerida 20.0 A)", text(activity, R.id.tvAmpacidadResultado));
        // The ground size follows the 20 A protection, not the 8 AWG phase conductor.
        assertEquals("Tierra física: 12 AWG (tabla 250-122, protección 20 A)", text(activity, R.id.tvCalibreTierra));
        assertEquals("2.56 % de 3 %", text(activity, R.id.tvGaugeEtiqueta));
        // 120 V − 3.072 V = 116.928 V, shown as 116.9 V.
        assertEquals("116.9 V", text(activity, R.id.tvTensionCarga));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutResultadoCaidaTension).getVisibility());
    }

    @Test
    public void copper10AwgCarriesUpTo30Amps() {
        CalcCaidaTensionActivity activity = Robolectric.buildActivity(CalcCaidaTensionActivity.class).setup().get();
        type(activity, R.id.etTensionV, "120");
        // 12 AWG would drop only 2 × 5 × 6.6 × 28 / 1000 = 1.85 V, or 1.5 %, so it is rejected
        // only by its 20 A cap.
        type(activity, R.id.etCorrienteA, "28");
        type(activity, R.id.etLongitudM, "5");
        type(activity, R.id.etTemperaturaAmbiente, "30");
        type(activity, R.id.etConductoresAgrupados, "2");
        type(activity, R.id.etFactorPotencia, "1");
        activity.findViewById(R.id.btnCalcularCaidaTension).performClick();

        // 12 AWG copper is capped at 20 A, 10 AWG at 30 A (240.4(D)); 2 × 5 × 3.9 × 28 / 1000 = 1.09 V
        assertEquals("10 AWG/kcmil cobre", text(activity, R.id.tvCalibreResultado));
        // The shown ampacity is the 30 A cap, just above the 28 A required.
        assertEquals("30 A (requerida 28.0 A)", text(activity, R.id.tvAmpacidadResultado));
    }
}

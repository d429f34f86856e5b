/*
 * Drives the conduit-fill screen under Robolectric: the test builds the activity, picks two wire
 * gauges with their counts, and taps calculate. It then checks four things: the fill text, the
 * pass/fail label, the suggested larger size, and the fill drawing's raw percent and red colour.
 * The type and size spinners keep their first entries, so only the gauges and counts are set
 * before the click.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nine wires overfill a 1/2" EMT past the 40 % rule, and the next size up is offered. */
@RunWith(RobolectricTestRunner.class)
public class CalcConduitActivityTest {

    @Test
    public void overfilledConduitFailsAndSuggestsLargerSize() {
        // setup() runs create, start and resume, so the layout and its listeners exist before
        // findViewById and setSelection are used on it.
        CalcConduitActivity activity = Robolectric.buildActivity(CalcConduitActivity.class).setup().get();
        // EMT and 1/2" are the first entries; 12 AWG and 10 AWG the second and third gauges
        ((Spinner) activity.findViewById(R.id.spinnerCalibreCable)).setSelection(1);
        // Quantities go through the shared type helper, which writes the EditText directly, the
        // same text the calculate handler later reads.
        type(activity, R.id.etCantidadCables, "6");
        ((Spinner) activity.findViewById(R.id.spinnerCalibreCable2)).setSelection(2);
        type(activity, R.id.etCantidadCables2, "3");
        activity.findViewById(R.id.btnCalcularConduit).performClick();

        // 6 × 0.0133 + 3 × 0.0211 = 0.1431 in² over 0.304 in² = 47.1 %; on 3/4" (0.533) it is 26.8 %
        assertEquals("Ocupación: 47.1 % (9 conductores, máximo 40 %)", text(activity, R.id.tvResultadoOcupacion));
        assertEquals("NO CUMPLE", text(activity, R.id.tvEstadoOcupacion));
        assertEquals("Usa tubería de 3/4\" (Pared Delgada (EMT)).", text(activity, R.id.tvRecomendacionConduit));
        ConduitFillView fill = activity.findViewById(R.id.conduitFillView);
        // The view's fillPercent is the unrounded ratio, 0.1431 / 0.304 × 100 ≈ 47.07, so it is
        // compared with a 0.01 delta rather than against the one-decimal text.
        assertEquals(47.07, fill.fillPercent, 0.01);
        // Red is expected because 47.07 % is over the 40 % limit that the status label reports as
        // failing.
        assertEquals(Color.parseColor("#FF5252"), fill.fillColor);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultadoConduit).getVisibility());
    }
}

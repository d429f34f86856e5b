/*
 * Fills the conduit-fill form through the spinner and text helpers and presses calculate. It
 * checks the result texts, the hidden alert, and the fill view's percent and colour for a fill
 * under the limit.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.choose;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Eight 2-conductor alarm cables fit a 1/2" EMT under the 40 % rule. */
@RunWith(RobolectricTestRunner.class)
public class CalcAlarmConduitActivityTest {

    @Test
    public void alarmCablesFitHalfInchEmt() {
        CalcAlarmConduitActivity activity = Robolectric.buildActivity(CalcAlarmConduitActivity.class).setup().get();
        // Type and size set the inner diameter used, 15.8 mm for this pair.
        choose(activity, R.id.spinnerConduitType, "EMT");
        choose(activity, R.id.spinnerConduitSize, "1/2\"");
        choose(activity, R.id.spinnerCableBrand, "Belden");
        // Brand and category set the cable's outer diameter, 2.90 mm here.
        choose(activity, R.id.spinnerCableCategory, "22 AWG / 2 Conductores");
        type(activity, R.id.etCableQuantity, "8");
        activity.findViewById(R.id.btnCalculate).performClick();

        // 15.8 mm conduit, 2.90 mm cable: 0.4 × 15.8² / 2.9² = 11.9 → 11; 8 × 2.9² / 15.8² = 27.0 %
        assertEquals("Máximo 11 cables (ocupación 27.0 % con 8)", text(activity, R.id.tvMaxCables));
        assertEquals("Recomendado: 8 cables (25 % libre para crecimiento)", text(activity, R.id.tvRecommendedCables));
        assertEquals("La tubería es adecuada: 27.0 % de 40 % permitido.", text(activity, R.id.tvRecommendation));
        // At 27 % of the 40 % allowed, no alert is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAlert).getVisibility());
        ConduitFillView fill = activity.findViewById(R.id.conduitFillView);
        // The unrounded fill is 8 × 8.41 / 249.64 = 0.2695, drawn as 26.95 while the label shows
        // 27.0.
        assertEquals(26.95, fill.fillPercent, 0.01);
        // The colour the fill view takes for this passing result.
        assertEquals(Color.parseColor("#00E676"), fill.fillColor);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResults).getVisibility());
        // the fixed note names the limits the result applies by cable count
        assertEquals("Diseño con llenado máximo de 53 % con 1 cable, 31 % con 2 y 40 % con 3 o más (NOM-001 / TIA-569).",
                text(activity, R.id.tvDesignNote));
    }
}

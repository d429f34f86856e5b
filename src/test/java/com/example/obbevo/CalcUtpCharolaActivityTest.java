/*
 * Runs the UTP tray calculator with a wire-mesh tray of 100 mm, a chosen cable category, shielding
 * on and 150 cables. It checks the maximum and recommended counts, the overfill alert, the next
 * tray width, the unrounded percent in the fill drawing, and the fixed design note.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.choose;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 150 shielded Cat 6A cables overfill a 100 mm wire-mesh tray; 150 mm holds them. */
@RunWith(RobolectricTestRunner.class)
public class CalcUtpCharolaActivityTest {

    @Test
    public void overfilledTrayPointsToTheNextWidth() {
        CalcUtpCharolaActivity activity = Robolectric.buildActivity(CalcUtpCharolaActivity.class).setup().get();
        choose(activity, R.id.spinnerCharolaType, "Charola tipo malla (Cablofil/Charofil)");
        choose(activity, R.id.spinnerCharolaSize, "100 mm");
        choose(activity, R.id.spinnerCableBrand, "Belden");
        choose(activity, R.id.spinnerCableCategory, "Cat 6A");
        // Turning shielding on selects the larger 7.5 mm cable diameter used in the area below.
        activity.findViewById(R.id.switchShielding).performClick();
        type(activity, R.id.etCableQuantity, "150");
        activity.findViewById(R.id.btnCalculate).performClick();

        // tray 100 × 116 = 11600 mm², cable π × 7.5² / 4 = 44.18 mm²: 50 % → 131 cables;
        // 150 cables = 57.1 %; 150 mm (17400 mm²) gives 38.1 %
        assertEquals("Máximo 131 cables (ocupación 57.1 % con 150)", text(activity, R.id.tvMaxCables));
        // The recommended count is 75 % of the maximum: 131 × 0.75 = 98.25 → 98.
        assertEquals("Recomendado: 98 cables (25 % libre para crecimiento)", text(activity, R.id.tvRecommendedCables));
        assertEquals("Excedes el 50 % de llenado de la charola (57.1 %).", text(activity, R.id.tvAlertMessage));
        assertEquals("Usa una charola de 150 mm o divide el tendido.", text(activity, R.id.tvRecommendation));
        // The fill view receives the unrounded percent, 150 × 44.18 / 11600 × 100 ≈ 57.13.
        assertEquals(57.13, ((CharolaFillView) activity.findViewById(R.id.charolaFillView)).fillPercent, 0.01);
        // The alert layout is visible because 57.1 % is above the 50 % tray limit.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAlert).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResults).getVisibility());
        // the fixed note names the tray rule the result applies
        assertEquals("Diseño con 50 % de llenado máximo (NOM-001 / TIA-569).", text(activity, R.id.tvDesignNote));
    }
}

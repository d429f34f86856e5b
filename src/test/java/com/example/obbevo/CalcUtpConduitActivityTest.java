/*
 * Runs the UTP conduit calculator twice on the same activity. Ten cables in a 3/4" conduit
 * overfill it, and the test checks the counts, the alert and the first conduit size that holds
 * them. Retyping the quantity as 2 and calculating again then checks that the 31 % two-cable limit
 * replaces 40 %, both in the maximum count and in the adequacy text.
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

/** Ten Cat 6 cables overfill a 3/4" EMT; the alert names the first EMT size that holds them; two have their own limit. */
@RunWith(RobolectricTestRunner.class)
public class CalcUtpConduitActivityTest {

    @Test
    public void tenCablesInThreeQuarterEmtRaiseTheAlert() {
        CalcUtpConduitActivity activity = Robolectric.buildActivity(CalcUtpConduitActivity.class).setup().get();
        choose(activity, R.id.spinnerConduitType, "EMT");
        choose(activity, R.id.spinnerConduitSize, "3/4\"");
        choose(activity, R.id.spinnerCableBrand, "Panduit");
        choose(activity, R.id.spinnerCableCategory, "Cat 6");
        type(activity, R.id.etCableQuantity, "10");
        activity.findViewById(R.id.btnCalculate).performClick();

        // 20.9 mm conduit, 5.8 mm cable: 40 % of 20.9² / 5.8² = 5.19 → 5; 10 × 5.8² / 20.9² = 77.0 %;
        // 1-1/4" (35.1 mm) is the first EMT size at or under 40 %
        assertEquals("Máximo 5 cables (ocupación 77.0 % con 10)", text(activity, R.id.tvMaxCables));
        // The recommendation keeps 25 % free: 5 × 0.75 = 3.75 → 3.
        assertEquals("Recomendado: 3 cables (25 % libre para crecimiento)", text(activity, R.id.tvRecommendedCables));
        assertEquals("Excedes la ocupación permitida (77.0 % de 40 %).", text(activity, R.id.tvAlertMessage));
        assertEquals("Usa una tubería de 1-1/4\" o divide los cables en dos tuberías.", text(activity, R.id.tvRecommendation));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAlert).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResults).getVisibility());

        // The same activity is reused; only the quantity changes, and a new click recomputes every
        // result line.
        type(activity, R.id.etCableQuantity, "2");
        activity.findViewById(R.id.btnCalculate).performClick();

        // two cables may fill 31 %: 0.31 × 20.9² / 5.8² = 4.03 → 4; 2 × 5.8² / 20.9² = 15.4 %
        assertEquals("Máximo 4 cables (ocupación 15.4 % con 2)", text(activity, R.id.tvMaxCables));
        // Under the limit, the recommendation line states adequacy instead of naming a larger
        // conduit.
        assertEquals("La tubería es adecuada: 15.4 % de 31 % permitido.", text(activity, R.id.tvRecommendation));
    }
}

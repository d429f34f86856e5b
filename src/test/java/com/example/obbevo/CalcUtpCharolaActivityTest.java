package com.example.obbevo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19: 150 shielded Cat 6A cables overfill a 100 mm wire-mesh tray; 150 mm holds them. */
@RunWith(RobolectricTestRunner.class)
public class CalcUtpCharolaActivityTest {

    private static String text(CalcUtpCharolaActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void overfilledTrayPointsToTheNextWidth() {
        CalcUtpCharolaActivity activity = Robolectric.buildActivity(CalcUtpCharolaActivity.class).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.spinnerCharolaType)).setText("Charola tipo malla (Cablofil/Charofil)", false);
        ((AutoCompleteTextView) activity.findViewById(R.id.spinnerCharolaSize)).setText("100 mm", false);
        ((AutoCompleteTextView) activity.findViewById(R.id.spinnerCableBrand)).setText("Belden", false);
        ((AutoCompleteTextView) activity.findViewById(R.id.spinnerCableCategory)).setText("Cat 6A", false);
        activity.findViewById(R.id.switchShielding).performClick();
        ((EditText) activity.findViewById(R.id.etCableQuantity)).setText("150");
        activity.findViewById(R.id.btnCalculate).performClick();

        // tray 100 × 116 = 11600 mm², cable π × 7.5² / 4 = 44.18 mm²: 50 % → 131 cables;
        // 150 cables = 57.1 %; 150 mm (17400 mm²) gives 38.1 %
        assertEquals("Máximo 131 cables (ocupación 57.1 % con 150)", text(activity, R.id.tvMaxCables));
        assertEquals("Recomendado: 98 cables (25 % libre para crecimiento)", text(activity, R.id.tvRecommendedCables));
        assertEquals("Excedes el 50 % de llenado de la charola (57.1 %).", text(activity, R.id.tvAlertMessage));
        assertEquals("Usa una charola de 150 mm o divide el tendido.", text(activity, R.id.tvRecommendation));
        assertEquals(57.13, ((CharolaFillView) activity.findViewById(R.id.charolaFillView)).fillPercent, 0.01);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAlert).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResults).getVisibility());
        // the fixed note names the tray rule the result applies
        assertEquals("Diseño con 50 % de llenado máximo (NOM-001 / TIA-569).", text(activity, R.id.tvDesignNote));
    }
}

/*
 * Runs the PoE budget calculator as an administrator. The test sets one device row to 25 W, 100 m
 * and 3 units and taps calculate. It then checks the switch power budget, the port count, the
 * minimum PoE class, and the single advisory line added to the warnings container.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Three 25 W cameras at 100 m on Cat5e need PoE+, a 4-port switch and a 20 % reserve. */
@RunWith(RobolectricTestRunner.class)
public class CalcPoeActivityTest {

    @Test
    public void cameraRowGivesStandardSwitchAndBudget() {
        // The administrator is signed in before the activity is built, as in the other admin-tool
        // tests.
        LoginFragmentTest.signInAdmin();
        CalcPoeActivity activity = Robolectric.buildActivity(CalcPoeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the type spinner's first selection fills its typical watts
        // The watts are typed after the idle, so they replace the typical value that the type
        // spinner filled in.
        type(activity, R.id.etWatsEquipo, "25");
        type(activity, R.id.etDistanciaEquipo, "100");
        type(activity, R.id.etCantidadEquipo, "3");
        activity.findViewById(R.id.btnCalcularPoe).performClick();

        // PoE+ at 42.5 V: 25/42.5 A through 12.5 Ω (Cat5e, 100 m) loses 4.33 W, 29.33 W a port;
        // 3 ports × 29.33 W × 1.2 = 105.6 W; ceil(3 × 1.2) = 4 ports
        assertEquals("105.6 W", text(activity, R.id.tvPresupuestoSwitch));
        assertEquals("Switch de 4 puertos PoE", text(activity, R.id.tvSwitchRecomendado));
        // Each port needs 29.33 W, which puts the row in 802.3at rather than plain 802.3af.
        assertEquals("Tipo de PoE mínimo: 802.3at (PoE+) — verifica que el switch diga PoE+ / 802.3at.",
                text(activity, R.id.tvTipoPoe));
        LinearLayout warnings = activity.findViewById(R.id.containerAvisosPoe);
        // Exactly one warning view is added for this row; the warnings are built as child
        // TextViews of this LinearLayout.
        assertEquals(1, warnings.getChildCount());
        assertTrue(((TextView) warnings.getChildAt(0)).getText().toString()
                .startsWith("💡 En \"Cámara fija (bala / domo / turret)\" el cable pierde 15 %"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultadosPoe).getVisibility());
    }
}

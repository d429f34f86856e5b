/*
 * Holds the small view helpers that every other screen test imports statically, plus two
 * fire-alarm wiring cases. Both tests sign an administrator in through LoginFragmentTest before
 * building the activity. They then set dropdowns and numeric fields, tap calculate, and read the
 * loop, notification-circuit, alert and solution texts. The second case checks how circuits are
 * placed on the panel's outputs when one circuit is too large for the panel.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SLC fits an ES-200X in 18 AWG; an overloaded NAC is flagged and split into three circuits. */
@RunWith(RobolectricTestRunner.class)
public class CalcFireCablingActivityTest {

    /**
     * Writes the EditText's text directly, which also triggers any TextWatcher on it. Callers must
     * pass the id of an EditText, or the cast throws.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * setText(entry, false) puts the text into the dropdown without filtering, so no suggestion
     * popup opens. It does not call the item click listener, so a screen that acts on onItemClick
     * must have that listener invoked by hand, as the second test does.
     */
    static void choose(Activity activity, int id, String entry) {
        ((AutoCompleteTextView) activity.findViewById(id)).setText(entry, false);
    }

    /**
     * Reads any TextView's current text as a String. The cast fails for a view that is not a
     * TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void slcFitsAndOverloadedNacIsSplit() {
        // The administrator sign-in happens before the activity is built, so the screen sees it
        // from onCreate on.
        LoginFragmentTest.signInAdmin();
        CalcFireCablingActivity activity = Robolectric.buildActivity(CalcFireCablingActivity.class).setup().get();
        choose(activity, R.id.spinnerBrand, "FIRE-LITE");
        choose(activity, R.id.spinnerModel, "ES-200X");
        type(activity, R.id.etDetectors, "40");
        type(activity, R.id.etMonitorModules, "5");
        type(activity, R.id.etControlModules, "5");
        type(activity, R.id.etIsolatorModules, "2");
        choose(activity, R.id.spinnerSlcClass, "Clase B");
        // The distance is one-way; the Class B loop resistance counts both conductors, which is
        // why 2 × 0.6 km is used.
        type(activity, R.id.etSlcDistance, "600");
        choose(activity, R.id.spinnerNacType1, "Sirena + Estrobo");
        type(activity, R.id.etNacQty1, "30");
        type(activity, R.id.etNacDist1, "100");
        activity.findViewById(R.id.btnCalculate).performClick();

        // SLC: 2 × 0.6 km × 25.5 Ω/km = 30.6 Ω ≤ 50 Ω → 18 AWG; 50 points, 2 isolators = ceil(50/25)
        assertEquals("Lazo SLC · Clase B\n50 puntos de 198 (base 198) · 18 AWG · 600 m", text(activity, R.id.tvSlcResult));
        // NAC: 30 × 0.12 A = 3.6 A over the 3 A circuit limit; not even 12 AWG keeps 2 V (4.5 V)
        assertEquals("NAC 1: 30 disp. · 3.60 A · 12 AWG · Panel · Excede 3.00 A del circuito.\nTotal en el panel: 3.60 A de 6.00 A",
                text(activity, R.id.tvNacResult));
        // The alert repeats only the failing circuit's message, prefixed with a warning sign, and
        // the view must also be made visible.
        assertEquals("⚠ NAC 1: Excede 3.00 A del circuito.", text(activity, R.id.tvAlert));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAlert).getVisibility());
        // With no annunciators entered, the annunciator result falls back to this fixed sentence.
        assertEquals("Sin anunciadores.", text(activity, R.id.tvAnnResult));
        // 2 × 1.8 A still drops 2.27 V on 12 AWG; 3 × 1.2 A drops 1.51 V
        assertEquals("Reparte los dispositivos en 3 circuitos NAC.", text(activity, R.id.tvSolutionDesc));
        // Both the results card and the solution card become visible because the NAC overload
        // produced a solution.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResults).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardSolution).getVisibility());
    }

    @Test
    public void nacTooBigForThePanelLeavesItsOutputsToTheNextOnes() {
        LoginFragmentTest.signInAdmin();
        CalcFireCablingActivity activity = Robolectric.buildActivity(CalcFireCablingActivity.class).setup().get();
        choose(activity, R.id.spinnerBrand, "FIRE-LITE");
        choose(activity, R.id.spinnerModel, "ES-50X");
        AutoCompleteTextView count = activity.findViewById(R.id.spinnerNacCount);
        count.setText("3", false);
        // The listener is called by hand with position 2, the item whose text is "3", because
        // setText(…, false) alone never fires it. Only after this call does the screen act on
        // three NAC rows.
        count.getOnItemClickListener().onItemClick(null, null, 2, 2);
        // Each pair is device count and distance in metres for NACs 1–3: 25 × 0.12 A = 3.00 A, and
        // 10 × 0.12 A = 1.20 A each.
        String[][] nacs = {{"25", "30"}, {"10", "30"}, {"10", "30"}};
        int[][] ids = {{R.id.spinnerNacType1, R.id.etNacQty1, R.id.etNacDist1}, {R.id.spinnerNacType2, R.id.etNacQty2, R.id.etNacDist2},
                {R.id.spinnerNacType3, R.id.etNacQty3, R.id.etNacDist3}};
        // Row i takes its dropdown, quantity and distance ids from ids[i] and its values from
        // nacs[i].
        for (int i = 0; i < 3; i++) {
            choose(activity, ids[i][0], "Sirena + Estrobo");
            type(activity, ids[i][1], nacs[i][0]);
            type(activity, ids[i][2], nacs[i][1]);
        }
        activity.findViewById(R.id.btnCalculate).performClick();

        // NAC 1 (3.00 A) is over the panel's 2.50 A, so its two outputs stay free for NACs 2 and 3 (1.20 A each)
        assertTrue(text(activity, R.id.tvNacResult), text(activity, R.id.tvNacResult).endsWith("Total en el panel: 2.40 A de 2.50 A"));
        // NAC 3 must not appear in the alert, which shows it got one of the outputs NAC 1 left
        // free rather than being flagged.
        assertFalse(text(activity, R.id.tvAlert), text(activity, R.id.tvAlert).contains("NAC 3"));
    }
}

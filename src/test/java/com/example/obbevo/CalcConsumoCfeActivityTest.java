/*
 * Exercises the monthly electricity-cost screen. A 1000 W load running 5 h a day is added to a
 * base consumption entered as bimonthly, and every tier price, tier limit and fixed charge is
 * typed by hand. Afterwards the test checks the added-energy line, the itemised breakdown, the
 * total and the high-consumption alert. The main looper is drained right after setup so that the
 * pending tariff selection and fetch finish before the fields are overwritten. Otherwise a late
 * result could replace the typed prices.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A load's added kWh on top of a bimonthly base, priced by tier with the fixed charge, VAT and the DAC alert. */
@RunWith(RobolectricTestRunner.class)
public class CalcConsumoCfeActivityTest {

    @Test
    public void loadOnBimonthlyBaseIsPricedByTierAndWarnsOfDac() {
        CalcConsumoCfeActivity activity = Robolectric.buildActivity(CalcConsumoCfeActivity.class).setup().get();
        // Typing starts only after this idle; values typed earlier could be overwritten by the
        // tariff fill.
        shadowOf(Looper.getMainLooper()).idle(); // tariff spinner selection and tariff fetch fill the fields first
        type(activity, R.id.etCargaWatts, "1000");
        type(activity, R.id.etHorasDia, "5");
        // Choosing the bimonthly base before typing 220 makes the screen count it as 220 / 2 = 110
        // kWh a month.
        activity.findViewById(R.id.btnConsumoBaseBimestral).performClick();
        type(activity, R.id.etConsumoBaseKwh, "220");
        type(activity, R.id.etPrecioBasico, "1");
        // Tier limits are cumulative: basic covers 0–150 kWh and intermediate 150–280 kWh, so 260
        // kWh never reaches the 3.5 excess price.
        type(activity, R.id.etBasicoHastaKwh, "150");
        type(activity, R.id.etPrecioIntermedio, "1.2");
        type(activity, R.id.etIntermedioHastaKwh, "280");
        type(activity, R.id.etPrecioExcedente, "3.5");
        type(activity, R.id.etCargoFijo, "50");
        type(activity, R.id.etDacPrecioKwh, "6.5");
        // The DAC price and fixed charge feed only the alert amount, not the monthly total checked
        // below.
        type(activity, R.id.etDacCargoFijo, "142.41");
        activity.findViewById(R.id.btnCalcularCfe).performClick();

        // 1000 W × 5 h × 30 days = 150 kWh, + 220 / 2 = 260 kWh; 150 × 1 + 110 × 1.2 = 282, + 50 fixed = 332, VAT 53.12
        assertEquals("Tu carga agrega 150 kWh al mes (260 kWh en total)", text(activity, R.id.tvAgregaCfe));
        assertEquals("Básico: 150 kWh x $1.000 = $150.00\nIntermedio: 110 kWh x $1.200 = $132.00\nCargo fijo: $50.00\nIVA 16 %: $53.12",
                text(activity, R.id.tvDesgloseCfe));
        // The total is the subtotal plus VAT: 332 + 53.12 = 385.12.
        assertEquals("$385.12 al mes", text(activity, R.id.tvTotalCfe));
        // Tarifa 1's DAC limit is 250 kWh/month: 260 × 6.5 + 142.41 = 1832.41
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardAlertaDac).getVisibility());
        assertEquals("Superas el límite de 250 kWh/mes de la Tarifa 1 (la más común): si tu promedio anual lo rebasa pasarías a tarifa DAC, unos $1832.41 al mes más IVA.",
                text(activity, R.id.tvAlertaDac));
        // The result layout is expected visible only after a successful calculation with all these
        // fields filled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutResultadoCfe).getVisibility());
    }
}

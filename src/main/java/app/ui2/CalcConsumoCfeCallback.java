/*
 * Carries two callbacks for the CFE consumption calculator, chosen by mode. Mode 0 takes a
 * database snapshot of tariffs and overlays any stored values onto the activity's built-in tariffs
 * in tarifasByKey. If the tariff selected in the spinner was among those updated, and tarifaLoaded
 * is still false, it fills the form with the merged values. Any other mode takes a checked button
 * id and switches the load input between watts and horsepower.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.example.obbevo.CalcConsumoCfeActivity;
import com.example.obbevo.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import n8.DataSnapshot;
import n8.DatabaseReference;
import kotlin.Unit;

public final class CalcConsumoCfeCallback extends Lambda implements Function1 {
    public final CalcConsumoCfeActivity activity;
    /**
     * 0 selects the tariff snapshot handler. Any other value selects the unit toggle handler,
     * which expects an Integer button id as its argument.
     */
    public final int mode;

    public CalcConsumoCfeCallback(CalcConsumoCfeActivity calcConsumoCfeActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = calcConsumoCfeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                DataSnapshot dataSnapshot = (DataSnapshot) obj;
                // When b() returns false, the snapshot is ignored and the map keeps its current
                // entries.
                if (dataSnapshot.b()) {
                    List list = TariffTable.tariffs;
                    CalcConsumoCfeActivity calcConsumoCfeActivity = activity;
                    AdapterView spinnerTarifa = calcConsumoCfeActivity.spinnerTarifaCfe;
                    LinkedHashMap tarifasByKey = calcConsumoCfeActivity.tarifasByKey;
                    // Finds the selected tariff's id by spinner position in TariffTable.tariffs.
                    // This needs an item to be selected and the spinner's order to match that
                    // list.
                    String id = ((TarifaCfeInfo) list.get(spinnerTarifa.getSelectedItemPosition())).id;
                    g1.n0_2 children = dataSnapshot.c();
                    Iterator iterator = (Iterator) children.b;
                    boolean seleccionActualizada = false;
                    while (iterator.hasNext()) {
                        a9.u_2 namedNode = (a9.u_2) iterator.next();
                        DatabaseReference childRef = ((DataSnapshot) children.c).b.child(namedNode.a.a);
                        DataSnapshot child = new DataSnapshot(childRef, a9.q_2.d(namedNode.b));
                        String key = childRef.getKey();
                        // Children without a key, or whose key is not already in tarifasByKey, are
                        // skipped. The snapshot can only update known tariffs and never adds new
                        // ones.
                        if (key == null) {
                            continue;
                        }
                        TarifaCfeInfo tarifaCfeInfo = (TarifaCfeInfo) tarifasByKey.get(key);
                        if (tarifaCfeInfo == null) {
                            continue;
                        }
                        // values missing in the database keep the built-in tariff
                        Class<Double> doubleClass = double.class;
                        Double dac = (Double) child.child("dacKwhMes").getValue(doubleClass);
                        // A stored DAC threshold is truncated toward zero when cast to int. For
                        // example, 250.9 becomes 250.
                        int dacKwhMes = dac != null ? (int) dac.doubleValue() : tarifaCfeInfo.dacKwhMes;
                        Number basico = (Double) child.child("basicoHastaKwh").getValue(doubleClass);
                        if (basico == null) {
                            basico = tarifaCfeInfo.basicoHastaKwh;
                        }
                        double basicoHastaKwh = basico.doubleValue();
                        Number intermedio = (Double) child.child("intermedioHastaKwh").getValue(doubleClass);
                        if (intermedio == null) {
                            intermedio = tarifaCfeInfo.intermedioHastaKwh;
                        }
                        double intermedioHastaKwh = intermedio.doubleValue();
                        Number precioBasicoValue = (Double) child.child("precioBasico").getValue(doubleClass);
                        if (precioBasicoValue == null) {
                            precioBasicoValue = tarifaCfeInfo.precioBasico;
                        }
                        double precioBasico = precioBasicoValue.doubleValue();
                        Number precioIntermedioValue = (Double) child.child("precioIntermedio").getValue(doubleClass);
                        if (precioIntermedioValue == null) {
                            precioIntermedioValue = tarifaCfeInfo.precioIntermedio;
                        }
                        double precioIntermedio = precioIntermedioValue.doubleValue();
                        Number precioExcedenteValue = (Double) child.child("precioExcedente").getValue(doubleClass);
                        if (precioExcedenteValue == null) {
                            precioExcedenteValue = tarifaCfeInfo.precioExcedente;
                        }
                        double precioExcedente = precioExcedenteValue.doubleValue();
                        Number cargoFijoValue = (Double) child.child("cargoFijo").getValue(doubleClass);
                        if (cargoFijoValue == null) {
                            cargoFijoValue = tarifaCfeInfo.cargoFijo;
                        }
                        double cargoFijo = cargoFijoValue.doubleValue();
                        // Builds a new TarifaCfeInfo rather than changing the old one. The id and
                        // nombre always come from the built-in entry. Putting an existing key into
                        // a LinkedHashMap keeps that key's original position in iteration order.
                        tarifasByKey.put(key,
                                new TarifaCfeInfo(tarifaCfeInfo.id, tarifaCfeInfo.nombre, dacKwhMes, basicoHastaKwh,
                                        intermedioHastaKwh, precioBasico, precioIntermedio, precioExcedente, cargoFijo));
                        if (key.equals(id)) {
                            seleccionActualizada = true;
                        }
                    }
                    // The form is refreshed only if the selected tariff got database values during
                    // this pass and tarifaLoaded is false. Otherwise the values already shown are
                    // left as they are.
                    if (seleccionActualizada && !calcConsumoCfeActivity.tarifaLoaded) {
                        TarifaCfeInfo tarifaCfeInfo2 = (TarifaCfeInfo) tarifasByKey.get(id);
                        if (tarifaCfeInfo2 != null) {
                            CalcConsumoCfeActivity.fillTarifaFields(calcConsumoCfeActivity, tarifaCfeInfo2);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only btnUnidadHp counts as horsepower. Any other checked id shows the watts
                // field and hides the HP layout and its equivalence text.
                boolean isHp = ((Number) obj).intValue() == R.id.btnUnidadHp;
                CalcConsumoCfeActivity calcConsumoCfeActivity = activity;
                View tilCargaWatts = calcConsumoCfeActivity.tilCargaWatts;
                tilCargaWatts.setVisibility(isHp ? View.GONE : View.VISIBLE);
                View layoutCargaHp = calcConsumoCfeActivity.layoutCargaHp;
                layoutCargaHp.setVisibility(isHp ? View.VISIBLE : View.GONE);
                View tvEquivalenciaHp = calcConsumoCfeActivity.tvEquivalenciaHp;
                tvEquivalenciaHp.setVisibility(isHp ? View.VISIBLE : View.GONE);
                // Called for both units, after the visibility changes, so the equivalence text
                // matches the newly chosen mode.
                CalcConsumoCfeActivity.refreshEquivalenciaHp(calcConsumoCfeActivity);
                return Unit.INSTANCE;
            }
        }
    }
}

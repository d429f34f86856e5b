/*
 * Sets up a form that prices electricity consumption across a basic, an intermediate and an excess
 * tier, and converts a horsepower load into watts. The constructor indexes the built-in tariff
 * list by id and obtains a tariff data source. onCreate binds every view, seeds the DAC price and
 * fixed charge, wires two unit toggles, fills the tariff spinner, attaches text watchers and the
 * calculate button, and finally requests stored tariffs asynchronously. The remaining helpers read
 * or write those bound views: one fills the six tier fields from a TarifaCfeInfo, one shows the
 * watts equivalent of the hp entry, and one builds the text breakdown and total for a kWh figure.
 * Any of them throws if it runs before onCreate has bound the views.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import h.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import n8.d_2;
import n8.f_2;

import qb.w_2;

import listeners.SuccessListenerAdapter;
import u.o_2;

import u3.HashUtils;

import app.ui2.ActivityUtils;
import app.ui2.CalcConsumoCfeCallback;
import app.ui2.DesgloseCosto;
import app.ui2.InputWatcher;
import app.ui2.SpinnerSelectionListener;
import app.ui2.TarifaCfeInfo;
import app.ui2.TariffTable;
import app.ui2.TextMapper;

/**
 * The activity passes itself to each listener it creates (SpinnerSelectionListener,
 * CalcConsumoCfeCallback, InputWatcher, ScreenClickListener), each time together with an int.
 */
public final class CalcConsumoCfeActivity extends i {

    /**
     * Every view field here and below is null until onCreate assigns it from the layout, and every
     * read goes through a null check that throws UninitializedPropertyAccessException naming the
     * field.
     */
    public TextInputEditText etCargaHp;
    public TextInputEditText etEficienciaMotor;
    public TextView tvEquivalenciaHp;
    public TextInputEditText etHorasDia;
    public LinearLayout toggleUnidadConsumoBase;
    public View highlightUnidadConsumoBase;
    public MaterialButton btnConsumoBaseMensual;
    public MaterialButton btnConsumoBaseBimestral;
    public TextInputEditText etConsumoBaseKwh;
    public TextInputEditText etDacPrecioKwh;
    public TextInputEditText etDacCargoFijo;
    public TextInputEditText etPrecioBasico;
    public TextInputEditText etBasicoHastaKwh;
    public TextInputEditText etPrecioIntermedio;
    public TextInputEditText etIntermedioHastaKwh;
    public TextInputEditText etPrecioExcedente;
    public TextInputEditText etCargoFijo;
    public View layoutResultadoCfe;
    public TextView tvAgregaCfe;
    public TextView tvDesgloseCfe;
    public TextView tvTotalCfe;
    public View cardAlertaDac;
    public TextView tvAlertaDac;

    public static final int DEFAULT_UNIT = 0;
    public boolean tarifaLoaded;
    /**
     * Tariffs keyed by TarifaCfeInfo.id, in the iteration order of TariffTable.tariffs; filled
     * once in the constructor, before any view exists.
     */
    public final LinkedHashMap<String, TarifaCfeInfo> tarifasByKey;
    /**
     * Obtained in the constructor, so it is ready for the request that onCreate issues as its last
     * step.
     */
    public final d_2 tarifasDatabase;
    public Spinner spinnerTarifaCfe;
    public LinearLayout toggleUnidadCarga;
    public View highlightUnidadCarga;
    public MaterialButton btnUnidadWatts;
    public MaterialButton btnUnidadHp;
    public TextInputLayout tilCargaWatts;
    public TextInputEditText etCargaWatts;
    public View layoutCargaHp;

    public CalcConsumoCfeActivity() {
        // Index the built-in tariffs by their id
        Iterable<TarifaCfeInfo> tarifas = (Iterable<TarifaCfeInfo>) TariffTable.tariffs;
        // collectionSizeOrDefault gives the collection size, or 10 when the Iterable is not a
        // Collection; whatever w_2.z0 makes of that is then raised to at least 16.
        int capacity = w_2.z0(CollectionsKt.collectionSizeOrDefault(tarifas, 10));
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (TarifaCfeInfo tarifa : tarifas) {
            // With a duplicate id the later tariff replaces the earlier value, while the key keeps
            // its first position, because re-inserting a key does not change LinkedHashMap order;
            // the map then has fewer entries than the spinner.
            map.put(tarifa.id, tarifa);
        }
        // The cast throws ClassCastException if w_2.G0 returns a Map that is not a LinkedHashMap.
        this.tarifasByKey = (LinkedHashMap<String, TarifaCfeInfo>) w_2.G0(map);
        this.tarifasDatabase = f_2.d().e("tarifas_cfe");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate, while setupInsets runs only after setContentView has
        // installed the layout.
        ActivityUtils.applyEdgeToEdge(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_calc_consumo_cfe);
        ActivityUtils.setupInsets(this);
        // Each lookup is checked at once, so a layout missing any of these ids fails here with a
        // NullPointerException carrying the message findViewById(...).
        View findViewById = findViewById(com.example.obbevo.R.id.spinnerTarifaCfe);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.spinnerTarifaCfe = (Spinner) findViewById;
        View findViewById2 = findViewById(com.example.obbevo.R.id.toggleUnidadCarga);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.toggleUnidadCarga = (LinearLayout) findViewById2;
        View findViewById3 = findViewById(com.example.obbevo.R.id.highlightUnidadCarga);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.highlightUnidadCarga = findViewById3;
        View findViewById4 = findViewById(com.example.obbevo.R.id.btnUnidadWatts);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.btnUnidadWatts = (MaterialButton) findViewById4;
        View findViewById5 = findViewById(com.example.obbevo.R.id.btnUnidadHp);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.btnUnidadHp = (MaterialButton) findViewById5;
        View findViewById6 = findViewById(com.example.obbevo.R.id.tilCargaWatts);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.tilCargaWatts = (TextInputLayout) findViewById6;
        View findViewById7 = findViewById(com.example.obbevo.R.id.etCargaWatts);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.etCargaWatts = (TextInputEditText) findViewById7;
        View findViewById8 = findViewById(com.example.obbevo.R.id.layoutCargaHp);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.layoutCargaHp = findViewById8;
        View findViewById9 = findViewById(com.example.obbevo.R.id.etCargaHp);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.etCargaHp = (TextInputEditText) findViewById9;
        View findViewById10 = findViewById(com.example.obbevo.R.id.etEficienciaMotor);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.etEficienciaMotor = (TextInputEditText) findViewById10;
        View findViewById11 = findViewById(com.example.obbevo.R.id.tvEquivalenciaHp);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.tvEquivalenciaHp = (TextView) findViewById11;
        View findViewById12 = findViewById(com.example.obbevo.R.id.etHorasDia);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.etHorasDia = (TextInputEditText) findViewById12;
        View findViewById13 = findViewById(com.example.obbevo.R.id.toggleUnidadConsumoBase);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.toggleUnidadConsumoBase = (LinearLayout) findViewById13;
        View findViewById14 = findViewById(com.example.obbevo.R.id.highlightUnidadConsumoBase);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.highlightUnidadConsumoBase = findViewById14;
        View findViewById15 = findViewById(com.example.obbevo.R.id.btnConsumoBaseMensual);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.btnConsumoBaseMensual = (MaterialButton) findViewById15;
        View findViewById16 = findViewById(com.example.obbevo.R.id.btnConsumoBaseBimestral);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(...)");
        this.btnConsumoBaseBimestral = (MaterialButton) findViewById16;
        View findViewById17 = findViewById(com.example.obbevo.R.id.etConsumoBaseKwh);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(...)");
        this.etConsumoBaseKwh = (TextInputEditText) findViewById17;
        View findViewById18 = findViewById(com.example.obbevo.R.id.etDacPrecioKwh);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(...)");
        this.etDacPrecioKwh = (TextInputEditText) findViewById18;
        View findViewById19 = findViewById(com.example.obbevo.R.id.etDacCargoFijo);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "findViewById(...)");
        this.etDacCargoFijo = (TextInputEditText) findViewById19;
        View findViewById20 = findViewById(com.example.obbevo.R.id.etPrecioBasico);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(...)");
        this.etPrecioBasico = (TextInputEditText) findViewById20;
        View findViewById21 = findViewById(com.example.obbevo.R.id.etBasicoHastaKwh);
        Intrinsics.checkNotNullExpressionValue(findViewById21, "findViewById(...)");
        this.etBasicoHastaKwh = (TextInputEditText) findViewById21;
        View findViewById22 = findViewById(com.example.obbevo.R.id.etPrecioIntermedio);
        Intrinsics.checkNotNullExpressionValue(findViewById22, "findViewById(...)");
        this.etPrecioIntermedio = (TextInputEditText) findViewById22;
        View findViewById23 = findViewById(com.example.obbevo.R.id.etIntermedioHastaKwh);
        Intrinsics.checkNotNullExpressionValue(findViewById23, "findViewById(...)");
        this.etIntermedioHastaKwh = (TextInputEditText) findViewById23;
        View findViewById24 = findViewById(com.example.obbevo.R.id.etPrecioExcedente);
        Intrinsics.checkNotNullExpressionValue(findViewById24, "findViewById(...)");
        this.etPrecioExcedente = (TextInputEditText) findViewById24;
        View findViewById25 = findViewById(com.example.obbevo.R.id.etCargoFijo);
        Intrinsics.checkNotNullExpressionValue(findViewById25, "findViewById(...)");
        this.etCargoFijo = (TextInputEditText) findViewById25;
        View findViewById26 = findViewById(com.example.obbevo.R.id.layoutResultadoCfe);
        Intrinsics.checkNotNullExpressionValue(findViewById26, "findViewById(...)");
        this.layoutResultadoCfe = findViewById26;
        View findViewById27 = findViewById(com.example.obbevo.R.id.tvAgregaCfe);
        Intrinsics.checkNotNullExpressionValue(findViewById27, "findViewById(...)");
        this.tvAgregaCfe = (TextView) findViewById27;
        View findViewById28 = findViewById(com.example.obbevo.R.id.tvDesgloseCfe);
        Intrinsics.checkNotNullExpressionValue(findViewById28, "findViewById(...)");
        this.tvDesgloseCfe = (TextView) findViewById28;
        View findViewById29 = findViewById(com.example.obbevo.R.id.tvTotalCfe);
        Intrinsics.checkNotNullExpressionValue(findViewById29, "findViewById(...)");
        this.tvTotalCfe = (TextView) findViewById29;
        View findViewById30 = findViewById(com.example.obbevo.R.id.cardAlertaDac);
        Intrinsics.checkNotNullExpressionValue(findViewById30, "findViewById(...)");
        this.cardAlertaDac = findViewById30;
        View findViewById31 = findViewById(com.example.obbevo.R.id.tvAlertaDac);
        Intrinsics.checkNotNullExpressionValue(findViewById31, "findViewById(...)");
        this.tvAlertaDac = (TextView) findViewById31;
        TextInputEditText etDacPrecioKwh = this.etDacPrecioKwh;
        if (etDacPrecioKwh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etDacPrecioKwh");
            throw null;
        }
        // String.format without a Locale uses the default one, so 6.5 becomes "6.500" or "6,500"
        // depending on the device settings.
        etDacPrecioKwh.setText(String.format("%.3f", Arrays.copyOf(new Object[]{6.500d}, 1)));
        TextInputEditText etDacCargoFijo = this.etDacCargoFijo;
        if (etDacCargoFijo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etDacCargoFijo");
            throw null;
        }
        // Seeds the DAC fixed charge with two decimals, e.g. 142.41 shows as "142.41" (or "142,41"
        // under a comma locale).
        etDacCargoFijo.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(142.41d)}, 1)));
        LinearLayout linearLayout = this.toggleUnidadConsumoBase;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toggleUnidadConsumoBase");
            throw null;
        }
        View view = this.highlightUnidadConsumoBase;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("highlightUnidadConsumoBase");
            throw null;
        }
        MaterialButton materialButton = this.btnConsumoBaseMensual;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnConsumoBaseMensual");
            throw null;
        }
        MaterialButton materialButton2 = this.btnConsumoBaseBimestral;
        if (materialButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnConsumoBaseBimestral");
            throw null;
        }
        // The base-consumption toggle starts on the Mensual button and uses TextMapper.MAPPER_0.
        ActivityUtils.setupToggleGroup(linearLayout, view, qb.i.l0(new MaterialButton[]{materialButton, materialButton2}), com.example.obbevo.R.id.btnConsumoBaseMensual, TextMapper.MAPPER_0);
        // Spinner labels are built in the same order as TariffTable.tariffs, so spinner position i
        // is the i-th tariff in that list.
        Iterable<TarifaCfeInfo> list = (Iterable<TarifaCfeInfo>) TariffTable.tariffs;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<TarifaCfeInfo> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().nombre);
        }
        String[] strArr = (String[]) arrayList.toArray(new String[0]);
        // Uses the platform's standard spinner row and dropdown layouts.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = this.spinnerTarifaCfe;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerTarifaCfe");
            throw null;
        }
        spinner.setAdapter(arrayAdapter);
        Spinner spinner2 = this.spinnerTarifaCfe;
        if (spinner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerTarifaCfe");
            throw null;
        }
        // The listener is attached only after the adapter is set, so it always sees the full list
        // of tariff names.
        spinner2.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        LinearLayout linearLayout2 = this.toggleUnidadCarga;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toggleUnidadCarga");
            throw null;
        }
        View view2 = this.highlightUnidadCarga;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("highlightUnidadCarga");
            throw null;
        }
        MaterialButton materialButton3 = this.btnUnidadWatts;
        if (materialButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUnidadWatts");
            throw null;
        }
        MaterialButton materialButton4 = this.btnUnidadHp;
        if (materialButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUnidadHp");
            throw null;
        }
        // The load-unit toggle starts on the Watts button, and its selection is handled by
        // CalcConsumoCfeCallback(this, 1).
        ActivityUtils.setupToggleGroup(linearLayout2, view2, qb.i.l0(new MaterialButton[]{materialButton3, materialButton4}), com.example.obbevo.R.id.btnUnidadWatts, new CalcConsumoCfeCallback(this, 1));
        // One watcher instance is shared by the hp and efficiency fields, so an edit to either one
        // triggers the same handling.
        InputWatcher inputWatcher = new InputWatcher(this, 1);
        TextInputEditText etCargaHp = this.etCargaHp;
        if (etCargaHp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etCargaHp");
            throw null;
        }
        etCargaHp.addTextChangedListener(inputWatcher);
        TextInputEditText textInputEditText = this.etEficienciaMotor;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etEficienciaMotor");
            throw null;
        }
        textInputEditText.addTextChangedListener(inputWatcher);
        // A second shared watcher for the six tier fields; fillTarifaFields sets text on all six,
        // which fires this watcher once per field.
        InputWatcher inputWatcher2 = new InputWatcher(this, 0);
        TextInputEditText etPrecioBasico = this.etPrecioBasico;
        if (etPrecioBasico == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrecioBasico");
            throw null;
        }
        TextInputEditText textInputEditText2 = this.etBasicoHastaKwh;
        if (textInputEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etBasicoHastaKwh");
            throw null;
        }
        TextInputEditText etPrecioIntermedio = this.etPrecioIntermedio;
        if (etPrecioIntermedio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrecioIntermedio");
            throw null;
        }
        TextInputEditText etIntermedioHastaKwh = this.etIntermedioHastaKwh;
        if (etIntermedioHastaKwh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etIntermedioHastaKwh");
            throw null;
        }
        TextInputEditText etPrecioExcedente = this.etPrecioExcedente;
        if (etPrecioExcedente == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrecioExcedente");
            throw null;
        }
        TextInputEditText etCargoFijo = this.etCargoFijo;
        if (etCargoFijo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etCargoFijo");
            throw null;
        }
        Iterator it2 = qb.i.l0(new TextInputEditText[]{etPrecioBasico, textInputEditText2, etPrecioIntermedio, etIntermedioHastaKwh, etPrecioExcedente, etCargoFijo}).iterator();
        while (it2.hasNext()) {
            ((TextInputEditText) it2.next()).addTextChangedListener(inputWatcher2);
        }
        // The calculate button gets ScreenClickListener(this, 7).
        findViewById(com.example.obbevo.R.id.btnCalcularCfe).setOnClickListener(new ScreenClickListener(this, 7));
        // Issued last, after every view and listener is in place; the result arrives later through
        // CalcConsumoCfeCallback(this, 0), wrapped in SuccessListenerAdapter.
        this.tarifasDatabase.j("tarifas").d().addOnSuccessListener(new SuccessListenerAdapter(new CalcConsumoCfeCallback(this, 0), 15));
    }

    // Converts hp to real watts (746 W per hp), adjusted by the motor efficiency (80 % when empty)
    public final Double computeCargaHpWatts() {
        TextInputEditText textInputEditText = this.etCargaHp;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etCargaHp");
            throw null;
        }
        // Returns null when the hp field yields no number, so the caller gets the same null for an
        // empty field as for text that does not parse.
        Double doubleOrNull = HashUtils.getDoubleOrNull(textInputEditText);
        if (doubleOrNull == null) {
            return null;
        }
        double doubleValue = doubleOrNull.doubleValue();
        TextInputEditText textInputEditText2 = this.etEficienciaMotor;
        if (textInputEditText2 != null) {
            Double doubleOrNull2 = HashUtils.getDoubleOrNull(textInputEditText2);
            // A missing efficiency value falls back to 80.0, and the value is then passed with the
            // bounds 1.0 and 100.0 to nd.d_2.g.
            double eficiencia = nd.d_2.g(doubleOrNull2 != null ? doubleOrNull2.doubleValue() : 80.0d, 1.0d, 100.0d);
            // A zero or negative hp value also returns null even though a number was typed;
            // efficiency is read before this check, but it is not used on this path.
            if (doubleValue <= 0.0d) {
                return null;
            }
            // Example: 2 hp at 80 efficiency gives 2 × 746 = 1492, divided by 0.80, which is 1865
            // W; at 100 efficiency the same entry gives 1492 W, so a lower efficiency means more
            // watts.
            return Double.valueOf((doubleValue * 746.0d) / (eficiencia / 100.0d));
        }
        // Reached only when the efficiency field has not been bound yet.
        Intrinsics.throwUninitializedPropertyAccessException("etEficienciaMotor");
        throw null;
    }

    /**
     * Recomputes from the current field text on every call and keeps no state between calls.
     */
    public static final void refreshEquivalenciaHp(CalcConsumoCfeActivity calcConsumoCfeActivity) {
        Double dComputeCargaHpWatts = calcConsumoCfeActivity.computeCargaHpWatts();
        TextView textView = calcConsumoCfeActivity.tvEquivalenciaHp;
        if (textView != null) {
            // The watts are printed with no decimals (1865.0 shows as 1865), and the label is set
            // to an empty string whenever the conversion yields null.
            textView.setText(dComputeCargaHpWatts != null ? eg.d_2.h("≈ ", String.format("%.0f", Arrays.copyOf(new Object[]{dComputeCargaHpWatts}, 1)), " W reales (con esa eficiencia)") : "");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvEquivalenciaHp");
            throw null;
        }
    }

    // Splits the consumption into the basic, intermediate and excess tiers and prices each one
    public static DesgloseCosto buildDesglose(double d, double d2, double d3, double d4, double d5, double d6) {
        // The parameters are the consumption d, then price and limit pairs: d2 prices the basic
        // quantity, which is bounded by 0 and d3; d4 prices the intermediate quantity; d5 is the
        // upper limit of that tier; d6 prices everything above d5.
        double dCoerceIn = nd.d_2.g(d, 0.0d, d3);
        // The intermediate quantity starts from what lies past d3, and its upper bound d5 − d3 is
        // floored at zero by Math.max, so a d5 below d3 never produces a negative bound.
        double dCoerceIn2 = nd.d_2.g(d - d3, 0.0d, Math.max(0.0d, d5 - d3));
        // Excess is measured from d5, not d3; for example 600 kWh with d5 = 280 gives 320 kWh, and
        // any d at or below d5 gives 0.
        double dMax = Math.max(0.0d, d - d5);
        double d7 = dCoerceIn * d2;
        double d8 = dCoerceIn2 * d4;
        double d9 = dMax * d6;
        // The total adds the three unrounded amounts, while each text line rounds its own amount
        // to cents, so the displayed line amounts can differ from the total by a cent.
        double d10 = d7 + d8 + d9;
        // The Básico line is always written, even for 0 kWh; kWh appear with no decimals, prices
        // with three and amounts with two, all in the default locale.
        StringBuilder sbM = o_2.h("Básico: ", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(dCoerceIn)}, 1)), " kWh x $", String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1)), " = $");
        sbM.append(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d7)}, 1)));
        // The Intermedio line appears only for a positive intermediate quantity.
        if (dCoerceIn2 > 0.0d) {
            sbM.append(o_2.h("\nIntermedio: ", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(dCoerceIn2)}, 1)), " kWh x $", String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(d4)}, 1)), " = $") + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d8)}, 1)));
        }
        // The Excedente line appears only for a positive excess, e.g. 320 kWh at a price of 3.0
        // adds 960.00.
        if (dMax > 0.0d) {
            sbM.append(o_2.h("\nExcedente: ", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(dMax)}, 1)), " kWh x $", String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(d6)}, 1)), " = $") + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d9)}, 1)));
        }
        String string = sbM.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The DesgloseCosto holds the breakdown text and the tier total; no fixed charge enters
        // this sum, because none is a parameter.
        return new DesgloseCosto(string, d10);
    }

    /**
     * Copies one tariff into the six tier fields using the same formats the user sees; throws if
     * onCreate has not bound those fields yet.
     */
    public static final void fillTarifaFields(CalcConsumoCfeActivity calcConsumoCfeActivity, TarifaCfeInfo tarifaCfeInfo) {
        TextInputEditText textInputEditText = calcConsumoCfeActivity.etPrecioBasico;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrecioBasico");
            throw null;
        }
        textInputEditText.setText(String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(tarifaCfeInfo.precioBasico)}, 1)));
        TextInputEditText textInputEditText2 = calcConsumoCfeActivity.etBasicoHastaKwh;
        if (textInputEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etBasicoHastaKwh");
            throw null;
        }
        // kWh limits are written with no decimals, so a fractional limit such as 150.6 appears as
        // "151", and that rounded text is what is later read back from the field.
        textInputEditText2.setText(String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(tarifaCfeInfo.basicoHastaKwh)}, 1)));
        TextInputEditText textInputEditText3 = calcConsumoCfeActivity.etPrecioIntermedio;
        if (textInputEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrecioIntermedio");
            throw null;
        }
        textInputEditText3.setText(String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(tarifaCfeInfo.precioIntermedio)}, 1)));
        TextInputEditText textInputEditText4 = calcConsumoCfeActivity.etIntermedioHastaKwh;
        if (textInputEditText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etIntermedioHastaKwh");
            throw null;
        }
        textInputEditText4.setText(String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(tarifaCfeInfo.intermedioHastaKwh)}, 1)));
        TextInputEditText textInputEditText5 = calcConsumoCfeActivity.etPrecioExcedente;
        if (textInputEditText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPrecioExcedente");
            throw null;
        }
        textInputEditText5.setText(String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(tarifaCfeInfo.precioExcedente)}, 1)));
        TextInputEditText textInputEditText6 = calcConsumoCfeActivity.etCargoFijo;
        if (textInputEditText6 != null) {
            // The fixed charge is written with two decimals and is the last of the six fields to
            // change.
            textInputEditText6.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(tarifaCfeInfo.cargoFijo)}, 1)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etCargoFijo");
            throw null;
        }
    }
}

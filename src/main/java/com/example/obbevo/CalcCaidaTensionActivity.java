/*
 * Sizes a conductor by voltage drop and ampacity. onCreate binds the layout's inputs and result
 * views, fills the insulation, conduit, limit and conductor spinners from arrays built in the
 * constructor, and wires the system and material toggles and the calculate button to listeners.
 * The constructor's tables are keyed by conductor size string and are read by computeVoltageDrop.
 * That method derates a base ampacity for ambient temperature and grouping, caps small sizes, and
 * then computes the drop from resistance, reactance and power factor. drawVoltageGauge renders a
 * value on a 0–5 scale into the gauge rows, and populateConductorSpinner rebuilds the list of size
 * choices.
 */
package com.example.obbevo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.ui2.ActivityUtils;
import app.ui2.AmpacityTable;
import app.ui2.CalcCaidaTensionListener;
import app.ui2.CalibreData;
import app.ui2.Evaluation;

import com.google.android.material.button.MaterialButton;
import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import h.i;

import h6.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import nd.d_2;

import pb.g_2;

import qb.h_2;
import qb.j;
import qb.w_2;

/**
 * The view fields below are only assigned in onCreate from findViewById, so they stay null until
 * onCreate has run and cannot be read from the constructor.
 */
public final class CalcCaidaTensionActivity extends i {
    public static final int $stable = 0;
    public LinearLayout systemToggle;
    public LinearLayout materialToggle;
    public MaterialButton monoButton;
    public MaterialButton triButton;
    public MaterialButton copperButton;
    public MaterialButton aluminumButton;
    public TextInputEditText voltageInput;
    public TextInputEditText currentInput;
    public TextInputEditText lengthInput;
    public Switch continuousLoadSwitch;
    public Spinner insulationSpinner;
    public Spinner conduitSpinner;
    public TextInputEditText ambientTempInput;
    public TextInputEditText groupedConductorsInput;
    public Spinner limitSpinner;
    public TextInputEditText powerFactorInput;
    public Spinner conductorSpinner;
    public LinearLayout resultLayout;
    public LinearLayout statusLayout;
    public TextView percentageText;
    public TextView statusText;
    public TextView conductorResultText;
    public TextView voltageDropText;
    public TextView ampacityResultText;
    public TextView neutralText;
    public TextView groundText;
    public TextView noteText;
    public TextView sourceVoltageText;
    public TextView loadVoltageText;
    public View circuitLine;
    public TextView circuitLabel;
    public LinearLayout gaugeFill;
    public LinearLayout gaugeTick;
    public TextView gaugeLabel;
    /**
     * Sizes are ordered from the smallest conductor to the largest, and each string is a key in
     * impedanceTable and the ampacity tables, so these strings must stay identical to the row
     * labels used in the constructor.
     */
    public final List<String> conductorSizes = qb.i.l0(new String[]{"14", "12", "10", "8", "6", "4", "3", "2", "1", "1/0", "2/0", "3/0", "4/0", "250", "300", "350", "400"});
    /**
     * Read back as a Map from size string to CalibreData for resistance and reactance; it holds
     * one row for each entry of conductorSizes.
     */
    public final Object impedanceTable;
    /**
     * Copper ampacities used for conduit indices 0 to 2, looked up first by size and then by
     * insulation rating.
     */
    public final Object ampacityTableA;
    /**
     * Aluminum ampacities, used for every conduit type including free air; it has no "14" row, so
     * a 14 lookup yields null and an ampacity of 0.
     */
    public final Object ampacityTableB;
    /**
     * Copper free-air ampacities, used only when the conduit index is 3.
     */
    public final Object ampacityTableC;
    public final List<Integer> breakerRatings;
    /**
     * Indices 0, 1 and 2 stand for the 60, 75 and 90 °C ratings that computeVoltageDrop branches
     * on.
     */
    public final String[] insulationTypes;
    /**
     * Position matters: computeVoltageDrop treats index 1 as aluminum conduit for resistance,
     * index 2 as steel for both reactance and resistance, index 3 as free air, and index 0 as PVC.
     */
    public final String[] conduitTypes;
    public final String[] limitTypes;
    /**
     * Index-aligned with limitTypes: branch circuit 3 %, feeder 2 %, combined 5 %.
     */
    public final double[] limitPercents;

    /**
     * Builds the lookup tables once per activity instance; the view fields are left for onCreate.
     */
    public CalcCaidaTensionActivity() {
        // Reactance (non-magnetic / steel conduit) and resistance per conduit type, copper then aluminum
        g_2[] impedanceRows = new g_2[17];
        // Size 14 has null aluminum resistances, and computeVoltageDrop then substitutes the
        // copper value of the same conduit type.
        impedanceRows[0] = new g_2("14", new CalibreData(0.19, 0.24, 10.2, 10.2, 10.2, null, null, null));
        impedanceRows[1] = new g_2("12", new CalibreData(0.177, 0.223, 6.6, 6.6, 6.6, 10.5, 10.5, 10.5));
        impedanceRows[2] = new g_2("10", new CalibreData(0.164, 0.207, 3.9, 3.9, 3.9, 6.6, 6.6, 6.6));
        impedanceRows[3] = new g_2("8", new CalibreData(0.171, 0.213, 2.56, 2.56, 2.56, 4.3, 4.3, 4.3));
        impedanceRows[4] = new g_2("6", new CalibreData(0.167, 0.21, 1.61, 1.61, 1.61, 2.66, 2.66, 2.66));
        impedanceRows[5] = new g_2("4", new CalibreData(0.157, 0.197, 1.02, 1.02, 1.02, 1.67, 1.67, 1.67));
        impedanceRows[6] = new g_2("3", new CalibreData(0.154, 0.194, 0.82, 0.82, 0.82, 1.31, 1.35, 1.31));
        // From size 2 upward the copper resistance columns differ by conduit type; below that the
        // three copper columns are equal, so the conduit type only changes reactance there.
        impedanceRows[7] = new g_2("2", new CalibreData(0.148, 0.187, 0.62, 0.66, 0.66, 1.05, 1.05, 1.05));
        impedanceRows[8] = new g_2("1", new CalibreData(0.151, 0.187, 0.49, 0.52, 0.52, 0.82, 0.85, 0.82));
        impedanceRows[9] = new g_2("1/0", new CalibreData(0.144, 0.18, 0.39, 0.43, 0.39, 0.66, 0.69, 0.66));
        impedanceRows[10] = new g_2("2/0", new CalibreData(0.141, 0.177, 0.33, 0.33, 0.33, 0.52, 0.52, 0.52));
        impedanceRows[11] = new g_2("3/0", new CalibreData(0.138, 0.171, 0.253, 0.269, 0.259, 0.43, 0.43, 0.43));
        impedanceRows[12] = new g_2("4/0", new CalibreData(0.135, 0.167, 0.203, 0.22, 0.207, 0.33, 0.36, 0.33));
        impedanceRows[13] = new g_2("250", new CalibreData(0.135, 0.171, 0.171, 0.187, 0.177, 0.279, 0.295, 0.282));
        impedanceRows[14] = new g_2("300", new CalibreData(0.135, 0.167, 0.144, 0.161, 0.148, 0.233, 0.249, 0.236));
        impedanceRows[15] = new g_2("350", new CalibreData(0.131, 0.164, 0.125, 0.141, 0.128, 0.2, 0.217, 0.207));
        impedanceRows[16] = new g_2("400", new CalibreData(0.131, 0.161, 0.108, 0.125, 0.115, 0.177, 0.194, 0.18));
        // The result is later cast to Map and queried with get(size), so the row labels here must
        // match conductorSizes exactly.
        this.impedanceTable = w_2.B0(impedanceRows);

        // Copper in conduit: ampacity at 60/75/90 °C
        g_2[] copperConduitRows = new g_2[17];
        copperConduitRows[0] = new g_2("14", new AmpacityTable(15, 20, 25));
        copperConduitRows[1] = new g_2("12", new AmpacityTable(20, 25, 30));
        copperConduitRows[2] = new g_2("10", new AmpacityTable(30, 35, 40));
        copperConduitRows[3] = new g_2("8", new AmpacityTable(40, 50, 55));
        copperConduitRows[4] = new g_2("6", new AmpacityTable(55, 65, 75));
        copperConduitRows[5] = new g_2("4", new AmpacityTable(70, 85, 95));
        copperConduitRows[6] = new g_2("3", new AmpacityTable(85, 100, 115));
        copperConduitRows[7] = new g_2("2", new AmpacityTable(95, 115, 130));
        copperConduitRows[8] = new g_2("1", new AmpacityTable(110, 130, 145));
        copperConduitRows[9] = new g_2("1/0", new AmpacityTable(125, 150, 170));
        copperConduitRows[10] = new g_2("2/0", new AmpacityTable(145, 175, 195));
        copperConduitRows[11] = new g_2("3/0", new AmpacityTable(165, 200, 225));
        copperConduitRows[12] = new g_2("4/0", new AmpacityTable(195, 230, 260));
        copperConduitRows[13] = new g_2("250", new AmpacityTable(215, 255, 290));
        copperConduitRows[14] = new g_2("300", new AmpacityTable(240, 285, 320));
        copperConduitRows[15] = new g_2("350", new AmpacityTable(260, 310, 350));
        copperConduitRows[16] = new g_2("400", new AmpacityTable(280, 335, 380));
        this.ampacityTableA = w_2.B0(copperConduitRows);

        // Aluminum: ampacity at 60/75/90 °C
        g_2[] aluminumRows = new g_2[16];
        aluminumRows[0] = new g_2("12", new AmpacityTable(15, 20, 25));
        aluminumRows[1] = new g_2("10", new AmpacityTable(25, 30, 35));
        aluminumRows[2] = new g_2("8", new AmpacityTable(35, 40, 45));
        aluminumRows[3] = new g_2("6", new AmpacityTable(40, 50, 55));
        aluminumRows[4] = new g_2("4", new AmpacityTable(55, 65, 75));
        aluminumRows[5] = new g_2("3", new AmpacityTable(65, 75, 85));
        aluminumRows[6] = new g_2("2", new AmpacityTable(75, 90, 100));
        aluminumRows[7] = new g_2("1", new AmpacityTable(85, 100, 115));
        aluminumRows[8] = new g_2("1/0", new AmpacityTable(100, 120, 135));
        aluminumRows[9] = new g_2("2/0", new AmpacityTable(115, 135, 150));
        aluminumRows[10] = new g_2("3/0", new AmpacityTable(130, 155, 175));
        aluminumRows[11] = new g_2("4/0", new AmpacityTable(150, 180, 205));
        aluminumRows[12] = new g_2("250", new AmpacityTable(170, 205, 230));
        aluminumRows[13] = new g_2("300", new AmpacityTable(195, 230, 260));
        aluminumRows[14] = new g_2("350", new AmpacityTable(210, 250, 280));
        aluminumRows[15] = new g_2("400", new AmpacityTable(225, 270, 305));
        this.ampacityTableB = w_2.B0(aluminumRows);

        // Copper in free air: ampacity at 60/75/90 °C
        g_2[] copperFreeAirRows = new g_2[17];
        copperFreeAirRows[0] = new g_2("14", new AmpacityTable(25, 30, 35));
        copperFreeAirRows[1] = new g_2("12", new AmpacityTable(30, 35, 40));
        copperFreeAirRows[2] = new g_2("10", new AmpacityTable(40, 50, 55));
        copperFreeAirRows[3] = new g_2("8", new AmpacityTable(60, 70, 80));
        copperFreeAirRows[4] = new g_2("6", new AmpacityTable(80, 95, 105));
        copperFreeAirRows[5] = new g_2("4", new AmpacityTable(105, 125, 140));
        copperFreeAirRows[6] = new g_2("3", new AmpacityTable(120, 145, 165));
        copperFreeAirRows[7] = new g_2("2", new AmpacityTable(140, 170, 190));
        copperFreeAirRows[8] = new g_2("1", new AmpacityTable(165, 195, 220));
        copperFreeAirRows[9] = new g_2("1/0", new AmpacityTable(195, 230, 260));
        copperFreeAirRows[10] = new g_2("2/0", new AmpacityTable(225, 265, 300));
        copperFreeAirRows[11] = new g_2("3/0", new AmpacityTable(260, 310, 350));
        copperFreeAirRows[12] = new g_2("4/0", new AmpacityTable(300, 360, 405));
        copperFreeAirRows[13] = new g_2("250", new AmpacityTable(340, 405, 455));
        copperFreeAirRows[14] = new g_2("300", new AmpacityTable(375, 445, 500));
        copperFreeAirRows[15] = new g_2("350", new AmpacityTable(420, 505, 570));
        copperFreeAirRows[16] = new g_2("400", new AmpacityTable(455, 545, 615));
        this.ampacityTableC = w_2.B0(copperFreeAirRows);

        this.breakerRatings = qb.i.l0(new Integer[]{10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 70, 80, 90, 100});
        this.insulationTypes = new String[]{"60°C (TW)", "75°C (THW / THWN)", "90°C (THHN / XHHW)"};
        this.conduitTypes = new String[]{"Tubería PVC", "Tubería Aluminio", "Tubería Acero", "Aire libre (charola / directo)"};
        this.limitTypes = new String[]{"Circuito derivado (máx. 3%)", "Alimentador (máx. 2%)", "Combinado total (máx. 5%)"};
        this.limitPercents = new double[]{3.0, 2.0, 5.0};
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // beforeCreate runs before super.onCreate and afterSetContentView right after
        // setContentView; the findViewById calls below need the layout set first or they return
        // null.
        ActivityUtils.beforeCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_calc_caida_tension);
        ActivityUtils.afterSetContentView(this);
        systemToggle = (LinearLayout) findViewById(R.id.toggleSistema);
        materialToggle = (LinearLayout) findViewById(R.id.toggleMaterial);
        monoButton = (MaterialButton) findViewById(R.id.btnSistemaMono);
        triButton = (MaterialButton) findViewById(R.id.btnSistemaTri);
        copperButton = (MaterialButton) findViewById(R.id.btnMaterialCobre);
        aluminumButton = (MaterialButton) findViewById(R.id.btnMaterialAluminio);
        voltageInput = (TextInputEditText) findViewById(R.id.etTensionV);
        currentInput = (TextInputEditText) findViewById(R.id.etCorrienteA);
        lengthInput = (TextInputEditText) findViewById(R.id.etLongitudM);
        continuousLoadSwitch = (Switch) findViewById(R.id.switchCargaContinua);
        insulationSpinner = (Spinner) findViewById(R.id.spinnerAislamiento);
        conduitSpinner = (Spinner) findViewById(R.id.spinnerCanalizacion);
        ambientTempInput = (TextInputEditText) findViewById(R.id.etTemperaturaAmbiente);
        groupedConductorsInput = (TextInputEditText) findViewById(R.id.etConductoresAgrupados);
        limitSpinner = (Spinner) findViewById(R.id.spinnerLimite);
        TextInputLayout powerFactorLayout = (TextInputLayout) findViewById(R.id.tilFactorPotencia);
        powerFactorInput = (TextInputEditText) findViewById(R.id.etFactorPotencia);
        conductorSpinner = (Spinner) findViewById(R.id.spinnerCalibreEvaluar);
        resultLayout = (LinearLayout) findViewById(R.id.layoutResultadoCaidaTension);
        statusLayout = (LinearLayout) findViewById(R.id.layoutEstadoCaidaTension);
        percentageText = (TextView) findViewById(R.id.tvPorcentajeCt);
        statusText = (TextView) findViewById(R.id.tvEstadoCt);
        conductorResultText = (TextView) findViewById(R.id.tvCalibreResultado);
        voltageDropText = (TextView) findViewById(R.id.tvVoltsCaida);
        ampacityResultText = (TextView) findViewById(R.id.tvAmpacidadResultado);
        neutralText = (TextView) findViewById(R.id.tvCalibreNeutro);
        groundText = (TextView) findViewById(R.id.tvCalibreTierra);
        noteText = (TextView) findViewById(R.id.tvNotaCaidaTension);
        sourceVoltageText = (TextView) findViewById(R.id.tvTensionFuente);
        loadVoltageText = (TextView) findViewById(R.id.tvTensionCarga);
        circuitLine = findViewById(R.id.lineaDiagramaCircuito);
        circuitLabel = (TextView) findViewById(R.id.tvEtiquetaDiagramaCircuito);
        gaugeFill = (LinearLayout) findViewById(R.id.llGaugeFill);
        gaugeTick = (LinearLayout) findViewById(R.id.llGaugeTick);
        gaugeLabel = (TextView) findViewById(R.id.tvGaugeEtiqueta);

        ArrayAdapter<String> insulationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, insulationTypes);
        insulationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        insulationSpinner.setAdapter(insulationAdapter);
        // Preselects index 1, the 75 °C rating; the conduit and limit spinners keep the default
        // position 0, which is PVC and the 3 % branch-circuit limit.
        insulationSpinner.setSelection(1);

        ArrayAdapter<String> conduitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, conduitTypes);
        conduitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        conduitSpinner.setAdapter(conduitAdapter);

        ArrayAdapter<String> limitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, limitTypes);
        limitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limitSpinner.setAdapter(limitAdapter);

        // Starts with 14 AWG included in the size list.
        populateConductorSpinner(true);

        View highlightSistema = findViewById(R.id.highlightSistema);
        View highlightMaterial = findViewById(R.id.highlightMaterial);
        // Each toggle gets its two buttons and its own CalcCaidaTensionListener, built with 0 for
        // the system toggle and 1 for the material toggle.
        ActivityUtils.setupToggle(systemToggle, highlightSistema, qb.i.l0(new MaterialButton[]{monoButton, triButton}),
                R.id.btnSistemaMono, new CalcCaidaTensionListener(this, 0));
        ActivityUtils.setupToggle(materialToggle, highlightMaterial, qb.i.l0(new MaterialButton[]{copperButton, aluminumButton}),
                R.id.btnMaterialCobre, new CalcCaidaTensionListener(this, 1));
        ((TextView) findViewById(R.id.btnCalcularCaidaTension)).setOnClickListener(new ScreenClickListener(this, 5));
    }

    // Fills the conductor spinner; 14 AWG is left out when it is not offered
    public final void populateConductorSpinner(boolean optionalAwg14) {
        List<String> sizes = conductorSizes;
        // When 14 is excluded, a new list is built so the shared conductorSizes list is left
        // untouched; order is kept, so "12" becomes the first size.
        if (!optionalAwg14) {
            ArrayList<String> filtered = new ArrayList<>();
            for (String size : sizes) {
                if (!"14".equals(size)) {
                    filtered.add(size);
                }
            }
            sizes = filtered;
        }

        Collection<String> header = (Collection<String>) a_2.E("Sugerir el calibre mínimo (recomendado)");
        ArrayList<String> labels = new ArrayList<>(j.q0(sizes, 10));
        for (String size : sizes) {
            // Each label is the size plus " AWG/kcmil", e.g. "1/0 AWG/kcmil"; the tables are keyed
            // by the bare size string, not by this label.
            labels.add(size + " AWG/kcmil");
        }
        List<String> options = h_2.U0(header, labels);
        // A new adapter replaces any earlier one on each call, so calling this again resets the
        // spinner's choices.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        conductorSpinner.setAdapter(adapter);
    }

    // Draws the 0–5 % gauge: a colored fill bar and a white marker tick
    public final void drawVoltageGauge(double upToVoltage, double markerVoltage, String fillColor) {
        // density converts the dp sizes used below (7 dp corner radius, 2 dp tick) into pixels.
        float density = getResources().getDisplayMetrics().density;
        // Children are removed first, so each call redraws from scratch instead of stacking views.
        gaugeFill.removeAllViews();
        // The fill view and the empty view split the row by layout weight in the ratio filled :
        // remaining, so no pixel math is needed; if d_2.g gives 4.5, weights 4.5 and 0.5 give the
        // fill 90 % of the row.
        double filled = d_2.g(upToVoltage, 0.0, 5.0);
        double remaining = 5.0 - filled;
        // Floors the empty part's weight at 0.001 so it keeps a positive weight when the fill
        // reaches 5.
        if (remaining < 0.001) {
            remaining = 0.001;
        }

        View fillView = new View(this);
        GradientDrawable drawable = new GradientDrawable();
        // fillColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException.
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius(7.0F * density);
        fillView.setBackground(drawable);
        // Width 0 plus a weight, with height -1 (MATCH_PARENT), makes LinearLayout share the
        // horizontal space by weight.
        gaugeFill.addView(fillView, new LinearLayout.LayoutParams(0, -1, (float) filled));
        gaugeFill.addView(new View(this), new LinearLayout.LayoutParams(0, -1, (float) remaining));

        gaugeTick.removeAllViews();
        double marker = d_2.g(markerVoltage, 0.0, 5.0);
        // Both spacers around the tick are floored at 0.001, so the tick sits at marker/5 of the
        // free width; a marker of 3 gives weights 3 and 2 and places it 60 % across.
        double left = marker < 0.001 ? 0.001 : marker;
        double right = 5.0 - marker;
        if (right < 0.001) {
            right = 0.001;
        }

        // 2 dp is truncated to int and would become 0 at densities below 0.5, so it is raised to 1
        // px to keep the tick visible.
        int tickPx = (int) (2 * density);
        if (tickPx < 1) {
            tickPx = 1;
        }

        gaugeTick.addView(new View(this), new LinearLayout.LayoutParams(0, -1, (float) left));
        View tickView = new View(this);
        // -1 is 0xFFFFFFFF, opaque white.
        tickView.setBackgroundColor(-1);
        // The tick has a fixed pixel width and no weight, so the two spacers only share the width
        // that is left.
        gaugeTick.addView(tickView, new LinearLayout.LayoutParams(tickPx, -1));
        gaugeTick.addView(new View(this), new LinearLayout.LayoutParams(0, -1, (float) right));
    }

    /**
     * Evaluates one conductor size, testing adjusted ampacity against requiredAmpacity and the
     * percentage drop against limitPct, and returns both verdicts with the numbers.
     * insulationTempC matches 60 or 75 exactly, and any other value uses the 90 °C column.
     * conduitIdx follows the order of conduitTypes. cosPhi must lie in [-1, 1] for acos to be
     * defined.
     */
    public final Evaluation computeVoltageDrop(String calibre, boolean isCopper, boolean isThreePhase, int conduitIdx,
            int insulationTempC, double ambientC, double current, double requiredAmpacity, int grouped,
            double length, double voltage, double limitPct, double cosPhi) {
        // Index 3 switches copper to the free-air table, while aluminum uses the same table either
        // way.
        boolean freeAir = conduitIdx == 3;
        AmpacityTable base;
        if (freeAir) {
            base = (AmpacityTable) ((Map) (isCopper ? this.ampacityTableC : this.ampacityTableB)).get(calibre);
        } else {
            base = (AmpacityTable) ((Map) (isCopper ? this.ampacityTableA : this.ampacityTableB)).get(calibre);
        }

        Integer baseAt;
        if (insulationTempC == 60) {
            baseAt = base == null ? null : Integer.valueOf(base.ampacity60);
        } else if (insulationTempC == 75) {
            baseAt = base == null ? null : Integer.valueOf(base.ampacity75);
        } else {
            baseAt = base == null ? null : Integer.valueOf(base.ampacity90);
        }
        // A size missing from the selected table gives 0, as with aluminum "14", so ampacidadOk is
        // false for any positive requiredAmpacity.
        int effectiveBaseAmpacity = baseAt != null ? baseAt : 0;

        // Ambient bands include their upper edge: 30.0 falls in row 1 (factor 1.0), while 30.1
        // falls in row 2.
        int row = ambientC <= 25.0 ? 0
                : (ambientC <= 30.0 ? 1
                : (ambientC <= 35.0 ? 2
                : (ambientC <= 40.0 ? 3
                : (ambientC <= 45.0 ? 4 : 5))));

        double[] t60 = new double[]{1.08, 1.0, 0.91, 0.82, 0.71, 0.58};
        double[] t75 = new double[]{1.05, 1.0, 0.94, 0.88, 0.82, 0.75};
        double[] t90 = new double[]{1.04, 1.0, 0.96, 0.91, 0.87, 0.82};

        // Worked example: copper "12" in PVC at 75 °C, 35 °C ambient and 4 grouped conductors
        // gives 25 × 0.94 × 0.80 = 18.8 A, which is below the 20 A cap.
        double correctionTemp = (insulationTempC == 60) ? t60[row]
                : (insulationTempC == 75) ? t75[row]
                : t90[row];

        // Up to 3 conductors need no derating, and counts of 0 or below also fall in this first
        // band.
        double correctionGroup = (grouped <= 3) ? 1.0
                : ((grouped <= 6) ? 0.80
                : ((grouped <= 9) ? 0.70
                : ((grouped <= 20) ? 0.50
                : ((grouped <= 30) ? 0.45
                : ((grouped <= 40) ? 0.40 : 0.35)))));

        double adjustedAmpacity = effectiveBaseAmpacity * correctionTemp * correctionGroup;

        // Overcurrent cap for small conductors
        Integer lim;
        // The cap can only lower the derated value: copper 14, 12 and 10 are capped at 15, 20 and
        // 30 A, and aluminum 12 and 10 at 15 and 25 A. For example, copper "12" in free air at 90
        // °C and 30 °C ambient gives 40 A, which becomes 20.
        if (isCopper) {
            switch (calibre) {
                case "10":
                    lim = 30;
                    break;
                case "12":
                    lim = 20;
                    break;
                case "14":
                    lim = 15;
                    break;
                default:
                    lim = null;
            }
        } else if ("12".equals(calibre)) {
            lim = 15;
        } else if ("10".equals(calibre)) {
            lim = 25;
        } else {
            lim = null;
        }

        if (lim != null) {
            adjustedAmpacity = Math.min(adjustedAmpacity, (double) lim);
        }

        // ampacity is truncated, so 18.8 becomes 18, but the pass test compares the unrounded
        // value, so 18.8 passes a requirement of 18.5.
        int ampacity = (int) adjustedAmpacity;
        boolean ampacidadOk = adjustedAmpacity >= requiredAmpacity;
        CalibreData data = (CalibreData) ((Map) this.impedanceTable).get(calibre);

        // Resistance by conduit type; aluminum falls back to the copper value when it has none
        double r = data.rCuPvc;
        // Indices 0 (PVC) and 3 (free air) both use the PVC column, index 1 uses the
        // aluminum-conduit column and index 2 the steel column. For aluminum "14", the null
        // aluminum values make each branch fall back to the copper value, e.g. 10.2 in PVC.
        if (!freeAir && conduitIdx != 0) {
            if (conduitIdx == 1) {
                if (!isCopper) {
                    Double alAluminio = data.rAlAluminio;
                    r = alAluminio != null ? alAluminio : data.rCuAluminio;
                } else {
                    r = data.rCuAluminio;
                }
            } else if (!isCopper) {
                Double alAcero = data.rAlAcero;
                r = alAcero != null ? alAcero : data.rCuAcero;
            } else {
                r = data.rCuAcero;
            }
        } else if (!isCopper) {
            Double alPvc = data.rAlPvc;
            if (alPvc != null) {
                r = alPvc;
            }
        }

        // Only steel conduit (index 2) uses the magnetic reactance; PVC, aluminum conduit and free
        // air all use the non-magnetic value.
        double x = (conduitIdx == 2) ? data.xlAcero : data.xlNoMagnetico;

        // sin φ taken through acos is never negative, so reactance can only add to the impedance.
        // A cosPhi of 1 gives sin 0 and a purely resistive drop, while a value outside [-1, 1]
        // makes acos return NaN.
        double sinPhi = Math.sin(Math.acos(cosPhi));
        // Effective impedance R cos φ + X sin φ; for copper "12" in PVC at cos φ 0.9 this is 6.6 ×
        // 0.9 + 0.177 × 0.436 ≈ 6.017.
        double impedance = r * cosPhi + x * sinPhi;

        // Single phase counts the out-and-back path with a factor of 2, and three phase uses √3;
        // table values apply per 1000 units of length. With length 30, current 16 and Z 6.017,
        // single phase gives 2 × 30 × 6.017 × 16 / 1000 ≈ 5.78 V, and three phase gives 0.03 × √3
        // × 16 × 6.017 ≈ 5.00 V.
        double caidaV = !isThreePhase
                ? 2 * length * impedance * current / 1000.0
                : (length / 1000.0) * (Math.sqrt(3.0) * current) * impedance;

        // At 127 V the 5.78 V single-phase drop is about 4.55 %, which fails a 3 % limit but
        // passes 5 %. A voltage of 0 gives an infinite or NaN percentage, and caidaOk comes out
        // false.
        double porcentaje = 100.0 * caidaV / voltage;
        boolean caidaOk = porcentaje <= limitPct;

        // The second argument is true only when both the drop and the ampacity pass; ampacity is
        // the truncated adjusted value.
        return new Evaluation(calibre, caidaOk && ampacidadOk, caidaOk, ampacidadOk, porcentaje, caidaV, ampacity);
    }
}

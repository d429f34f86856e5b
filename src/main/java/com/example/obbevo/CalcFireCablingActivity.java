/*
 * Screen for sizing fire-alarm cabling: it keeps a fixed catalog of eight control panels, plus
 * tables of wire resistance per gauge and appliance current per type, and fills dropdowns from
 * them. The constructor builds the catalog and tables. onCreate then resolves every required view
 * into binding, fills the dropdowns, and attaches listener objects that receive this activity.
 * ctrlNacModelSpinners reads binding, so it only works after onCreate has finished. findWireGauge
 * tries gauges from the highest resistance entry down and returns the first one whose round-trip
 * drop, at the given length and current, stays within the limit.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import app.ui2.ScreenClickListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import h.i;

import h6.ListFactory;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import qb.ArraysKt;
import qb.CollectionsKt;
import qb.IterablesKt;
import qb.MapsKt;

import app.ui2.ActivityUtils;
import app.ui2.AnnunciatorModel;
import app.ui2.CablingItemClickListener;
import app.ui2.PanelModel;

import app.ui3.FireSystemViews;

/**
 * The catalog and both lookup tables are instance fields built in the constructor, so each
 * activity instance builds its own copies when it is created.
 */
public final class CalcFireCablingActivity extends i {
    public static final int DEFAULT_INDEX = 0;
    public static final int STABLE_FLAGS = 0;

    /**
     * Assigned only on the success path of onCreate. It stays null before that, and also stays
     * null if a required view is missing and creation throws.
     */
    public FireSystemViews binding;

    /**
     * Catalog in the order the brand dropdown is built from. onCreate reads each entry's brand
     * field.
     */
    public final List<PanelModel> panels;
    /**
     * Declared as Object but holds a Map with Integer gauge keys and Double values. Every reader
     * must cast, as findWireGauge does with Map and then Number.
     */
    public final Object awgOhmsPerKm;
    /**
     * Also declared as Object. Its key set becomes the options of all eight NAC type dropdowns, so
     * renaming a key renames the option shown to the user.
     */
    public final Object nacCurrents;

    /**
     * Builds everything eagerly and touches no views, so it runs before onCreate without a window
     * or layout.
     */
    public CalcFireCablingActivity() {
        // Each panel gets a freshly built annunciator list and module map even where the contents
        // repeat. No two PanelModel instances share these collections.
        List annunciators1 = ArraysKt.l0(new AnnunciatorModel[]{new AnnunciatorModel("ANN-80", 0.04), new AnnunciatorModel("ANN-100", 0.04)});
        Map modules1 = MapsKt.A0(new Pair("CMF-300", 3.0));
        // Arguments are positional. The first is the brand that onCreate reads back as
        // panel.brand, the second the model name, and several later ones are null for this entry.
        // The closing int differs between entries and is passed through unchanged.
        PanelModel panelModel = new PanelModel("FIRE-LITE", "ES-50X", null, null, annunciators1, 50, 50, null, 2, 2.5, 2.5, "LiteSpeed: NO usar cable blindado.", modules1, 397820);
        List annunciators2 = ArraysKt.l0(new AnnunciatorModel[]{new AnnunciatorModel("ANN-80", 0.04), new AnnunciatorModel("ANN-100", 0.04)});
        Map modules2 = MapsKt.A0(new Pair("CMF-300", 3.0));
        PanelModel panelModel2 = new PanelModel("FIRE-LITE", "ES-200X", null, null, annunciators2, 198, 198, null, 4, 3.0, 6.0, "LiteSpeed: Se recomienda 18AWG trenzado.", modules2, 397820);
        List annunciators3 = ArraysKt.l0(new AnnunciatorModel[]{new AnnunciatorModel("ANN-80", 0.04), new AnnunciatorModel("ANN-100", 0.04)});
        Map modules3 = MapsKt.A0(new Pair("CMF-300", 3.0));
        // Unlike the two entries before it, this one passes a non-null eighth argument and two
        // different ints (636 and 318) where those pass equal values.
        PanelModel panelModel3 = new PanelModel("FIRE-LITE", "ES-1000X", null, null, annunciators3, 636, 318, "ES-1000XP", 4, 3.0, 6.0, "Soporta 2 lazos LiteSpeed.", modules3, 393724);
        List annunciators4 = ArraysKt.l0(new AnnunciatorModel[]{new AnnunciatorModel("FDU-80", 0.064), new AnnunciatorModel("LCD-80", 0.064)});
        Map modules4 = MapsKt.A0(new Pair("FCM-1", 3.0));
        PanelModel panelModel4 = new PanelModel("NOTIFIER", "NFS-320", "FlashScan", null, annunciators4, 318, 318, null, 4, 3.0, 6.0, "Lazo \u00fanico fijo.", modules4, 397816);
        // From here on, the single annunciator is wrapped with ListFactory instead of the array
        // helper used for the first four entries.
        final List annunciators5 = ListFactory.singletonList(new AnnunciatorModel("FPE-1000-LCD", 0.1));
        // Passes null for the modules map, as the seventh and eighth entries also do. Code reading
        // modules from a PanelModel can therefore meet null.
        PanelModel panelModel5 = new PanelModel("BOSCH", "AVENAR 2000", "LSN", "Teclado", annunciators5, 508, 127, "LSN 0300 A", 4, 2.5, 5.0, "Modular LSN.", null, 917752);
        final List annunciators6 = ListFactory.singletonList(new AnnunciatorModel("LCDUI", 0.05));
        final Map modules6 = MapsKt.A0(new Pair("SIGA-CC1", 2.0));
        final String notes6 = "Requiere m\u00f3dulo SA-SLC para el segundo lazo.";
        PanelModel panelModel6 = new PanelModel("EDWARDS", "iO500", "Signature", "Anunciador", annunciators6, 500, 250, "SA-SLC", 4, 3.75, 7.5, notes6, modules6, 262392);
        final List annunciators7 = ListFactory.singletonList(new AnnunciatorModel("4606-9101", 0.1));
        // The Spanish note tells the user that this panel's loop limit applies per segment between
        // isolators, and that the tool's resistance calculation does not apply to it the same way.
        // The trailing space inside the third argument is kept as given.
        PanelModel panelModel7 = new PanelModel("SIMPLEX", "4007ES", "IDNet+ ", "Anunciador", annunciators7, 250, 100, "IDNet+ Upgrade", 4, 2.0, 6.0, "Expandible de 100 a 250 puntos. AVISO: IDNet+ limita 10\u03a9 por segmento entre aisladores (18AWG, ~238m c/u), no un total de lazo \u2014 verifica cada segmento a mano, el c\u00e1lculo de resistencia de esta herramienta no aplica igual aqu\u00ed.", null, 917752);
        final List annunciators8 = ListFactory.singletonList(new AnnunciatorModel("FT2001", 0.12));
        PanelModel panelModel8 = new PanelModel("SIEMENS", "Cerberus PRO", "D-Loop", "Terminal", annunciators8, 504, 252, "FCL2001-U1", 4, 3.0, 6.0, "A\u00f1adir tarjetas para lazos adicionales.", null, 917752);
        // The first three entries share one brand. brandList in onCreate therefore holds it three
        // times before being passed through D0.
        this.panels = ArraysKt.l0(new PanelModel[]{panelModel, panelModel2, panelModel3, panelModel4, panelModel5, panelModel6, panelModel7, panelModel8});
        // Four gauges whose resistance falls as the gauge number falls, from 18 at 25.5 down to 12
        // at 6.3. findWireGauge iterates its own list of these same four keys, so a gauge added to
        // one list needs a matching entry in the other.
        this.awgOhmsPerKm = MapsKt.B0(new Pair[]{new Pair(18, 25.5), new Pair(16, 16.0), new Pair(14, 10.1), new Pair(12, 6.3)});
        // Three appliance types with currents 0.12, 0.1 and 0.03. The order in which the dropdowns
        // show them follows this map's iteration order.
        this.nacCurrents = MapsKt.B0(new Pair[]{new Pair("Sirena + Estrobo", 0.12), new Pair("Solo Estrobo", 0.1), new Pair("Solo Sirena", 0.03)});
    }

    /**
     * Inflates the layout and resolves each required child by id inside one labeled block. It then
     * builds binding and configures dropdowns and listeners; a missing id aborts creation with an
     * exception that names that id.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // ActivityUtils gets this activity both before super.onCreate and, through
        // afterContentSet, right after setContentView. The two hooks therefore bracket the
        // platform creation and the content setup, and moving either call changes what state they
        // see.
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attach set to false, so the returned view is the layout
        // root itself. It is later cast to ScrollView, and a different root type would throw
        // ClassCastException when binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_calc_fire_cabling, null, false);
        // Every lookup assigns id before calling findChildViewById. When a lookup breaks out, id
        // still holds the failing view's id for the message built after the block.
        int id;
        // Any null lookup breaks to the throw that follows the block. Only reaching the return at
        // the block's end avoids it.
        missingId: {
            id = R.id.btnCalculate;
            TextView btnCalculate = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCalculate == null) break missingId;
            id = R.id.cardAnnunciator;
            // Some views, like this card, are only checked for presence and never kept. The layout
            // must still contain them or creation fails, even though binding never holds them.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.cardResults;
            MaterialCardView cardResults = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardResults == null) break missingId;
            id = R.id.cardSolution;
            MaterialCardView cardSolution = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardSolution == null) break missingId;
            id = R.id.etAnnDist;
            TextInputEditText etAnnDist = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etAnnDist == null) break missingId;
            id = R.id.etAnnQty;
            TextInputEditText etAnnQty = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etAnnQty == null) break missingId;
            id = R.id.etControlModules;
            TextInputEditText etControlModules = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etControlModules == null) break missingId;
            id = R.id.etDetectors;
            TextInputEditText etDetectors = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etDetectors == null) break missingId;
            id = R.id.etIsolatorModules;
            TextInputEditText etIsolatorModules = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etIsolatorModules == null) break missingId;
            id = R.id.etMonitorModules;
            TextInputEditText etMonitorModules = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etMonitorModules == null) break missingId;
            id = R.id.etNacDist1;
            TextInputEditText etNacDist1 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist1 == null) break missingId;
            id = R.id.etNacDist2;
            TextInputEditText etNacDist2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist2 == null) break missingId;
            id = R.id.etNacDist3;
            TextInputEditText etNacDist3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist3 == null) break missingId;
            id = R.id.etNacDist4;
            TextInputEditText etNacDist4 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist4 == null) break missingId;
            id = R.id.etNacDist5;
            TextInputEditText etNacDist5 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist5 == null) break missingId;
            id = R.id.etNacDist6;
            TextInputEditText etNacDist6 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist6 == null) break missingId;
            id = R.id.etNacDist7;
            TextInputEditText etNacDist7 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist7 == null) break missingId;
            id = R.id.etNacDist8;
            TextInputEditText etNacDist8 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacDist8 == null) break missingId;
            id = R.id.etNacQty1;
            TextInputEditText etNacQty1 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty1 == null) break missingId;
            id = R.id.etNacQty2;
            TextInputEditText etNacQty2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty2 == null) break missingId;
            id = R.id.etNacQty3;
            TextInputEditText etNacQty3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty3 == null) break missingId;
            id = R.id.etNacQty4;
            TextInputEditText etNacQty4 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty4 == null) break missingId;
            id = R.id.etNacQty5;
            TextInputEditText etNacQty5 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty5 == null) break missingId;
            id = R.id.etNacQty6;
            TextInputEditText etNacQty6 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty6 == null) break missingId;
            id = R.id.etNacQty7;
            TextInputEditText etNacQty7 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty7 == null) break missingId;
            id = R.id.etNacQty8;
            TextInputEditText etNacQty8 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNacQty8 == null) break missingId;
            id = R.id.etSlcDistance;
            TextInputEditText etSlcDistance = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etSlcDistance == null) break missingId;
            id = R.id.fireSystemView;
            FireSystemView fireSystemView = (FireSystemView) ViewBindings.findChildViewById(view, id);
            if (fireSystemView == null) break missingId;
            id = R.id.rowCtrlNac1;
            LinearLayout rowCtrlNac1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac1 == null) break missingId;
            id = R.id.rowCtrlNac2;
            LinearLayout rowCtrlNac2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac2 == null) break missingId;
            id = R.id.rowCtrlNac3;
            LinearLayout rowCtrlNac3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac3 == null) break missingId;
            id = R.id.rowCtrlNac4;
            LinearLayout rowCtrlNac4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac4 == null) break missingId;
            id = R.id.rowCtrlNac5;
            LinearLayout rowCtrlNac5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac5 == null) break missingId;
            id = R.id.rowCtrlNac6;
            LinearLayout rowCtrlNac6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac6 == null) break missingId;
            id = R.id.rowCtrlNac7;
            LinearLayout rowCtrlNac7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac7 == null) break missingId;
            id = R.id.rowCtrlNac8;
            LinearLayout rowCtrlNac8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowCtrlNac8 == null) break missingId;
            id = R.id.rowNac1;
            LinearLayout rowNac1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac1 == null) break missingId;
            id = R.id.rowNac2;
            LinearLayout rowNac2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac2 == null) break missingId;
            id = R.id.rowNac3;
            LinearLayout rowNac3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac3 == null) break missingId;
            id = R.id.rowNac4;
            LinearLayout rowNac4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac4 == null) break missingId;
            id = R.id.rowNac5;
            LinearLayout rowNac5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac5 == null) break missingId;
            id = R.id.rowNac6;
            LinearLayout rowNac6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac6 == null) break missingId;
            id = R.id.rowNac7;
            LinearLayout rowNac7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac7 == null) break missingId;
            id = R.id.rowNac8;
            LinearLayout rowNac8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowNac8 == null) break missingId;
            id = R.id.solutionSystemView;
            FireSystemView solutionSystemView = (FireSystemView) ViewBindings.findChildViewById(view, id);
            if (solutionSystemView == null) break missingId;
            id = R.id.spinnerAnnModel;
            AutoCompleteTextView spinnerAnnModel = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerAnnModel == null) break missingId;
            id = R.id.spinnerBrand;
            AutoCompleteTextView spinnerBrand = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerBrand == null) break missingId;
            id = R.id.spinnerCtrlNacCount;
            AutoCompleteTextView spinnerCtrlNacCount = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacCount == null) break missingId;
            id = R.id.spinnerCtrlNacModel1;
            AutoCompleteTextView spinnerCtrlNacModel1 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel1 == null) break missingId;
            id = R.id.spinnerCtrlNacModel2;
            AutoCompleteTextView spinnerCtrlNacModel2 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel2 == null) break missingId;
            id = R.id.spinnerCtrlNacModel3;
            AutoCompleteTextView spinnerCtrlNacModel3 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel3 == null) break missingId;
            id = R.id.spinnerCtrlNacModel4;
            AutoCompleteTextView spinnerCtrlNacModel4 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel4 == null) break missingId;
            id = R.id.spinnerCtrlNacModel5;
            AutoCompleteTextView spinnerCtrlNacModel5 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel5 == null) break missingId;
            id = R.id.spinnerCtrlNacModel6;
            AutoCompleteTextView spinnerCtrlNacModel6 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel6 == null) break missingId;
            id = R.id.spinnerCtrlNacModel7;
            AutoCompleteTextView spinnerCtrlNacModel7 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel7 == null) break missingId;
            id = R.id.spinnerCtrlNacModel8;
            AutoCompleteTextView spinnerCtrlNacModel8 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCtrlNacModel8 == null) break missingId;
            id = R.id.spinnerModel;
            AutoCompleteTextView spinnerModel = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerModel == null) break missingId;
            id = R.id.spinnerNacCount;
            AutoCompleteTextView spinnerNacCount = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacCount == null) break missingId;
            id = R.id.spinnerNacType1;
            AutoCompleteTextView spinnerNacType1 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType1 == null) break missingId;
            id = R.id.spinnerNacType2;
            AutoCompleteTextView spinnerNacType2 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType2 == null) break missingId;
            id = R.id.spinnerNacType3;
            AutoCompleteTextView spinnerNacType3 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType3 == null) break missingId;
            id = R.id.spinnerNacType4;
            AutoCompleteTextView spinnerNacType4 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType4 == null) break missingId;
            id = R.id.spinnerNacType5;
            AutoCompleteTextView spinnerNacType5 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType5 == null) break missingId;
            id = R.id.spinnerNacType6;
            AutoCompleteTextView spinnerNacType6 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType6 == null) break missingId;
            id = R.id.spinnerNacType7;
            AutoCompleteTextView spinnerNacType7 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType7 == null) break missingId;
            id = R.id.spinnerNacType8;
            AutoCompleteTextView spinnerNacType8 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerNacType8 == null) break missingId;
            id = R.id.spinnerSlcClass;
            AutoCompleteTextView spinnerSlcClass = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerSlcClass == null) break missingId;
            id = R.id.switchFCPS;
            MaterialSwitch switchFCPS = (MaterialSwitch) ViewBindings.findChildViewById(view, id);
            if (switchFCPS == null) break missingId;
            id = R.id.switchShielded;
            MaterialSwitch switchShielded = (MaterialSwitch) ViewBindings.findChildViewById(view, id);
            if (switchShielded == null) break missingId;
            id = R.id.tilAnnDist;
            // Of the text-input layouts, only those for annunciator model, control, detector,
            // isolator, monitor and NAC count are kept. The others are presence checks like this
            // one.
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tilAnnModel;
            TextInputLayout tilAnnModel = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilAnnModel == null) break missingId;
            id = R.id.tilAnnQty;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tilBrand;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tilCtrl;
            TextInputLayout tilCtrl = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilCtrl == null) break missingId;
            id = R.id.tilCtrlNacCount;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tilDet;
            TextInputLayout tilDet = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilDet == null) break missingId;
            id = R.id.tilIso;
            TextInputLayout tilIso = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilIso == null) break missingId;
            id = R.id.tilModel;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tilMon;
            TextInputLayout tilMon = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilMon == null) break missingId;
            id = R.id.tilNacCount;
            TextInputLayout tilNacCount = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilNacCount == null) break missingId;
            id = R.id.tilSlcDist;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tvAlert;
            TextView tvAlert = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAlert == null) break missingId;
            id = R.id.tvAnnResult;
            TextView tvAnnResult = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAnnResult == null) break missingId;
            id = R.id.tvAnnTitle;
            TextView tvAnnTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAnnTitle == null) break missingId;
            id = R.id.tvNacResult;
            TextView tvNacResult = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNacResult == null) break missingId;
            id = R.id.tvNacTitle;
            TextView tvNacTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNacTitle == null) break missingId;
            id = R.id.tvNotes;
            TextView tvNotes = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNotes == null) break missingId;
            id = R.id.tvSlcResult;
            TextView tvSlcResult = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSlcResult == null) break missingId;
            id = R.id.tvSlcTitle;
            TextView tvSlcTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSlcTitle == null) break missingId;
            id = R.id.tvSolutionDesc;
            TextView tvSolutionDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSolutionDesc == null) break missingId;

            // Argument order must match the FireSystemViews constructor exactly. Many neighbouring
            // arguments share a type, so a swapped pair of edit texts or dropdowns still compiles
            // and binds the wrong view.
            this.binding = new FireSystemViews((ScrollView) view, btnCalculate, cardResults, cardSolution,
                    etAnnDist, etAnnQty, etControlModules, etDetectors, etIsolatorModules, etMonitorModules,
                    etNacDist1, etNacDist2, etNacDist3, etNacDist4, etNacDist5, etNacDist6, etNacDist7, etNacDist8,
                    etNacQty1, etNacQty2, etNacQty3, etNacQty4, etNacQty5, etNacQty6, etNacQty7, etNacQty8,
                    etSlcDistance, fireSystemView,
                    rowCtrlNac1, rowCtrlNac2, rowCtrlNac3, rowCtrlNac4, rowCtrlNac5, rowCtrlNac6, rowCtrlNac7, rowCtrlNac8,
                    rowNac1, rowNac2, rowNac3, rowNac4, rowNac5, rowNac6, rowNac7, rowNac8,
                    solutionSystemView, spinnerAnnModel, spinnerBrand, spinnerCtrlNacCount,
                    spinnerCtrlNacModel1, spinnerCtrlNacModel2, spinnerCtrlNacModel3, spinnerCtrlNacModel4,
                    spinnerCtrlNacModel5, spinnerCtrlNacModel6, spinnerCtrlNacModel7, spinnerCtrlNacModel8,
                    spinnerModel, spinnerNacCount,
                    spinnerNacType1, spinnerNacType2, spinnerNacType3, spinnerNacType4,
                    spinnerNacType5, spinnerNacType6, spinnerNacType7, spinnerNacType8,
                    spinnerSlcClass, switchFCPS, switchShielded,
                    tilAnnModel, tilCtrl, tilDet, tilIso, tilMon, tilNacCount,
                    tvAlert, tvAnnResult, tvAnnTitle, tvNacResult, tvNacTitle, tvNotes, tvSlcResult, tvSlcTitle,
                    tvSolutionDesc);
            // Content is set only after every lookup has succeeded, so a missing view throws
            // before anything is shown.
            setContentView(binding.rootScroll);
            ActivityUtils.afterContentSet(this);

            // panels is a List and therefore a Collection, so collectionSizeOrDefault uses its
            // size, currently eight, as the starting capacity.
            ArrayList brandList = new ArrayList<>(IterablesKt.collectionSizeOrDefault(panels, 10));
            for (PanelModel panel : panels) {
                // One brand per panel in catalog order, duplicates included. With the current
                // catalog that gives eight entries, three of them the same brand.
                brandList.add(panel.brand);
            }
            List brands = CollectionsKt.D0(brandList);
            // The brand dropdown is fed the list returned by D0, not brandList itself.
            binding.spinnerBrand.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, brands));
            // Empty-list hints for the two dependent dropdowns. This method gives neither of them
            // an adapter.
            ActivityUtils.setEmptyMessage(binding.spinnerModel, "Primero elige la marca para ver los modelos.");
            ActivityUtils.setEmptyMessage(binding.spinnerAnnModel, "Primero elige el modelo de panel para ver los anunciadores.");
            // The four item listeners share one class and differ only in the integer passed with
            // this: 0 on brand, 1 on model, 2 on NAC count, 3 on control-panel NAC count.
            binding.spinnerBrand.setOnItemClickListener(new CablingItemClickListener(this, 0));
            binding.spinnerModel.setOnItemClickListener(new CablingItemClickListener(this, 1));
            // Two options: Clase B at position 0 and Clase A at position 1.
            binding.spinnerSlcClass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                    ArraysKt.l0(new String[]{"Clase B", "Clase A"})));

            // NAC circuit count: 1..8
            AutoCompleteTextView nacCountSpinner = binding.spinnerNacCount;
            // IntRange includes both ends, so this yields the eight values 1 through 8.
            IntProgression nacCounts = new IntRange(1, 8);
            // IntRange is Iterable but not a Collection, so collectionSizeOrDefault falls back to
            // its default of 10 for the eight items.
            ArrayList nacCountItems = new ArrayList<>(IterablesKt.collectionSizeOrDefault(nacCounts, 10));
            IntIterator nacCountIterator = nacCounts.iterator();
            // nextInt yields a primitive int that is turned straight into text. The options are
            // strings, so a selected count arrives as text.
            while (nacCountIterator.hasNext()) {
                nacCountItems.add(String.valueOf(nacCountIterator.nextInt()));
            }
            nacCountSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, nacCountItems));
            binding.spinnerNacCount.setOnItemClickListener(new CablingItemClickListener(this, 2));

            // Taken from the key set of nacCurrents, so the option order follows that map's
            // iteration order.
            List nacTypes = CollectionsKt.f1(((Map) nacCurrents).keySet());
            // All eight NAC type dropdowns are set up whatever count is later chosen. Each gets
            // its own adapter, but every adapter receives the same nacTypes list object.
            AutoCompleteTextView[] nacTypeSpinners = new AutoCompleteTextView[]{binding.spinnerNacType1,
                    binding.spinnerNacType2, binding.spinnerNacType3, binding.spinnerNacType4,
                    binding.spinnerNacType5, binding.spinnerNacType6, binding.spinnerNacType7,
                    binding.spinnerNacType8};
            for (AutoCompleteTextView nacTypeSpinner : (List<AutoCompleteTextView>) ArraysKt.l0(nacTypeSpinners)) {
                nacTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, nacTypes));
            }

            // Control-panel NAC count: 0..8
            AutoCompleteTextView ctrlNacCountSpinner = binding.spinnerCtrlNacCount;
            // Starts at 0, unlike the NAC count range above, giving nine options from 0 through 8.
            // Here 0 is one of the choices.
            IntProgression ctrlNacCounts = new IntRange(0, 8);
            ArrayList ctrlNacCountItems = new ArrayList<>(IterablesKt.collectionSizeOrDefault(ctrlNacCounts, 10));
            IntIterator ctrlNacCountIterator = ctrlNacCounts.iterator();
            while (ctrlNacCountIterator.hasNext()) {
                ctrlNacCountItems.add(String.valueOf(ctrlNacCountIterator.nextInt()));
            }
            ctrlNacCountSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ctrlNacCountItems));
            binding.spinnerCtrlNacCount.setOnItemClickListener(new CablingItemClickListener(this, 3));
            // The calculate button uses a different listener class, built with this and 9.
            binding.btnCalculate.setOnClickListener(new ScreenClickListener(this, 9));
            // Control only reaches this line when every lookup succeeded. Returning here is what
            // skips the exception below.
            return;
        }
        // Turns the id of the failed lookup into its resource name, so the message identifies
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        // Creation stops with NullPointerException instead of going on with a null view, and
        // binding stays unassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the eight control-panel NAC model dropdowns in order, index 0 being model 1. It
     * reads binding, so a call before onCreate has assigned it throws NullPointerException.
     * onCreate gives these dropdowns no adapter.
     */
    public final List ctrlNacModelSpinners() {
        FireSystemViews views = binding;
        return ArraysKt.l0(new AutoCompleteTextView[]{views.spinnerCtrlNacModel1, views.spinnerCtrlNacModel2,
                views.spinnerCtrlNacModel3, views.spinnerCtrlNacModel4, views.spinnerCtrlNacModel5,
                views.spinnerCtrlNacModel6, views.spinnerCtrlNacModel7, views.spinnerCtrlNacModel8});
    }

    /**
     * Returns the first gauge, tried from highest to lowest table resistance, whose round-trip
     * drop fits the limit. Zero or negative length makes every drop at most zero, so 18 is
     * returned. Example: 0.2 km at 0.3 A gives 2×0.2×25.5×0.3 = 3.06 for 18, then 1.92 for 16, so
     * 16 is returned.
     */
    public final int findWireGauge(double wireLengthKm, double maxCurrentAmps) {
        // With zero or negative current there is nothing to size, so 18 is returned without
        // reading the table. A NaN current passes this test but then fails every comparison below
        // and ends at 12.
        if (maxCurrentAmps <= 0.0) {
            return 18;
        }
        // The order matters: 18 (25.5) is tried first and 12 (6.3) last. Example: 0.1 km at 0.5 A
        // gives 2×0.1×25.5×0.5 = 2.55 for 18, over the limit, then 2×0.1×16.0×0.5 = 1.6 for 16,
        // which fits.
        for (Integer gauge : (List<Integer>) ArraysKt.l0(new Integer[]{18, 16, 14, 12})) {
            int intValue = gauge.intValue();
            // The int is boxed to Integer for the lookup, which matches the Integer keys in
            // awgOhmsPerKm. A gauge added here without a table entry gives null, and the
            // doubleValue call on the next line throws NullPointerException.
            Object obj = ((Map) this.awgOhmsPerKm).get(intValue);
            // Round-trip (two conductors) drop must stay at or below 2.0
            if (2 * wireLengthKm * ((Number) obj).doubleValue() * maxCurrentAmps <= 2.0) {
                // Returns as soon as one gauge fits. Lower-resistance gauges after it are not
                // tried.
                return intValue;
            }
        }
        // Reached when even 12 exceeds the limit; for example, 0.5 km at 1 A gives 2×0.5×6.3×1 =
        // 6.3. The value equals a passing 12, so a caller that must know whether the limit was met
        // has to repeat the check.
        return 12;
    }
}

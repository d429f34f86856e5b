/*
 * Sets up the alarm-cable conduit screen: it inflates the layout, looks up each required view by
 * ID and, if any is absent, throws a NullPointerException naming the first missing one. Once every
 * lookup succeeds, the views go into a ConduitPanelViews holder that the rest of onCreate works
 * through. Two fixed in-memory tables are kept on the activity. One holds 24 conduit rows (four
 * types, each in six trade sizes). The other holds cable rows (a number, brand, conductor label
 * and a flag). Those tables feed the type and brand dropdowns; the two dependent dropdowns start
 * disabled with a hint.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.ActivityUtils;
import app.ui2.CalcAlarmItemClickListener;
import app.ui2.CableSpec;
import app.ui2.Conduit2;
import app.ui3.ConduitPanelViews;

import b0.e_2;

import com.google.android.material.card.MaterialCardView;
import app.ui2.ScreenClickListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import qb.h_2;
import qb.j;

/* ##########################################################
 * ## MOTOR DE CÁLCULO (Llenado de tubería - Conduit Fill) ##
 * ########################################################## */
public final class CalcAlarmConduitActivity extends AppCompatActivity {


    // Base de datos (Constantes de la clase de datos)
    public final List<Conduit2> conduitSpecs = qb.i.l0(new Conduit2[]{
            new Conduit2(15.8, "EMT", "1/2\""), new Conduit2(20.9, "EMT", "3/4\""),
            new Conduit2(26.6, "EMT", "1\""), new Conduit2(35.1, "EMT", "1-1/4\""),
            new Conduit2(40.9, "EMT", "1-1/2\""), new Conduit2(52.5, "EMT", "2\""),
            new Conduit2(15.3, "PVC", "1/2\""), new Conduit2(20.4, "PVC", "3/4\""),
            new Conduit2(26.1, "PVC", "1\""), new Conduit2(34.5, "PVC", "1-1/4\""),
            new Conduit2(40.4, "PVC", "1-1/2\""), new Conduit2(52.0, "PVC", "2\""),
            new Conduit2(16.1, "RGS", "1/2\""), new Conduit2(21.2, "RGS", "3/4\""),
            new Conduit2(27.0, "RGS", "1\""), new Conduit2(35.4, "RGS", "1-1/4\""),
            new Conduit2(41.2, "RGS", "1-1/2\""), new Conduit2(52.9, "RGS", "2\""),
            new Conduit2(16.1, "Liquidtight", "1/2\""), new Conduit2(21.1, "Liquidtight", "3/4\""),
            new Conduit2(26.8, "Liquidtight", "1\""), new Conduit2(35.4, "Liquidtight", "1-1/4\""),
            new Conduit2(40.3, "Liquidtight", "1-1/2\""), new Conduit2(51.6, "Liquidtight", "2\"")
    });
    /**
     * Cable rows, grouped by brand. The same brand and label can appear twice, differing only in
     * the last boolean and the number (for example Belden 22 AWG / 6 conductors is 4.27 with false
     * and 4.37 with true), so label text alone does not pick one row.
     */
    public final List<CableSpec> cableSpecs = qb.i.l0(new CableSpec[]{
            // Beldens
            new CableSpec(2.90, "Belden", "22 AWG / 2 Conductores", false),
            new CableSpec(3.33, "Belden", "22 AWG / 4 Conductores", true),
            new CableSpec(4.27, "Belden", "22 AWG / 6 Conductores", false),
            new CableSpec(4.37, "Belden", "22 AWG / 6 Conductores", true),
            new CableSpec(4.65, "Belden", "22 AWG / 8 Conductores", false),
            new CableSpec(4.75, "Belden", "22 AWG / 8 Conductores", true),
            new CableSpec(3.73, "Belden", "18 AWG / 2 Conductores", true),
            new CableSpec(4.22, "Belden", "18 AWG / 4 Conductores", false),
            new CableSpec(5.59, "Belden", "18 AWG / 6 Conductores", false),
            new CableSpec(5.69, "Belden", "18 AWG / 6 Conductores", true),
            new CableSpec(6.12, "Belden", "18 AWG / 8 Conductores", false),
            new CableSpec(6.22, "Belden", "18 AWG / 8 Conductores", true),
            // Honeywell / Genesis
            new CableSpec(3.76, "Honeywell / Genesis", "18 AWG / 2 Conductores", false),
            new CableSpec(4.09, "Honeywell / Genesis", "18 AWG / 3 Conductores", true),
            new CableSpec(4.52, "Honeywell / Genesis", "18 AWG / 4 Conductores", true),
            new CableSpec(4.88, "Honeywell / Genesis", "18 AWG / 6 Conductores", false),
            new CableSpec(4.98, "Honeywell / Genesis", "18 AWG / 6 Conductores", true),
            new CableSpec(5.28, "Honeywell / Genesis", "18 AWG / 8 Conductores", false),
            new CableSpec(5.38, "Honeywell / Genesis", "18 AWG / 8 Conductores", true),
            new CableSpec(3.66, "Honeywell / Genesis", "22 AWG / 6 Conductores", false),
            new CableSpec(3.96, "Honeywell / Genesis", "22 AWG / 8 Conductores", false),
            new CableSpec(4.52, "Honeywell / Genesis", "16 AWG / 2 Conductores", true),
            // Genérico
            new CableSpec(3.0, "Genérico", "22 AWG / 2 Conductores", false),
            new CableSpec(3.5, "Genérico", "22 AWG / 2 Conductores", true),
            new CableSpec(3.4, "Genérico", "22 AWG / 4 Conductores", false),
            new CableSpec(3.9, "Genérico", "22 AWG / 4 Conductores", true),
            new CableSpec(4.1, "Genérico", "22 AWG / 6 Conductores", false),
            new CableSpec(4.6, "Genérico", "22 AWG / 6 Conductores", true),
            new CableSpec(4.5, "Genérico", "22 AWG / 8 Conductores", false),
            new CableSpec(5.0, "Genérico", "22 AWG / 8 Conductores", true),
            new CableSpec(3.6, "Genérico", "18 AWG / 2 Conductores", false),
            new CableSpec(4.1, "Genérico", "18 AWG / 2 Conductores", true),
            new CableSpec(4.3, "Genérico", "18 AWG / 4 Conductores", false),
            new CableSpec(4.8, "Genérico", "18 AWG / 4 Conductores", true),
            new CableSpec(5.3, "Genérico", "18 AWG / 6 Conductores", false),
            new CableSpec(5.8, "Genérico", "18 AWG / 6 Conductores", true),
            new CableSpec(5.9, "Genérico", "18 AWG / 8 Conductores", false),
            new CableSpec(6.4, "Genérico", "18 AWG / 8 Conductores", true),
            new CableSpec(4.2, "Genérico", "16 AWG / 2 Conductores", false),
            new CableSpec(4.7, "Genérico", "16 AWG / 2 Conductores", true)
    });


    /**
     * Stays null until every lookup in onCreate succeeds; it is assigned only on the success path,
     * just before setContentView.
     */
    public ConduitPanelViews binding;
    public static final int INITIAL_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and is paired with afterContentView, which runs only after
        // setContentView further down.
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the view is attached to the window only
        // later by setContentView, and only if all required children are found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_calc_alarm_conduit, null, false);
        // Holds the ID of the lookup in progress, so that after a break the failure path can
        // report which view was missing.
        int id;
        // Enlace de las vistas del layout; si falta alguna se lanza una excepción
        missingId:
        {
            // Each step sets id first and then breaks out of the labelled block on null, which
            // jumps straight to the throw after the block; the order of lookups decides which
            // missing view gets reported.
            id = R.id.btnCalculate;
            TextView btnCalculate = (TextView) e_2.z(rootView, id);
            if (btnCalculate == null) {
                break missingId;
            }
            id = R.id.cardResults;
            MaterialCardView cardResults = (MaterialCardView) e_2.z(rootView, id);
            if (cardResults == null) {
                break missingId;
            }
            id = R.id.conduitFillView;
            ConduitFillView conduitFillView = (ConduitFillView) e_2.z(rootView, id);
            if (conduitFillView == null) {
                break missingId;
            }
            id = R.id.etCableQuantity;
            TextInputEditText etCableQuantity = (TextInputEditText) e_2.z(rootView, id);
            if (etCableQuantity == null) {
                break missingId;
            }
            id = R.id.layoutAlert;
            LinearLayout layoutAlert = (LinearLayout) e_2.z(rootView, id);
            if (layoutAlert == null) {
                break missingId;
            }
            id = R.id.spinnerCableBrand;
            AutoCompleteTextView spinnerCableBrand = (AutoCompleteTextView) e_2.z(rootView, id);
            if (spinnerCableBrand == null) {
                break missingId;
            }
            id = R.id.spinnerCableCategory;
            AutoCompleteTextView spinnerCableCategory = (AutoCompleteTextView) e_2.z(rootView, id);
            if (spinnerCableCategory == null) {
                break missingId;
            }
            id = R.id.spinnerConduitSize;
            AutoCompleteTextView spinnerConduitSize = (AutoCompleteTextView) e_2.z(rootView, id);
            if (spinnerConduitSize == null) {
                break missingId;
            }
            id = R.id.spinnerConduitType;
            AutoCompleteTextView spinnerConduitType = (AutoCompleteTextView) e_2.z(rootView, id);
            if (spinnerConduitType == null) {
                break missingId;
            }
            id = R.id.switchShielding;
            MaterialSwitch switchShielding = (MaterialSwitch) e_2.z(rootView, id);
            if (switchShielding == null) {
                break missingId;
            }
            id = R.id.tvAlertMessage;
            TextView tvAlertMessage = (TextView) e_2.z(rootView, id);
            if (tvAlertMessage == null) {
                break missingId;
            }
            // The design note is only checked for presence; its reference is not kept and is not
            // passed to the binding.
            id = R.id.tvDesignNote;
            if ((TextView) e_2.z(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvMaxCables;
            TextView tvMaxCables = (TextView) e_2.z(rootView, id);
            if (tvMaxCables == null) {
                break missingId;
            }
            id = R.id.tvRecommendation;
            TextView tvRecommendation = (TextView) e_2.z(rootView, id);
            if (tvRecommendation == null) {
                break missingId;
            }
            id = R.id.tvRecommendedCables;
            TextView tvRecommendedCables = (TextView) e_2.z(rootView, id);
            if (tvRecommendedCables == null) {
                break missingId;
            }
            // The layout root is assumed to be a ScrollView; any other root type fails here with a
            // ClassCastException rather than the missing-view exception.
            ScrollView scrollView = (ScrollView) rootView;
            // The argument order must match the ConduitPanelViews constructor; the views are
            // passed in the order they were looked up, except that the design note is left out.
            binding = new ConduitPanelViews(scrollView, btnCalculate, cardResults, conduitFillView,
                    etCableQuantity, layoutAlert, spinnerCableBrand, spinnerCableCategory,
                    spinnerConduitSize, spinnerConduitType, switchShielding, tvAlertMessage,
                    tvMaxCables, tvRecommendation, tvRecommendedCables);
            setContentView(scrollView);
            // Called after setContentView, so the content view is already installed when it runs.
            ActivityUtils.afterContentView(this);
            // Carga de los datos del primer dropdown
            ArrayList<String> conduitTypeList = new ArrayList<>(j.q0(conduitSpecs, 10));
            for (Conduit2 conduit : conduitSpecs) {
                conduitTypeList.add(conduit.type);
            }
            List<String> materialTypes = h_2.D0(conduitTypeList);
            ArrayAdapter<String> conduitAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line,
                    materialTypes);
            // The list from h_2.D0, not the raw per-row list, backs this adapter.
            binding.conduitDropdown4.setAdapter(conduitAdapter);
            // Both dropdown listeners are CalcAlarmItemClickListener on this activity, told apart
            // only by the integer: 0 here, 1 for the brand dropdown.
            binding.conduitDropdown4.setOnItemClickListener(new CalcAlarmItemClickListener(this, 0));
            // Carga de los datos del segundo dropdown
            ArrayList<String> cableBrandList = new ArrayList<>(j.q0(cableSpecs, 10));
            for (CableSpec cable : cableSpecs) {
                cableBrandList.add(cable.brand);
            }
            List<String> cableBrands = h_2.D0(cableBrandList);
            ArrayAdapter<String> cableAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line,
                    cableBrands);
            binding.conduitDropdown1.setAdapter(cableAdapter);
            // The size and cable-option dropdowns start disabled with a hint; going by their
            // messages, each waits on its parent choice (conduit type, cable brand).
            ActivityUtils.disableWithMessage(binding.conduitDropdown3, "Primero elige el tipo de tubería para ver las medidas.");
            ActivityUtils.disableWithMessage(binding.conduitDropdown2, "Primero elige la marca del cable para ver las opciones.");
            // The brand listener is attached after the dependent dropdowns are disabled, matching
            // the order used for the conduit type dropdown.
            binding.conduitDropdown1.setOnItemClickListener(new CalcAlarmItemClickListener(this, 1));
            // The title view gets a ScreenClickListener with code 4, separate from the dropdown
            // listeners.
            binding.titleText.setOnClickListener(new ScreenClickListener(this, 4));
            // Ends the success path so that the throw after the labelled block runs only when a
            // lookup broke out.
            return;
        }
        // Converts the numeric ID into its full resource name, so a missing tvMaxCables yields a
        // message ending in a name of the form package:id/tvMaxCables.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown before setContentView, so a failed lookup never shows a half-bound screen and
        // leaves binding null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

/*
 * Builds the input screen of a calculator that pairs UTP cable specifications with cable tray
 * sizes. onCreate inflates the layout, checks that each required child view exists, wraps the
 * views in a FibraBinding and shows the root. It then fills the tray-type and brand dropdowns with
 * the distinct values taken from two fixed catalogues held as fields, and fills the category
 * dropdown from a fixed list. Picking a tray type and pressing calculate are handed to listener
 * objects that receive this activity, and the binding is assigned before either listener is
 * attached.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import app.ui2.ScreenClickListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import app.ui3.FibraBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui2.ActivityUtils;
import app.ui2.CableSpec2;
import app.ui2.CableTray;
import app.ui2.SeleccionItemClickListener;

public final class CalcUtpCharolaActivity extends AppCompatActivity {
    public static final int DEFAULT_SELECTION = 0;

    /**
     * Assigned only once onCreate finds every required view, so it is null before that. It is
     * public, so objects handed this activity can reach the views through it.
     */
    public FibraBinding binding;

    /**
     * Catalogue of 15 trays under two type strings, with 8 entries under the first and 7 under the
     * second. The first number in each entry matches the millimetre figure in its label, for
     * example 150.0 for "150 mm (6\")". Entries are grouped for the type dropdown by exact string
     * equality, so a new size must reuse an existing type string character for character or it
     * will show up as a separate type.
     */
    public final List<CableTray> charolaTrays = CollectionsKt.listOf(new CableTray[]{new CableTray(50.0D, 66.0D, "Charola tipo malla (Cablofil/Charofil)", "50 mm"), new CableTray(100.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "100 mm"), new CableTray(150.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "150 mm"), new CableTray(200.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "200 mm"), new CableTray(300.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "300 mm"), new CableTray(400.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "400 mm"), new CableTray(500.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "500 mm"), new CableTray(600.0D, 116.0D, "Charola tipo malla (Cablofil/Charofil)", "600 mm"), new CableTray(100.0D, 100.0D, "Charola/Escalerilla de Aluminio", "100 mm (4\")"), new CableTray(150.0D, 100.0D, "Charola/Escalerilla de Aluminio", "150 mm (6\")"), new CableTray(300.0D, 100.0D, "Charola/Escalerilla de Aluminio", "300 mm (12\")"), new CableTray(450.0D, 100.0D, "Charola/Escalerilla de Aluminio", "450 mm (18\")"), new CableTray(600.0D, 100.0D, "Charola/Escalerilla de Aluminio", "600 mm (24\")"), new CableTray(750.0D, 100.0D, "Charola/Escalerilla de Aluminio", "750 mm (30\")"), new CableTray(900.0D, 100.0D, "Charola/Escalerilla de Aluminio", "900 mm (36\")")});
    /**
     * Catalogue of 30 cable entries: five brands, each with the three categories, and each
     * category appearing once with the flag false and once with it true. Within every brand and
     * category the true entry has the larger first number, for example 5.8 and 6.3 for the first
     * brand's Cat 6. Only the brand strings feed a dropdown here, and the category strings must
     * match the fixed list built later.
     */
    public final List<CableSpec2> cableSpecs = CollectionsKt.listOf(new CableSpec2[]{new CableSpec2(4.7D, "Panduit", "Cat 5e", false), new CableSpec2(5.2D, "Panduit", "Cat 5e", true), new CableSpec2(5.8D, "Panduit", "Cat 6", false), new CableSpec2(6.3D, "Panduit", "Cat 6", true), new CableSpec2(7.2D, "Panduit", "Cat 6A", false), new CableSpec2(7.7D, "Panduit", "Cat 6A", true), new CableSpec2(4.8D, "Belden", "Cat 5e", false), new CableSpec2(5.3D, "Belden", "Cat 5e", true), new CableSpec2(5.6D, "Belden", "Cat 6", false), new CableSpec2(6.1D, "Belden", "Cat 6", true), new CableSpec2(7.0D, "Belden", "Cat 6A", false), new CableSpec2(7.5D, "Belden", "Cat 6A", true), new CableSpec2(5.0D, "CommScope", "Cat 5e", false), new CableSpec2(5.5D, "CommScope", "Cat 5e", true), new CableSpec2(5.9D, "CommScope", "Cat 6", false), new CableSpec2(6.4D, "CommScope", "Cat 6", true), new CableSpec2(7.2D, "CommScope", "Cat 6A", false), new CableSpec2(7.8D, "CommScope", "Cat 6A", true), new CableSpec2(5.0D, "Linkedpro", "Cat 5e", false), new CableSpec2(5.6D, "Linkedpro", "Cat 5e", true), new CableSpec2(6.0D, "Linkedpro", "Cat 6", false), new CableSpec2(6.6D, "Linkedpro", "Cat 6", true), new CableSpec2(7.5D, "Linkedpro", "Cat 6A", false), new CableSpec2(8.2D, "Linkedpro", "Cat 6A", true), new CableSpec2(5.1D, "Gen\u00e9rico", "Cat 5e", false), new CableSpec2(5.6D, "Gen\u00e9rico", "Cat 5e", true), new CableSpec2(6.0D, "Gen\u00e9rico", "Cat 6", false), new CableSpec2(6.5D, "Gen\u00e9rico", "Cat 6", true), new CableSpec2(7.5D, "Gen\u00e9rico", "Cat 6A", false), new CableSpec2(8.0D, "Gen\u00e9rico", "Cat 6A", true)});

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and of inflation, so whatever it changes on the activity is
        // already in effect when the layout's views are created.
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the view becomes the window content only at setContentView
        // below, after every lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_calc_utp_charola, null, false);

        // Every required view is looked up; the first one missing ends in the exception below.
        int id;
        // `id` always holds the ID of the view being looked up, so a break leaves exactly the
        // failing ID for the message after the block. The successful path returns at the end of
        // the block and never reaches the throw.
        missingId: {
            id = R.id.btnCalculate;
            TextView btnCalculate = ViewBindings.findChildViewById(view, id);
            if (btnCalculate == null) {
                break missingId;
            }
            id = R.id.cardResults;
            MaterialCardView cardResults = ViewBindings.findChildViewById(view, id);
            if (cardResults == null) {
                break missingId;
            }
            id = R.id.charolaFillView;
            CharolaFillView charolaFillView = ViewBindings.findChildViewById(view, id);
            if (charolaFillView == null) {
                break missingId;
            }
            id = R.id.etCableQuantity;
            TextInputEditText etCableQuantity = ViewBindings.findChildViewById(view, id);
            if (etCableQuantity == null) {
                break missingId;
            }
            id = R.id.layoutAlert;
            LinearLayout layoutAlert = ViewBindings.findChildViewById(view, id);
            if (layoutAlert == null) {
                break missingId;
            }
            id = R.id.spinnerCableBrand;
            AutoCompleteTextView spinnerCableBrand = ViewBindings.findChildViewById(view, id);
            if (spinnerCableBrand == null) {
                break missingId;
            }
            id = R.id.spinnerCableCategory;
            AutoCompleteTextView spinnerCableCategory = ViewBindings.findChildViewById(view, id);
            if (spinnerCableCategory == null) {
                break missingId;
            }
            id = R.id.spinnerCharolaSize;
            AutoCompleteTextView spinnerCharolaSize = ViewBindings.findChildViewById(view, id);
            if (spinnerCharolaSize == null) {
                break missingId;
            }
            id = R.id.spinnerCharolaType;
            AutoCompleteTextView spinnerCharolaType = ViewBindings.findChildViewById(view, id);
            if (spinnerCharolaType == null) {
                break missingId;
            }
            id = R.id.switchShielding;
            MaterialSwitch switchShielding = ViewBindings.findChildViewById(view, id);
            if (switchShielding == null) {
                break missingId;
            }
            id = R.id.tvAlertMessage;
            TextView tvAlertMessage = ViewBindings.findChildViewById(view, id);
            if (tvAlertMessage == null) {
                break missingId;
            }
            id = R.id.tvDesignNote;
            TextView tvDesignNote = ViewBindings.findChildViewById(view, id);
            if (tvDesignNote == null) {
                break missingId;
            }
            id = R.id.tvMaxCables;
            TextView tvMaxCables = ViewBindings.findChildViewById(view, id);
            if (tvMaxCables == null) {
                break missingId;
            }
            id = R.id.tvRecommendation;
            TextView tvRecommendation = ViewBindings.findChildViewById(view, id);
            if (tvRecommendation == null) {
                break missingId;
            }
            id = R.id.tvRecommendedCables;
            TextView tvRecommendedCables = ViewBindings.findChildViewById(view, id);
            if (tvRecommendedCables == null) {
                break missingId;
            }

            // The layout's root must be a ScrollView; any other root type makes this cast throw
            // ClassCastException.
            ScrollView root = (ScrollView) view;
            this.binding = new FibraBinding(root, btnCalculate, cardResults, charolaFillView, etCableQuantity, layoutAlert, spinnerCableBrand, spinnerCableCategory, spinnerCharolaSize, spinnerCharolaType, switchShielding, tvAlertMessage, tvMaxCables, tvRecommendation, tvRecommendedCables);
            setContentView(root);
            ActivityUtils.setupActivity(this);

            // Collects the type string of every tray in catalogue order. collectionSizeOrDefault
            // returns the list's size here, 15, which is used as the initial capacity.
            List<String> trayTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.charolaTrays, 10));
            for (CableTray tray : this.charolaTrays) {
                trayTypes.add(tray.type);
            }

            // distinct keeps the first occurrence of each string, in order, so the dropdown shows
            // the two type strings in the order they first appear in the catalogue.
            List<String> distinctTrayTypes = CollectionsKt.distinct(trayTypes);
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, distinctTrayTypes);
            ((AutoCompleteTextView) this.binding.spinnerCharolaType).setAdapter(typeAdapter);
            ((AutoCompleteTextView) this.binding.spinnerCharolaType).setOnItemClickListener(new SeleccionItemClickListener(this, 1));

            // Follows the same pattern for brands: 30 entries collapse to five names in
            // first-appearance order.
            List<String> brands = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.cableSpecs, 10));
            for (CableSpec2 spec : this.cableSpecs) {
                brands.add(spec.brand);
            }

            List<String> distinctBrands = CollectionsKt.distinct(brands);
            ArrayAdapter<String> brandAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, distinctBrands);
            ((AutoCompleteTextView) this.binding.spinnerCableBrand).setAdapter(brandAdapter);

            // Both dependent dropdowns start with a hint instead of options, and each hint names
            // the choice that has to be made first.
            ActivityUtils.showHint((AutoCompleteTextView) this.binding.spinnerCharolaSize, "Primero elige el tipo de charola para ver los anchos.");
            ActivityUtils.showHint((AutoCompleteTextView) this.binding.spinnerCableCategory, "Primero elige la marca del cable para ver las opciones.");

            // Unlike the other two lists, this one is fixed rather than taken from cableSpecs. Its
            // three strings are exactly the category values used there, so any comparison of a
            // choice against catalogue entries depends on them staying identical.
            List<String> categories = CollectionsKt.listOf(new String[]{"Cat 5e", "Cat 6", "Cat 6A"});
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, categories);
            ((AutoCompleteTextView) this.binding.spinnerCableCategory).setAdapter(categoryAdapter);

            // Calculation is delegated to a ScreenClickListener built with this activity. It is
            // attached last, after every adapter and hint is in place.
            this.binding.btnCalculate.setOnClickListener(new ScreenClickListener(this, 12));
            return;
        }

        // Reached only through a break. getResourceName turns the failing ID into its full
        // resource name, made of the package, the type "id" and the entry name, for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Sets up a form screen for cables in a conduit. onCreate inflates the layout, looks up each
 * required child view and throws a NullPointerException naming the first one it cannot find. The
 * views it finds are packed into a ConduitPanelViews kept in binding, and the rest of onCreate
 * uses that holder to fill the dropdowns. Conduit type and cable brand options come from the type
 * and brand columns of the two spec tables, each passed through h_2.D0 first, while the category
 * list starts from three fixed labels. Item clicks and title clicks go to listener objects that
 * receive this activity and a number.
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

import h.i;

import java.util.ArrayList;
import java.util.List;

import qb.h_2;

import app.ui2.Cable;
import app.ui2.Conduit;
import app.ui2.ActivityUtils;
import app.ui2.SeleccionItemClickListener;

import app.ui3.ConduitPanelViews;

public final class CalcUtpConduitActivity extends i {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Conduit rows, each holding a numeric value, a type label and a size label: 24 rows, four
     * type labels with six size labels each, grouped by type. onCreate reads only the type column,
     * in list order, so a row with a new type label adds a new entry to what reaches the type
     * dropdown.
     */
    public final List<Conduit> conduitSpecs = qb.i.l0(new Conduit[] {
            new Conduit(15.8, "EMT", "1/2\""), new Conduit(20.9, "EMT", "3/4\""), new Conduit(26.6, "EMT", "1\""),
            new Conduit(35.1, "EMT", "1-1/4\""), new Conduit(40.9, "EMT", "1-1/2\""), new Conduit(52.5, "EMT", "2\""),

            new Conduit(15.3, "PVC", "1/2\""), new Conduit(20.4, "PVC", "3/4\""), new Conduit(26.1, "PVC", "1\""),
            new Conduit(34.5, "PVC", "1-1/4\""), new Conduit(40.4, "PVC", "1-1/2\""), new Conduit(52.0, "PVC", "2\""),

            new Conduit(16.1, "RGS", "1/2\""), new Conduit(21.2, "RGS", "3/4\""), new Conduit(27.0, "RGS", "1\""),
            new Conduit(35.4, "RGS", "1-1/4\""), new Conduit(41.2, "RGS", "1-1/2\""), new Conduit(52.9, "RGS", "2\""),

            new Conduit(16.1, "Liquidtight", "1/2\""), new Conduit(21.1, "Liquidtight", "3/4\""), new Conduit(26.8, "Liquidtight", "1\""),
            new Conduit(35.4, "Liquidtight", "1-1/4\""), new Conduit(40.3, "Liquidtight", "1-1/2\""), new Conduit(51.6, "Liquidtight", "2\"" )
    });

    /**
     * Cable rows, each holding a numeric value, a brand, a category label and a flag that the
     * comments pair as false for UTP and true for STP/FTP. There are 30 rows: five brands, three
     * categories and both flag values. onCreate reads only the brand column here, so each brand
     * enters the brand list six times before h_2.D0.
     */
    public final List<Cable> cableSpecs = qb.i.l0(new Cable[] {
            // Panduit (UTP vs STP/FTP)
            new Cable(4.7, "Panduit", "Cat 5e", false),
            new Cable(5.2, "Panduit", "Cat 5e", true),
            new Cable(5.8, "Panduit", "Cat 6", false),
            new Cable(6.3, "Panduit", "Cat 6", true),
            new Cable(7.2, "Panduit", "Cat 6A", false),
            new Cable(7.7, "Panduit", "Cat 6A", true),

            // Belden (UTP vs STP/FTP)
            new Cable(4.8, "Belden", "Cat 5e", false),
            new Cable(5.3, "Belden", "Cat 5e", true),
            new Cable(5.6, "Belden", "Cat 6", false),
            new Cable(6.1, "Belden", "Cat 6", true),
            new Cable(7.0, "Belden", "Cat 6A", false),
            new Cable(7.5, "Belden", "Cat 6A", true),

            // CommScope (UTP vs STP/FTP)
            new Cable(5.0, "CommScope", "Cat 5e", false),
            new Cable(5.5, "CommScope", "Cat 5e", true),
            new Cable(5.9, "CommScope", "Cat 6", false),
            new Cable(6.4, "CommScope", "Cat 6", true),
            new Cable(7.2, "CommScope", "Cat 6A", false),
            new Cable(7.8, "CommScope", "Cat 6A", true),

            // LinkedPro (UTP vs STP/FTP)
            new Cable(5.0, "Linkedpro", "Cat 5e", false),
            new Cable(5.6, "Linkedpro", "Cat 5e", true),
            new Cable(6.0, "Linkedpro", "Cat 6", false),
            new Cable(6.6, "Linkedpro", "Cat 6", true),
            new Cable(7.5, "Linkedpro", "Cat 6A", false),
            new Cable(8.2, "Linkedpro", "Cat 6A", true),

            // Genérico (UTP vs STP/FTP)
            new Cable(5.1, "Genérico", "Cat 5e", false),
            new Cable(5.6, "Genérico", "Cat 5e", true),
            new Cable(6.0, "Genérico", "Cat 6", false),
            new Cable(6.5, "Genérico", "Cat 6", true),
            new Cable(7.5, "Genérico", "Cat 6A", false),
            new Cable(8.0, "Genérico", "Cat 6A", true)
    });

    /**
     * Holds the views found in onCreate. It stays null until every required view is found, and it
     * is assigned before setContentView and before any listener is attached.
     */
    public ConduitPanelViews binding;

    /**
     * ActivityUtils.beforeCreate runs before super.onCreate, and afterContentView runs only after
     * setContentView, so each helper is called at a fixed stage.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) { ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached. The root is cast to ScrollView further down,
        // so the layout's top view must be a ScrollView or the cast throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_calc_utp_conduit, null, false);
        // Vincula las vistas requeridas; si falta alguna, falla indicando su ID.
        int id;
        // Each step stores the ID in id before the lookup, so a break leaves id holding the
        // missing view and the code after the block can name it. Checks run in this order, so when
        // several views are missing only the first one checked is reported.
        bind: {
            id = R.id.btnCalculate;
            TextView btnCalculate = ViewBindings.findChildViewById(root, id);
            if (btnCalculate == null) break bind;
            id = R.id.cardResults;
            MaterialCardView cardResults = ViewBindings.findChildViewById(root, id);
            if (cardResults == null) break bind;
            id = R.id.conduitFillView;
            ConduitFillView conduitFillView = ViewBindings.findChildViewById(root, id);
            if (conduitFillView == null) break bind;
            id = R.id.etCableQuantity;
            TextInputEditText etCableQuantity = ViewBindings.findChildViewById(root, id);
            if (etCableQuantity == null) break bind;
            id = R.id.layoutAlert;
            LinearLayout layoutAlert = ViewBindings.findChildViewById(root, id);
            if (layoutAlert == null) break bind;
            id = R.id.spinnerCableBrand;
            AutoCompleteTextView spinnerCableBrand = ViewBindings.findChildViewById(root, id);
            if (spinnerCableBrand == null) break bind;
            id = R.id.spinnerCableCategory;
            AutoCompleteTextView spinnerCableCategory = ViewBindings.findChildViewById(root, id);
            if (spinnerCableCategory == null) break bind;
            id = R.id.spinnerConduitSize;
            AutoCompleteTextView spinnerConduitSize = ViewBindings.findChildViewById(root, id);
            if (spinnerConduitSize == null) break bind;
            id = R.id.spinnerConduitType;
            AutoCompleteTextView spinnerConduitType = ViewBindings.findChildViewById(root, id);
            if (spinnerConduitType == null) break bind;
            id = R.id.switchShielding;
            MaterialSwitch switchShielding = ViewBindings.findChildViewById(root, id);
            if (switchShielding == null) break bind;
            id = R.id.tvAlertMessage;
            TextView tvAlertMessage = ViewBindings.findChildViewById(root, id);
            if (tvAlertMessage == null) break bind;
            id = R.id.tvDesignNote;
            // tvDesignNote must be present for the screen to load, but it is neither kept nor
            // passed to the holder.
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.tvMaxCables;
            TextView tvMaxCables = ViewBindings.findChildViewById(root, id);
            if (tvMaxCables == null) break bind;
            id = R.id.tvRecommendation;
            TextView tvRecommendation = ViewBindings.findChildViewById(root, id);
            if (tvRecommendation == null) break bind;
            id = R.id.tvRecommendedCables;
            TextView tvRecommendedCables = ViewBindings.findChildViewById(root, id);
            if (tvRecommendedCables == null) break bind;

            ScrollView scrollRoot = (ScrollView) root;
            // Arguments are positional and must follow the constructor's parameter order; swapping
            // two views of the same type would still compile.
            binding = new ConduitPanelViews(scrollRoot, btnCalculate, cardResults, conduitFillView, etCableQuantity,
                    layoutAlert, spinnerCableBrand, spinnerCableCategory, spinnerConduitSize, spinnerConduitType,
                    switchShielding, tvAlertMessage, tvMaxCables, tvRecommendation, tvRecommendedCables);
            setContentView(scrollRoot);

            ActivityUtils.afterContentView(this);

            // Conduit type dropdown
            List<String> conduitTypes = new ArrayList<>();
            for (Conduit s : conduitSpecs) conduitTypes.add(s.type);
            // Before this call the list has one entry per row, 24 in all, with each type label
            // appearing six times. Whatever h_2.D0 returns replaces it and is what the adapter
            // shows.
            conduitTypes = h_2.D0(conduitTypes);

            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, conduitTypes);
            binding.conduitDropdown4.setAdapter(typeAdapter);

            // The listener gets this activity and the number 2; what happens on a pick is decided
            // inside SeleccionItemClickListener.
            binding.conduitDropdown4.setOnItemClickListener(new SeleccionItemClickListener(this, 2));

            // Cable brand dropdown
            List<String> brandsByName = new ArrayList<>();
            for (Cable b : cableSpecs) brandsByName.add(b.brand);
            brandsByName = h_2.D0(brandsByName);

            ArrayAdapter<String> brandAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, brandsByName);
            binding.conduitDropdown1.setAdapter(brandAdapter);

            // Inicial
            ActivityUtils.setPrompt(binding.conduitDropdown3, "Primero elige el tipo de tubería para ver las medidas.");
            // Together with the line above, this gives two dropdowns a prompt text before any type
            // or brand has been picked.
            ActivityUtils.setPrompt(binding.conduitDropdown2, "Primero elige la marca del cable para ver las opciones.");

            // These three labels match the category labels used in cableSpecs. They are loaded
            // without regard to brand, so the category list is filled even before a brand is
            // chosen.
            List<String> defaultCategories = qb.i.l0(new String[] { "Cat 5e", "Cat 6", "Cat 6A" });
            ArrayAdapter<String> defaultCatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, defaultCategories);
            binding.conduitDropdown2.setAdapter(defaultCatAdapter);

            binding.titleText.setOnClickListener(new ScreenClickListener(this, 13));
            // Returns on success, so the failure code below runs only when a break left the block.
            return;
        }
        // getResourceName gives the full package:type/name form of the missing ID, which goes into
        // the message below.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

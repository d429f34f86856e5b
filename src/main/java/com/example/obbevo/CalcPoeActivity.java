/*
 * Builds a PoE calculator screen whose state is the ordered list of device rows in equipos.
 * onCreate inflates the layout, confirms that each required view is present, stores the views in a
 * CalcPoeBinding, creates one device row, and gives the add and calculate buttons
 * PoeCalcClickListener instances. addEquipoRow inflates a row, fills its type spinner from
 * CoverageCalculator.cameraTypes names and its cable spinner from Cable labels, attaches selection
 * and delete listeners, then appends the row to both equipos and binding.containerEquipos and
 * renumbers. binding must be assigned before any call to addEquipoRow, because rows are inflated
 * against and added to its container. formatNumber is a separate static helper that prints whole
 * values without a decimal part.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import b0.e_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dc.a_2;

import h.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import qb.j;

import kotlin.enums.EnumEntries;

import app.ui2.ActivityUtils;
import app.ui2.poe.Cable;
import app.ui2.CoverageCalculator;
import app.ui2.EquipmentType;
import app.ui2.PoeCalcClickListener;
import app.ui2.SpinnerSelectionListener;
import app.ui2.ViewClickAction;

import app.ui3.CalcPoeBinding;
import app.ui3.EquipmentRow;

/**
 * Calculadora PoE
 * 1) Usuario agrega dispositivos
 * 2) Suma consumo en W
 * 3) Recomendación de switch
 */
public final class CalcPoeActivity extends i {
    /**
     * Compile-time constant of zero; Java inlines it into any class that reads it, so changing it
     * means rebuilding those classes too.
     */
    public static final int DEFAULT_INDEX = 0;

    // ==========================================
    // =================== UI ===================
    // ==========================================
    public app.ui3.CalcPoeBinding binding;

    // ==========================================
    // ================= ESTADO =================
    // ==========================================
    public final ArrayList<EquipmentRow> equipos = new ArrayList<>();

    // ==========================================
    // ================== INIT ==================
    // ==========================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, while its counterpart afterContentSet runs only after
        // setContentView, so all view setup happens between the two hooks.
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; the root is later cast to ScrollView, so a
        // layout with any other top element fails with ClassCastException instead of the
        // NullPointerException at the end.
        View view = getLayoutInflater().inflate(R.layout.activity_calc_poe, null, false);
        // i always holds the ID about to be checked, so if a lookup yields null, the final throw
        // names exactly that ID.
        int i = R.id.btnAgregarEquipo;
        // The lookups are nested, so they stop at the first missing view, and the views after it
        // are never checked.
        MaterialButton btnAgregarEquipo = (MaterialButton) e_2.z(view, R.id.btnAgregarEquipo);
        if (btnAgregarEquipo != null) {
            i = R.id.btnCalcularPoe;
            TextView btnCalcularPoe = (TextView) e_2.z(view, R.id.btnCalcularPoe);
            if (btnCalcularPoe != null) {
                i = R.id.cardResultadosPoe;
                CardView cardResultadosPoe = (CardView) e_2.z(view, R.id.cardResultadosPoe);
                if (cardResultadosPoe != null) {
                    i = R.id.containerAvisosPoe;
                    LinearLayout containerAvisosPoe = (LinearLayout) e_2.z(view, R.id.containerAvisosPoe);
                    if (containerAvisosPoe != null) {
                        i = R.id.containerDetalleEnlaces;
                        LinearLayout containerDetalleEnlaces = (LinearLayout) e_2.z(view, R.id.containerDetalleEnlaces);
                        if (containerDetalleEnlaces != null) {
                            i = R.id.containerEquipos;
                            LinearLayout containerEquipos = (LinearLayout) e_2.z(view, R.id.containerEquipos);
                            if (containerEquipos != null) {
                                i = R.id.tvConsumoTotal;
                                TextView tvConsumoTotal = (TextView) e_2.z(view, R.id.tvConsumoTotal);
                                if (tvConsumoTotal != null) {
                                    i = R.id.tvPresupuestoSwitch;
                                    TextView tvPresupuestoSwitch = (TextView) e_2.z(view, R.id.tvPresupuestoSwitch);
                                    if (tvPresupuestoSwitch != null) {
                                        i = R.id.tvSwitchRecomendado;
                                        TextView tvSwitchRecomendado = (TextView) e_2.z(view, R.id.tvSwitchRecomendado);
                                        if (tvSwitchRecomendado != null) {
                                            i = R.id.tvTipoPoe;
                                            TextView tvTipoPoe = (TextView) e_2.z(view, R.id.tvTipoPoe);
                                            if (tvTipoPoe != null) {
                                                ScrollView root = (ScrollView) view;
                                                // The views are passed positionally, and several
                                                // share a type (TextView, LinearLayout), so swapping
                                                // two arguments still compiles but binds the wrong
                                                // view.
                                                binding = new CalcPoeBinding(root, btnAgregarEquipo, btnCalcularPoe, cardResultadosPoe, containerAvisosPoe, containerDetalleEnlaces, containerEquipos, tvConsumoTotal, tvPresupuestoSwitch, tvSwitchRecomendado, tvTipoPoe);
                                                setContentView(root);

                                                // From here on, binding is non-null, which
                                                // addEquipoRow needs because it reads
                                                // binding.containerEquipos.
                                                ActivityUtils.afterContentSet(this);

                                                // Al iniciar, crea 1 fila de equipo por defecto
                                                addEquipoRow();

                                                // Botón para agregar más filas de equipos
                                                ((MaterialButton) binding.btnAgregarEquipo).setOnClickListener(new PoeCalcClickListener(this, 0));

                                                // Although it is a TextView, this view gets the
                                                // click listener. Both buttons use
                                                // PoeCalcClickListener with this activity and differ
                                                // only in the integer: 0 for the add button, 1 for
                                                // this one.
                                                binding.btnCalcularPoe.setOnClickListener(new PoeCalcClickListener(this, 1));
                                                // Normal exit, reached only after every lookup
                                                // succeeded, one row exists and both listeners are
                                                // set.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // ==========================================
    // ============= GESTIÓN DE FILAS ===========
    // ==========================================

    public final void addEquipoRow() {
        // Passing the container as parent with attachToRoot false gives the row its layout params
        // without attaching it; it is attached only further down, once all its views are found and
        // configured.
        View view = getLayoutInflater().inflate(R.layout.item_poe_equipo, (LinearLayout) binding.containerEquipos, false);
        // As in onCreate, i tracks the ID being checked so the final throw can name the missing
        // view.
        int i = R.id.btnEliminarEquipo;
        AppCompatImageButton btnEliminarEquipo = (AppCompatImageButton) e_2.z(view, R.id.btnEliminarEquipo);
        if (btnEliminarEquipo != null) {
            i = R.id.etCantidadEquipo;
            TextInputEditText etCantidadEquipo = (TextInputEditText) e_2.z(view, R.id.etCantidadEquipo);
            if (etCantidadEquipo != null) {
                i = R.id.etDistanciaEquipo;
                TextInputEditText etDistanciaEquipo = (TextInputEditText) e_2.z(view, R.id.etDistanciaEquipo);
                if (etDistanciaEquipo != null) {
                    i = R.id.etWatsEquipo;
                    TextInputEditText etWatsEquipo = (TextInputEditText) e_2.z(view, R.id.etWatsEquipo);
                    if (etWatsEquipo != null) {
                        i = R.id.spinnerCableEquipo;
                        Spinner spCable = (Spinner) e_2.z(view, R.id.spinnerCableEquipo);
                        if (spCable != null) {
                            i = R.id.spinnerTipoEquipo;
                            Spinner spTipo = (Spinner) e_2.z(view, R.id.spinnerTipoEquipo);
                            if (spTipo != null) {
                                i = R.id.tilCantidadEquipo;
                                // The three TextInputLayouts only have to exist; they are not
                                // passed to EquipmentRow.
                                if (((TextInputLayout) e_2.z(view, R.id.tilCantidadEquipo)) != null) {
                                    i = R.id.tilDistanciaEquipo;
                                    if (((TextInputLayout) e_2.z(view, R.id.tilDistanciaEquipo)) != null) {
                                        i = R.id.tilWatsEquipo;
                                        if (((TextInputLayout) e_2.z(view, R.id.tilWatsEquipo)) != null) {
                                            i = R.id.tvNumeroEquipo;
                                            TextView tvNumero = (TextView) e_2.z(view, R.id.tvNumeroEquipo);
                                            if (tvNumero != null) {
                                                // Later steps go through the row's cableSpinner,
                                                // deleteButton, numberText and root fields rather
                                                // than the locals.
                                                EquipmentRow row = new EquipmentRow((LinearLayout) view, btnEliminarEquipo, etCantidadEquipo, etDistanciaEquipo, etWatsEquipo, spCable, spTipo, tvNumero);
                                                // Spinner de tipo: usa los nombres de CoverageCalculator.cameraTypes
                                                Iterable tipos = (Iterable) CoverageCalculator.cameraTypes;
                                                // Names are added in iteration order, so spinner
                                                // position k shows the name of the k-th entry of
                                                // cameraTypes.
                                                Collection nombresTipo = new ArrayList(j.q0(tipos, 10));

                                                for (Object item : tipos) {
                                                    // The cast requires every element of cameraTypes to
                                                    // be an EquipmentType; anything else throws
                                                    // ClassCastException here.
                                                    EquipmentType t = (EquipmentType) item;
                                                    nombresTipo.add(t.name);
                                                }

                                                List items = (List) nombresTipo;
                                                // Each row gets its own adapter instances, so
                                                // changing one row's list does not affect the
                                                // others.
                                                ArrayAdapter tipoAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
                                                tipoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                spTipo.setAdapter(tipoAdapter);

                                                // Spinner de cable: usa las etiquetas legibles de Cable.all
                                                EnumEntries cables = Cable.all;
                                                // Labels are added in the order the loop below
                                                // yields Cable entries, and that order fixes each
                                                // label's position in the cable spinner.
                                                Collection etiquetas = new ArrayList(j.q0(cables, 10));
                                                a_2 iterator = new a_2(cables, 5);

                                                while (iterator.hasNext()) {
                                                    Cable c = (Cable) iterator.next();
                                                    etiquetas.add(c.label);
                                                }

                                                List etiquetasCable = (List) etiquetas;
                                                ArrayAdapter cableAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, etiquetasCable);
                                                cableAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                // The cable spinner is reached through the row
                                                // rather than spCable, and it gets no selection
                                                // listener in this method.
                                                row.cableSpinner.setAdapter(cableAdapter);

                                                // Only the type spinner gets a selection listener,
                                                // built with this row and this activity.
                                                spTipo.setOnItemSelectedListener(new SpinnerSelectionListener(row, this));

                                                // Botón eliminar de la fila
                                                ViewClickAction eliminarAction = new ViewClickAction(3, this, row);
                                                // A new action instance is created for each row and
                                                // holds that row, so each delete button is bound to
                                                // its own row.
                                                row.deleteButton.setOnClickListener(eliminarAction);

                                                // The row is appended to both equipos and the
                                                // container, so a row's index in equipos matches the
                                                // order in which rows were added.
                                                equipos.add(row);
                                                ((LinearLayout) binding.containerEquipos).addView(row.root);
                                                // Renumbering has to follow the add so the new row
                                                // gets its number; for example, the third row added
                                                // shows "3".
                                                renumberEquipos();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // When a required view is missing, the row is never added to equipos or the container,
        // because both steps come after all lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Rewrites every row's number as 1..n in equipos order, so it must run after any change to
     * that list; running it twice gives the same result.
     */
    public final void renumberEquipos() {
        Iterator<EquipmentRow> iterator = equipos.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            EquipmentRow row = iterator.next();
            int i = index++;
            // The counter becomes negative only if it wraps past Integer.MAX_VALUE, which would
            // take more rows than an int can count.
            if (i < 0) {
                qb.i.p0();
                throw null;
            }

            // Numbering is one-based: index 0 is shown as "1".
            row.numberText.setText(String.valueOf(i + 1));
        }
    }

    /**
     * Returns whole values with no decimal part and all others with one decimal, for example 15.0
     * gives "15" and 12.34 gives "12.3".
     */
    public static String formatNumber(double value) {
        // The int cast truncates and saturates at the int limits, so a whole value such as 3e9
        // does not equal its cast and falls through to "3000000000.0".
        if (value == (double) ((int) value)) {
            return String.valueOf((int) value);
        } else {
            // Locale.US makes the decimal separator a dot whatever the device locale is, so the
            // output does not change between devices.
            return String.format(Locale.US, "%.1f", new Object[]{value});
        }
    }
}

/*
 * Sets up a conduit-fill calculator screen. It holds two lookup tables: interior area for each
 * tube type and trade size, and conductor area for each wire gauge. onCreate inflates the layout,
 * binds its twelve child views and fills four spinners with labels that match the table keys.
 * Binding is all-or-nothing: the id about to be looked up is recorded first, so the first null
 * lookup aborts creation with an exception naming that view. After binding, taps on the calculate
 * button go to a ScreenClickListener created with this activity.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b0.e_2;

import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;

import app.ui3.MainBinding;

import h.i;

import pb.g_2;

import qb.w_2;

import app.ui2.ActivityUtils;

public final class CalcConduitActivity extends i {

    /**
     * Assigned only in onCreate, and only after every view lookup has succeeded, so it stays null
     * if onCreate throws.
     */
    public MainBinding binding;

    // Diámetros en pulgadas
    public final String[] diameters        = {"1/2\"", "3/4\"", "1\"", "1 1/4\"", "1 1/2\"", "2\""};
    /**
     * These labels are, character for character, the outer keys of conduitFills, in the same
     * order, so spinner position 0 is the EMT entry; the diameters labels likewise match every
     * inner table's keys.
     */
    public final String[] tubeTypes        = {"Pared Delgada (EMT)", "Pared Gruesa (Rigid)", "PVC Hidráulico", "Liquid Tight"};

    // Mapas de área interior por tipo y diámetro de tubería, y de área por calibre de conductor
    public final Object conduitFills;
    /**
     * Both are typed as Object and are final, set once in the constructor, so any reader must cast
     * them to whatever w_2.B0 returns before looking anything up.
     */
    public final Object wireAreas;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Both tables are built here rather than in onCreate, so they already exist when onCreate
     * starts binding views, and each activity instance gets its own copies.
     */
    public CalcConduitActivity() {
        // conduitFills pairs each of the four tube-type labels with an inner table of six diameter
        // labels, 24 area values in all; within each type the area rises with size, for example
        // EMT goes from 0.304 at 1/2" to 3.356 at 2".
        super();
        // INITIALIZATION OF MAPS
        conduitFills = w_2.B0(
                new g_2("Pared Delgada (EMT)", w_2.B0(
                        new g_2("1/2\"", 0.304),
                        new g_2("3/4\"", 0.533),
                        new g_2("1\"", 0.864),
                        new g_2("1 1/4\"", 1.496),
                        new g_2("1 1/2\"", 2.036),
                        new g_2("2\"", 3.356)
                )),
                new g_2("Pared Gruesa (Rigid)", w_2.B0(
                        new g_2("1/2\"", 0.314),
                        new g_2("3/4\"", 0.549),
                        new g_2("1\"", 0.887),
                        new g_2("1 1/4\"", 1.526),
                        new g_2("1 1/2\"", 2.071),
                        new g_2("2\"", 3.408)
                )),
                new g_2("PVC Hidráulico", w_2.B0(
                        new g_2("1/2\"", 0.285),
                        new g_2("3/4\"", 0.508),
                        new g_2("1\"", 0.832),
                        new g_2("1 1/4\"", 1.453),
                        new g_2("1 1/2\"", 1.986),
                        new g_2("2\"", 3.291)
                )),
                new g_2("Liquid Tight", w_2.B0(
                        new g_2("1/2\"", 0.314),
                        new g_2("3/4\"", 0.541),
                        new g_2("1\"", 0.873),
                        new g_2("1 1/4\"", 1.528),
                        new g_2("1 1/2\"", 1.981),
                        new g_2("2\"", 3.246)
                ))
        );

        // Seven gauge entries keyed by the same strings as the calibres array in onCreate; area
        // rises as the AWG number falls, from 0.0097 for 14 AWG to 0.1158 for 2 AWG.
        wireAreas = w_2.B0(
                new g_2("14 AWG", 0.0097),
                new g_2("12 AWG", 0.0133),
                new g_2("10 AWG", 0.0211),
                new g_2("8 AWG", 0.0366),
                new g_2("6 AWG", 0.0507),
                new g_2("4 AWG", 0.0824),
                new g_2("2 AWG", 0.1158)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; its counterpart afterContentView runs only after
        // setContentView, so keep that order when moving code around.
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);

        // Vincular las vistas del layout; falla si falta alguna
        View view = getLayoutInflater().inflate(R.layout.activity_calc_conduit, null, false);
        // missingId is always set just before the matching lookup, so when a lookup returns null
        // it still holds that view's id for the error message below.
        int missingId = R.id.btnCalcularConduit;
        TextView btnCalcularConduit = (TextView) e_2.z(view, R.id.btnCalcularConduit);
        if (btnCalcularConduit != null) {
            missingId = R.id.cardResultadoConduit;
            CardView cardResultadoConduit = (CardView) e_2.z(view, R.id.cardResultadoConduit);
            if (cardResultadoConduit != null) {
                missingId = R.id.conduitFillView;
                // ConduitFillView is a custom view; its cast throws ClassCastException, not the
                // missing-view exception, if the layout puts a different view type under this id.
                ConduitFillView conduitFillView = (ConduitFillView) e_2.z(view, R.id.conduitFillView);
                if (conduitFillView != null) {
                    missingId = R.id.etCantidadCables;
                    TextInputEditText etCantidadCables = (TextInputEditText) e_2.z(view, R.id.etCantidadCables);
                    if (etCantidadCables != null) {
                        missingId = R.id.etCantidadCables2;
                        TextInputEditText etCantidadCables2 = (TextInputEditText) e_2.z(view, R.id.etCantidadCables2);
                        if (etCantidadCables2 != null) {
                            missingId = R.id.spinnerCalibreCable;
                            Spinner spinnerCalibreCable = (Spinner) e_2.z(view, R.id.spinnerCalibreCable);
                            if (spinnerCalibreCable != null) {
                                missingId = R.id.spinnerCalibreCable2;
                                Spinner spinnerCalibreCable2 = (Spinner) e_2.z(view, R.id.spinnerCalibreCable2);
                                if (spinnerCalibreCable2 != null) {
                                    missingId = R.id.spinnerDiametroTuberia;
                                    Spinner spinnerDiametroTuberia = (Spinner) e_2.z(view, R.id.spinnerDiametroTuberia);
                                    if (spinnerDiametroTuberia != null) {
                                        missingId = R.id.spinnerTipoTuberia;
                                        Spinner spinnerTipoTuberia = (Spinner) e_2.z(view, R.id.spinnerTipoTuberia);
                                        if (spinnerTipoTuberia != null) {
                                            missingId = R.id.tvEstadoOcupacion;
                                            TextView tvEstadoOcupacion = (TextView) e_2.z(view, R.id.tvEstadoOcupacion);
                                            if (tvEstadoOcupacion != null) {
                                                missingId = R.id.tvRecomendacionConduit;
                                                TextView tvRecomendacionConduit = (TextView) e_2.z(view, R.id.tvRecomendacionConduit);
                                                if (tvRecomendacionConduit != null) {
                                                    missingId = R.id.tvResultadoOcupacion;
                                                    TextView tvResultadoOcupacion = (TextView) e_2.z(view, R.id.tvResultadoOcupacion);
                                                    if (tvResultadoOcupacion != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null; the cast assumes the layout's root is a
                                                        // ScrollView and would throw otherwise.
                                                        ScrollView root = (ScrollView) view;
                                                        // The binding gets the root plus the twelve views in
                                                        // a fixed positional order, so adding a view to the
                                                        // layout means extending this argument list and the
                                                        // lookup chain above.
                                                        binding = new MainBinding(root, btnCalcularConduit,
                                                                cardResultadoConduit, conduitFillView, etCantidadCables,
                                                                etCantidadCables2, spinnerCalibreCable, spinnerCalibreCable2,
                                                                spinnerDiametroTuberia, spinnerTipoTuberia, tvEstadoOcupacion,
                                                                tvRecomendacionConduit, tvResultadoOcupacion);
                                                        setContentView(root);
                                                        ActivityUtils.afterContentView(this);

                                                        // Setup Spinners
                                                        ArrayAdapter<String> adapterTipo = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tubeTypes);
                                                        // Uses the platform's stock spinner item and
                                                        // dropdown layouts, so the tube types appear in
                                                        // tubeTypes order.
                                                        adapterTipo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        ((Spinner) binding.spinnerTipoTuberia).setAdapter(adapterTipo);

                                                        // The diameter spinner shows the six sizes in the
                                                        // same order as the inner tables in conduitFills.
                                                        ArrayAdapter<String> adapterDiam = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, diameters);
                                                        adapterDiam.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        ((Spinner) binding.spinnerDiametroTuberia).setAdapter(adapterDiam);

                                                        // Calibres AWG
                                                        String[] calibres = {"14 AWG", "12 AWG", "10 AWG", "8 AWG", "6 AWG", "4 AWG", "2 AWG"};
                                                        // One adapter is shared by both gauge spinners, so
                                                        // both offer the same seven gauges, in the same
                                                        // order as the wireAreas keys.
                                                        ArrayAdapter<String> adapterCal = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, calibres);
                                                        adapterCal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        ((Spinner) binding.spinnerCalibreCable).setAdapter(adapterCal);
                                                        ((Spinner) binding.spinnerCalibreCable2).setAdapter(adapterCal);

                                                        // Listener del botón calcular
                                                        binding.btnCalcularConduit.setOnClickListener(new ScreenClickListener(this, 6));
                                                        // The success path exits here, so the lines below
                                                        // run only when some lookup returned null. Just
                                                        // before this, the button's click listener was set
                                                        // to a ScreenClickListener built with this activity
                                                        // and the value 6.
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
            }
        }
        // Turns the recorded id into its resource name. For example, if the spinnerTipoTuberia
        // lookup is the first to return null, missingId still holds that id and the message names
        // that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        // The failure surfaces as a NullPointerException thrown from onCreate, so the activity
        // never finishes creation with a partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

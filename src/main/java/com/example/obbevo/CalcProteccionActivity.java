/*
 * Sets up a screen for sizing circuit protection: onCreate inflates the layout, confirms that each
 * required view is present, and stores them in a SettingsViews binding. It then fills the
 * supply-voltage spinner from a fixed array that is also handed to a SelectorVoltaje listener,
 * fills the circuit-use spinner with seven fixed labels, and gives the calculate button a
 * ScreenClickListener. The two string-set fields repeat five of those circuit-use labels word for
 * word. No calculation happens in this class; the result views are only looked up and stored.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import b0.e_2;

import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;

import h.i;

import java.util.Set;

import jc.h_2;

import qb.a0_2;

import app.ui2.ActivityUtils;
import app.ui2.SelectorVoltaje;

import app.ui3.SettingsViews;

/**
 * Calculadora de Protección de Circuitos
 *
 * Calcula el interruptor termomagnético (pastilla / breaker) adecuado
 * según la carga conectada al circuito.
 */
public final class CalcProteccionActivity extends i {
    /**
     * Compile-time constant of zero; Java inlines its value into any class that reads it, so
     * changing it means rebuilding those classes.
     */
    public static final int DEFAULT_INDEX = 0;

    // ==========================================
    // =============== CONSTANTES ===============
    // ==========================================


    /** Palabras clave de "tipo de circuito" según la etiqueta que se eligió */
    public final Set<String> specialUses   = a0_2.N(new String[]{"Baño","Cocina (contactos de encimera)","Exterior / Alberca","Garaje / Sótano"});
    /**
     * The escaped label here is the same string as the usos entry at position 5, and the four
     * specialUses strings above equal the usos entries at positions 1 to 4, so renaming a spinner
     * label without the same edit here breaks any string match against these fields.
     */
    public final Set<String> bedroomUses   = h_2.G("Dormitorio (iluminaci\u00f3n/contactos)");

    // ==========================================
    // =================== UI ===================
    // ==========================================
    public SettingsViews binding;

    // ==========================================
    // ================== INIT ==================
    // ==========================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, with afterContentSet only after setContentView, so every
        // view lookup and adapter setup happens between these two hooks.
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; the root is later cast to ScrollView, so a
        // different top element throws ClassCastException rather than the NullPointerException at
        // the end.
        View view = getLayoutInflater().inflate(R.layout.activity_calc_proteccion, null, false);
        // i always holds the ID about to be checked, so the final throw reports the first missing
        // view; the nesting means no view after it is checked.
        int i = R.id.btnCalcularProteccion;
        TextView btnCalcularProteccion = (TextView) e_2.z(view, R.id.btnCalcularProteccion);
        if (btnCalcularProteccion != null) {
            i = R.id.etCargaWatts;
            TextInputEditText etCargaWatts = (TextInputEditText) e_2.z(view, R.id.etCargaWatts);
            if (etCargaWatts != null) {
                i = R.id.etFactorPotencia;
                TextInputEditText etFactorPotencia = (TextInputEditText) e_2.z(view, R.id.etFactorPotencia);
                if (etFactorPotencia != null) {
                    i = R.id.filaLlevaNeutro;
                    LinearLayout filaLlevaNeutro = (LinearLayout) e_2.z(view, R.id.filaLlevaNeutro);
                    if (filaLlevaNeutro != null) {
                        i = R.id.layoutResultadoProteccion;
                        LinearLayout layoutResultadoProteccion = (LinearLayout) e_2.z(view, R.id.layoutResultadoProteccion);
                        if (layoutResultadoProteccion != null) {
                            i = R.id.llHilosCirculo;
                            LinearLayout llHilosCirculo = (LinearLayout) e_2.z(view, R.id.llHilosCirculo);
                            if (llHilosCirculo != null) {
                                i = R.id.llLeyendaHilos;
                                LinearLayout llLeyendaHilos = (LinearLayout) e_2.z(view, R.id.llLeyendaHilos);
                                if (llLeyendaHilos != null) {
                                    i = R.id.spinnerTension;
                                    Spinner spinnerTension = (Spinner) e_2.z(view, R.id.spinnerTension);
                                    if (spinnerTension != null) {
                                        i = R.id.spinnerUsoCircuito;
                                        Spinner spinnerUsoCircuito = (Spinner) e_2.z(view, R.id.spinnerUsoCircuito);
                                        if (spinnerUsoCircuito != null) {
                                            i = R.id.switchCargaContinua;
                                            // Both switches are looked up as
                                            // android.widget.Switch, so the layout must declare
                                            // views of that type or a subclass, or the cast fails.
                                            Switch switchCargaContinua = (Switch) e_2.z(view, R.id.switchCargaContinua);
                                            if (switchCargaContinua != null) {
                                                i = R.id.switchLlevaNeutro;
                                                Switch switchLlevaNeutro = (Switch) e_2.z(view, R.id.switchLlevaNeutro);
                                                if (switchLlevaNeutro != null) {
                                                    i = R.id.tvCableSugerido;
                                                    TextView tvCableSugerido = (TextView) e_2.z(view, R.id.tvCableSugerido);
                                                    if (tvCableSugerido != null) {
                                                        i = R.id.tvCalibreNeutro;
                                                        TextView tvCalibreNeutro = (TextView) e_2.z(view, R.id.tvCalibreNeutro);
                                                        if (tvCalibreNeutro != null) {
                                                            i = R.id.tvCalibreTierra;
                                                            TextView tvCalibreTierra = (TextView) e_2.z(view, R.id.tvCalibreTierra);
                                                            if (tvCalibreTierra != null) {
                                                                i = R.id.tvDetalleCalculo;
                                                                TextView tvDetalleCalculo = (TextView) e_2.z(view, R.id.tvDetalleCalculo);
                                                                if (tvDetalleCalculo != null) {
                                                                    i = R.id.tvExcedeRangoProteccion;
                                                                    TextView tvExcedeRangoProteccion = (TextView) e_2.z(view, R.id.tvExcedeRangoProteccion);
                                                                    if (tvExcedeRangoProteccion != null) {
                                                                        i = R.id.tvNotaProteccionEspecial;
                                                                        TextView tvNotaProteccionEspecial = (TextView) e_2.z(view, R.id.tvNotaProteccionEspecial);
                                                                        if (tvNotaProteccionEspecial != null) {
                                                                            i = R.id.tvNotaTecnica;
                                                                            // tvNotaTecnica only has to exist; it is the one
                                                                            // looked-up view not passed to SettingsViews, so
                                                                            // nothing in this class writes to it.
                                                                            if (((TextView) e_2.z(view, R.id.tvNotaTecnica)) != null) {
                                                                                i = R.id.tvTuberiaSugerida;
                                                                                TextView tvTuberiaSugerida = (TextView) e_2.z(view, R.id.tvTuberiaSugerida);
                                                                                if (tvTuberiaSugerida != null) {
                                                                                    i = R.id.tvValorPastilla;
                                                                                    TextView tvValorPastilla = (TextView) e_2.z(view, R.id.tvValorPastilla);
                                                                                    if (tvValorPastilla != null) {
                                                                                        // This cast is the only check on the layout's root
                                                                                        // type.
                                                                                        ScrollView root = (ScrollView) view;
                                                                                        // The views are passed positionally, and many share
                                                                                        // a type (TextView, LinearLayout, Switch, Spinner),
                                                                                        // so swapping two compiles but binds the wrong view.
                                                                                        binding = new SettingsViews(root, btnCalcularProteccion, etCargaWatts, etFactorPotencia, filaLlevaNeutro, layoutResultadoProteccion, llHilosCirculo, llLeyendaHilos, spinnerTension, spinnerUsoCircuito, switchCargaContinua, switchLlevaNeutro, tvCableSugerido, tvCalibreNeutro, tvCalibreTierra, tvDetalleCalculo, tvExcedeRangoProteccion, tvNotaProteccionEspecial, tvTuberiaSugerida, tvValorPastilla);
                                                                                        // binding is assigned first, so every step after
                                                                                        // this point can reach the views through it.
                                                                                        setContentView(root);

                                                                                        // Runs only after the content view is set, and
                                                                                        // before adapters and listeners are attached.
                                                                                        ActivityUtils.afterContentSet(this);

                                                                                        // ==== Spinner de tensión de alimentación ====
                                                                                        String[] tensiones = new String[]{"110V", "127V", "220V (Bif\u00e1sica)", "220V (Trif\u00e1sica)"};
                                                                                        // ArrayAdapter shows tensiones in array order, so
                                                                                        // spinner position k displays tensiones[k]; for
                                                                                        // example, position 2 shows "220V (Bifásica)". The
                                                                                        // same array instance is also given to
                                                                                        // SelectorVoltaje, so any edit to these labels
                                                                                        // reaches both.
                                                                                        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tensiones);
                                                                                        // The open dropdown uses the platform dropdown row
                                                                                        // layout, while the closed spinner keeps
                                                                                        // simple_spinner_item.
                                                                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                        ((Spinner) binding.spinnerTension).setAdapter(adapter);

                                                                                        // Listener de cambio de tensión
                                                                                        SelectorVoltaje selectorVoltaje = new SelectorVoltaje(tensiones, this);
                                                                                        ((Spinner) binding.spinnerTension).setOnItemSelectedListener(selectorVoltaje);

                                                                                        // Spinner de uso del circuito
                                                                                        String[] usos = new String[]{
                                                                                                "General (iluminaci\u00f3n/contactos)",
                                                                                                "Ba\u00f1o",
                                                                                                "Cocina (contactos de encimera)",
                                                                                                "Exterior / Alberca",
                                                                                                "Garaje / S\u00f3tano",
                                                                                                "Dormitorio (iluminaci\u00f3n/contactos)",
                                                                                                "Equipo fijo / Motor"
                                                                                        };
                                                                                        // There are seven labels at positions 0 to 6:
                                                                                        // positions 1 to 4 match specialUses, position 5
                                                                                        // matches bedroomUses, and positions 0 and 6 appear
                                                                                        // in neither field. Unlike the voltage spinner, this
                                                                                        // spinner gets no selection listener in this method.
                                                                                        ArrayAdapter adapterUso = new ArrayAdapter(this, android.R.layout.simple_spinner_item, usos);
                                                                                        // The same dropdown row layout as the voltage
                                                                                        // spinner, so both lists look alike when open.
                                                                                        adapterUso.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                        ((Spinner) binding.spinnerUsoCircuito).setAdapter(adapterUso);

                                                                                        // ==== Botón calcular protección ====
                                                                                        binding.btnCalcularProteccion.setOnClickListener(new ScreenClickListener(this, 11));
                                                                                        // Normal exit, reached only after every lookup
                                                                                        // succeeded and the calculate button received a
                                                                                        // ScreenClickListener built with this activity and
                                                                                        // the integer 11.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric ID in i into
        // its resource name, for example that of tvValorPastilla if it was the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}

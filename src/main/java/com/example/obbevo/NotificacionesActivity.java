/*
 * Loads the saved notification settings from the PreferenciasNotificaciones store, builds the
 * screen from them and wires its listeners. The saved mode picks which radio button starts
 * checked, the saved category set ticks the generated checkboxes, and the saved state selects a
 * spinner entry. A FunctionObserver registered on CursoRepository.cursoState drives the
 * projects-notice card. The save button's listener is given the custom-mode radio button, the
 * checkbox list and the spinner, which are the same objects the user edits on screen.
 */
package com.example.obbevo;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.f0_2;

import app.core2.ActionLambda;

import app.ui2.ActionClickListener;
import app.ui2.ActivityUtils;
import app.ui2.CursoRepository;
import app.ui2.FunctionObserver;
import app.ui2.NotificationsClickListener;
import app.ui2.RadioVisibilityListener;

import h.i;

import h6.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;


import qb.g_2;
import qb.h_2;
import qb.s_2;
import kotlin.text.StringsKt;

/**
 * Ajustes de qué notificaciones recibes.
 *
 * Modo "todas": recibes avisos de cualquier categoría.
 * Modo "personalizado": eliges una o varias categorías y, opcionalmente,
 * un estado concreto.
 *
 * La preferencia se guarda localmente (SharedPreferences).
 */
public final class NotificacionesActivity extends i {

    private static final String PREFS = "PreferenciasNotificaciones";
    private static final String KEY_MODO = "modo";         // "todas" | "personalizado"
    private static final String KEY_CATEGORIAS = "categorias"; // Set<String>
    private static final String KEY_CIUDAD = "ciudad";        // "" = cualquier estado

    private static final String MODO_TODAS = "todas";
    private static final String MODO_PERSONALIZADO = "personalizado";

    /**
     * Theme setup runs before super.onCreate and before setContentView, and insets are set up only
     * after the layout exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaciones);
        ActivityUtils.setupInsets(this);

        findViewById(R.id.btnVolverNotificaciones).setOnClickListener(new NotificationsClickListener(this, 0));

        // Tarjeta de avisos de proyectos: se actualiza según el estado observado
        View cardAvisos = findViewById(R.id.cardAvisosProyectos);
        TextView tvAvisosTitulo = findViewById(R.id.tvAvisosProyectosTitulo);
        f0_2 estadoCursos = CursoRepository.cursoState;
        // The card and its title are handed to this action, which is wrapped in a FunctionObserver
        // and registered with this activity on CursoRepository.cursoState.
        ActionLambda accionAvisos = new ActionLambda(11, cardAvisos, tvAvisosTitulo);
        estadoCursos.e(this, new FunctionObserver(accionAvisos, 3));
        cardAvisos.setOnClickListener(new NotificationsClickListener(this, 1));

        RadioGroup radioModo = findViewById(R.id.radioModoNotificaciones);
        RadioButton radioTodas = findViewById(R.id.radioTodasNotificaciones);
        RadioButton radioPersonalizado = findViewById(R.id.radioPersonalizadoNotificaciones);
        View panelPersonalizado = findViewById(R.id.panelPersonalizadoNotificaciones);
        LinearLayout llCategorias = findViewById(R.id.llCategoriasNotificaciones);
        Spinner spinnerCiudad = findViewById(R.id.spinnerCiudadNotificaciones);

        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Each stored value falls back to its default when the read gives null, so the code below
        // never handles null; a missing or null mode reads as todas.
        String modoGuardado = prefs.getString(KEY_MODO, MODO_TODAS);
        if (modoGuardado == null) {
            modoGuardado = MODO_TODAS;
        }
        Set<String> categoriasGuardadas = prefs.getStringSet(KEY_CATEGORIAS, s_2.a);
        if (categoriasGuardadas == null) {
            categoriasGuardadas = s_2.a;
        }
        String ciudadGuardada = prefs.getString(KEY_CIUDAD, "");
        if (ciudadGuardada == null) {
            ciudadGuardada = "";
        }

        // "Cualquier estado" seguido de todos los estados conocidos
        ArrayList<String> itemsCiudad = (ArrayList<String>) h_2.U0(
                (Collection) a_2.E("Cualquier estado"), (Iterable) g_2.k0(ActivityUtils.ESTADOS));
        ArrayAdapter<String> adapterCiudad = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, itemsCiudad);
        adapterCiudad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCiudad.setAdapter(adapterCiudad);
        // Position 0 is the any-state entry, so a blank saved value selects it; a saved name not
        // in the list gives indexOf -1, which the next line turns into 0. Example: a saved ""
        // selects 0, and a name found at position 4 selects 4.
        int indiceCiudad = (StringsKt.isBlank(ciudadGuardada))
                ? 0 : itemsCiudad.indexOf(ciudadGuardada);
        spinnerCiudad.setSelection(indiceCiudad >= 0 ? indiceCiudad : 0);

        // Cada categoría es su propio CheckBox, así que se pueden marcar varias
        List<CheckBox> listaCheckBoxCategorias = new ArrayList<>(6);
        // Reads exactly the first six entries of ActivityUtils.CATEGORIAS, so that array needs at
        // least six; each box starts ticked only if its text is in the saved set, compared as
        // exact strings.
        for (int indice = 0; indice < 6; indice++) {
            String categoria = ActivityUtils.CATEGORIAS[indice];
            CheckBox check = new CheckBox(this);
            check.setText(categoria);
            check.setTextColor(Color.WHITE);
            check.setTextSize(13.0F);
            check.setChecked(categoriasGuardadas.contains(categoria));
            check.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00E5FF")));
            listaCheckBoxCategorias.add(check);
        }
        // The boxes are added in CATEGORIAS order, and the list keeps the same CheckBox objects
        // that are shown.
        for (CheckBox check : listaCheckBoxCategorias) {
            llCategorias.addView(check);
        }

        // Estado inicial de la pantalla según lo guardado
        if (modoGuardado.equals(MODO_PERSONALIZADO)) {
            // Only the exact string personalizado checks the custom button; any other stored
            // value, including an unknown one, falls to todas.
            radioPersonalizado.setChecked(true);
        } else {
            radioTodas.setChecked(true);
        }
        // Visibility is set here once from the initial check; after that, mode changes go through
        // the listener given the panel and the custom radio button.
        panelPersonalizado.setVisibility(
                radioPersonalizado.isChecked() ? View.VISIBLE : View.GONE);

        radioModo.setOnCheckedChangeListener(new RadioVisibilityListener(panelPersonalizado, radioPersonalizado));

        findViewById(R.id.btnGuardarAjustesNotificaciones).setOnClickListener(new ActionClickListener(radioPersonalizado, listaCheckBoxCategorias, this,
                spinnerCiudad, 3));
    }

    public static final int DEFAULT_MODE_VALUE = 0x0;
}

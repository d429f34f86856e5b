/*
 * Implements an Android load-balancing calculator for a breaker panel. Each circuit has watts, a
 * pole count and a start slot, and the phase of a slot changes every row. The live list circuitos
 * is the shared state. actualizarUI rebuilds the circuit rows and the two-column panel from it,
 * then ends in actualizarResumen, which shows per-phase loads, an imbalance verdict and a check
 * against the main breaker. New placements go through elegirFaseMenosCargada, which combines
 * posicionesInicioLibres and cargasPorFase to pick the free start slot that touches the lightest
 * phases. Projects are serialized to one JSON string in SharedPreferences and mirrored to Firebase
 * Realtime Database when a user is signed in, and dibujarColumnaPanel draws the same slot walk
 * onto a Canvas.
 */
package com.example.obbevo;

import app.ui.ActionLambda2;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;


import listeners.SuccessListenerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import qb.h_2;

import app.ui2.ActivityUtils;
import app.ui2.BarraProporcional;
import app.ui2.CalcBalanceClickListener;
import app.ui2.CircuitLoad;
import app.ui2.CircuitMoveClickListener;
import app.ui2.LongClickHandler;
import app.ui2.SavedBalanceProject;
import app.ui2.SortComparator;
import app.ui2.SpinnerItemSelectedListener;
import app.ui2.SwitchingTextWatcher;
import app.ui2.ViewClickAction;

import u3.HashUtils;

/**
 * Holds the calculator state and every view reference. The view fields are filled in onCreate, and
 * each null check before use throws Kotlin's uninitialized-property error if a method touches a
 * view before that.
 */
public final class CalcBalanceCargasActivity extends AppCompatActivity {

    public static final int VALOR_POR_DEFECTO = 0;
    public static final int $stable = 0;

    public View layoutResultado;
    public LinearLayout llPanelFisico;
    public TextView btnPolo1;
    public TextView btnPolo2;
    public TextView btnPolo3;
    /**
     * Main breaker rating in amps. It is read as a trimmed integer wherever used, and text that
     * does not parse as an integer counts as no rating (null in actualizarResumen, 0 when saved).
     */
    public TextInputEditText etAmperajeTablero;
    public DrawerLayout drawerLayoutBalance;
    public TextInputEditText etNombreProyectoBalance;
    public TextInputEditText etNombreTableroBalance;
    public LinearLayout llListaProyectosBalance;
    public Switch switchCargaContinuaBalance;

    // Etiqueta y color de cada fase del tablero
    public final List<String> fasesEtiqueta = CollectionsKt.listOf("L1", "L2", "L3");
    /**
     * Hex colors parallel to fasesEtiqueta, indexed by the phase number from phaseOf. Both lists
     * need at least numFases entries, and three covers both panel types.
     */
    public final List<String> fasesColor = CollectionsKt.listOf("#00E5FF", "#FF9800", "#9C27B0");
    /**
     * Panel sizes offered by spinnerTamanoPanel in this order, so a spinner position is an index
     * into this list. The default totalEspacios of 12 sits at index 2.
     */
    public final List<Integer> tamanosPanel = CollectionsKt.listOf(4, 8, 12, 16, 20, 24, 32);

    /**
     * Live circuits of the open board. The render, summary, placement and save paths all read this
     * list. reacomodarCircuitos clears and refills this same instance, so other references to it
     * stay valid.
     */
    public final ArrayList<CircuitLoad> circuitos = new ArrayList<>();

    /**
     * Shown only while circuitos is empty. llCircuitos receives one inflated row per circuit on
     * every actualizarUI call.
     */
    public TextView tvSinCircuitos;
    public LinearLayout llCircuitos;
    public long lastTimestamp;

    // Configuración actual de la calculadora
    public int numFases = 2;      // número de fases del tablero
    public int totalEspacios = 12; // tamaño del panel en espacios
    public int polosSeleccionados = 1; // polos elegidos con los botones de polo

    public TextInputEditText etNombreCircuito;
    public TextInputEditText etWattsCircuito;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_balance_cargas);
        ActivityUtils.afterContentSet(this);

        // Binds every view field. Each lookup is checked for null, so a layout that lacks one of
        // these ids fails here with the id-lookup message rather than at first use.
        View findViewById = findViewById(R.id.etNombreCircuito);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        etNombreCircuito = (TextInputEditText) findViewById;
        View findViewById2 = findViewById(R.id.etWattsCircuito);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        etWattsCircuito = (TextInputEditText) findViewById2;
        View findViewById3 = findViewById(R.id.layoutResultadoBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.layoutResultado = findViewById3;
        View findViewById4 = findViewById(R.id.tvSinCircuitos);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        tvSinCircuitos = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.llPanelFisico);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.llPanelFisico = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(R.id.llCircuitos);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.llCircuitos = (LinearLayout) findViewById6;
        View findViewById7 = findViewById(R.id.btnPolo1);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.btnPolo1 = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.btnPolo2);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.btnPolo2 = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.btnPolo3);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.btnPolo3 = (TextView) findViewById9;
        View findViewById10 = findViewById(R.id.etAmperajeTablero);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        etAmperajeTablero = (TextInputEditText) findViewById10;
        View findViewById11 = findViewById(R.id.drawerLayoutBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.drawerLayoutBalance = (DrawerLayout) findViewById11;
        View findViewById12 = findViewById(R.id.etNombreProyectoBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.etNombreProyectoBalance = (TextInputEditText) findViewById12;
        View findViewById13 = findViewById(R.id.etNombreTableroBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.etNombreTableroBalance = (TextInputEditText) findViewById13;
        View findViewById14 = findViewById(R.id.llListaProyectosBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.llListaProyectosBalance = (LinearLayout) findViewById14;
        View findViewById15 = findViewById(R.id.switchCargaContinuaBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.switchCargaContinuaBalance = (Switch) findViewById15;

        Spinner spinnerTipoPanel = (Spinner) findViewById(R.id.spinnerTipoPanel);
        // Position 0 is the two-phase panel and position 1 the three-phase panel; the
        // SpinnerItemSelectedListener attached below receives these positions.
        String[] strArr = {"Bifásico (L1 / L2)", "Trifásico (L1 / L2 / L3)"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoPanel.setAdapter(arrayAdapter);

        spinnerTipoPanel.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));

        Spinner spinnerTamanoPanel = (Spinner) findViewById(R.id.spinnerTamanoPanel);
        List<Integer> list = this.tamanosPanel;
        Iterable<Integer> iterable = list;
        // Builds one label per size in tamanosPanel order, e.g. 12 becomes "QO12 (12 espacios)",
        // so label positions match list indices.
        ArrayList<String> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Number obj : iterable) {
            int intValue = obj.intValue();
            collection.add("QO" + intValue + " (" + intValue + " espacios)");
        }
        String[] strArr2 = collection.toArray(new String[0]);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strArr2);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTamanoPanel.setAdapter(arrayAdapter2);

        // Preselects the entry equal to totalEspacios (index 2 for the default 12) before the
        // selection listener is attached on the next lines.
        int indexOf = list.indexOf(Integer.valueOf(this.totalEspacios));
        spinnerTamanoPanel.setSelection(indexOf);

        spinnerTamanoPanel.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));

        // All three pole buttons share CalcBalanceClickListener, with variants 0, 1 and 2 bound to
        // buttons 1, 2 and 3.
        TextView textView = this.btnPolo1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPolo1");
            throw null;
        }
        textView.setOnClickListener(new CalcBalanceClickListener(this, 0));

        TextView textView2 = this.btnPolo2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPolo2");
            throw null;
        }
        textView2.setOnClickListener(new CalcBalanceClickListener(this, 1));

        TextView textView3 = this.btnPolo3;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPolo3");
            throw null;
        }
        textView3.setOnClickListener(new CalcBalanceClickListener(this, 2));

        // Paints the initial highlight, which is button 1 for the default of one pole.
        actualizarBotonesPolo();

        // The cloud read is only issued when a user is signed in, because getCloudRef returns null
        // otherwise. The snapshot of the data child goes to ActionLambda2 through
        // SuccessListenerAdapter, and no failure listener is attached.
        DatabaseReference cloudRef = getCloudRef();
        if (cloudRef != null) {
            Task task = cloudRef.child("data").get();
            ActionLambda2 actionLambda2 = new ActionLambda2(this, 20);
            task.addOnSuccessListener(new SuccessListenerAdapter(actionLambda2, 14));
        }

        // Variants 3 to 6 of CalcBalanceClickListener follow the 0 to 2 used by the pole buttons,
        // one variant per action button.
        findViewById(R.id.btnAgregarCircuito).setOnClickListener(new CalcBalanceClickListener(this, 3));
        findViewById(R.id.btnExportarPdfBalance).setOnClickListener(new CalcBalanceClickListener(this, 4));
        findViewById(R.id.btnMenuBalance).setOnClickListener(new CalcBalanceClickListener(this, 5));
        findViewById(R.id.btnNuevoBalance).setOnClickListener(new CalcBalanceClickListener(this, 6));

        // The amperage text is read again by actualizarResumen and guardarProyectoActual. The
        // watcher is attached only after the field is confirmed bound.
        TextInputEditText textInputEditText = this.etAmperajeTablero;
        if (textInputEditText != null) {
            textInputEditText.addTextChangedListener(new SwitchingTextWatcher(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etAmperajeTablero");
            throw null;
        }

        // First render. With no circuits this shows only the empty-state text and returns before
        // the panel and summary are built.
        actualizarUI();
    }

    // --- Botones de polos ---

    public final void actualizarBotonesPolo() {
        // Highlights only the button whose pole count equals polosSeleccionados. A value outside 1
        // to 3 would leave all three buttons unhighlighted.
        TextView textView = this.btnPolo1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPolo1");
            throw null;
        }
        aplicarEstiloPolo(textView, this.polosSeleccionados == 1);

        TextView textView2 = this.btnPolo2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPolo2");
            throw null;
        }
        aplicarEstiloPolo(textView2, this.polosSeleccionados == 2);

        TextView textView3 = this.btnPolo3;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPolo3");
            throw null;
        }
        aplicarEstiloPolo(textView3, this.polosSeleccionados == 3);
    }

    /**
     * Active buttons get the active drawable and white text (-1 is opaque white as an ARGB int).
     * Inactive buttons get the input-field background and gray text.
     */
    public static final void aplicarEstiloPolo(TextView boton, boolean activo) {
        boton.setBackgroundResource(activo ? R.drawable.bg_toolbar_item_activo : R.drawable.bg_input_field);
        boton.setTextColor(activo ? -1 : Color.parseColor("#8E8E93"));
    }

    // --- Persistencia ---

    public final List loadProjects() {
        // Mode 0 is MODE_PRIVATE. The whole project list is one JSON array string under a single
        // key, so every save rewrites all projects at once.
        String string = getSharedPreferences("BalanceDeCargas", 0).getString("proyectos_balance_json", null);
        if (string == null) {
            // With no stored string this returns an immutable empty list. Callers that edit the
            // result copy it first, as guardarProyectoActual does with toMutableList.
            return EmptyList.INSTANCE;
        }
        try {
            JSONArray jSONArray = new JSONArray(string);
            // Parses each entry in array order, and projectFromJson fills in defaults for missing
            // fields.
            IntRange rango = RangesKt.until(0, jSONArray.length());
            ArrayList<SavedBalanceProject> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rango, 10));
            IntIterator it = rango.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject = jSONArray.getJSONObject(it.nextInt());
                Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                collection.add(projectFromJson(jSONObject));
            }
            return collection;
        } catch (Exception unused) {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Serializes with exactly the keys projectFromJson reads, so a renamed key here needs the same
     * change there. The local copy is written first with apply, which is asynchronous. The same
     * string is then mirrored to the cloud data child when a user is signed in.
     */
    public final void saveProjects(ArrayList<SavedBalanceProject> proyectos) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (SavedBalanceProject savedBalanceProject : proyectos) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("nombreProyecto", savedBalanceProject.projectName);
                jSONObject.put("nombreTablero", savedBalanceProject.boardName);
                jSONObject.put("fecha", savedBalanceProject.date);
                jSONObject.put("numFases", savedBalanceProject.phaseCount);
                jSONObject.put("totalEspacios", savedBalanceProject.totalSpaces);
                jSONObject.put("amperajeTablero", savedBalanceProject.ampRating);
                JSONArray jSONArray2 = new JSONArray();
                // Circuits nest as an array under circuitos. startSlot is stored as espacioInicio,
                // so a reloaded project keeps its placement instead of being re-placed.
                for (CircuitLoad circuitLoad : savedBalanceProject.circuits) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("id", circuitLoad.id);
                    jSONObject2.put("nombre", circuitLoad.name);
                    jSONObject2.put("watts", circuitLoad.watts);
                    jSONObject2.put("polos", circuitLoad.poles);
                    jSONObject2.put("espacioInicio", circuitLoad.startSlot);
                    jSONObject2.put("cargaContinua", circuitLoad.continuousLoad);
                    jSONArray2.put(jSONObject2);
                }
                jSONObject.put("circuitos", jSONArray2);
                jSONArray.put(jSONObject);
            }
            // Uses the same preference file and key as loadProjects; changing either one would
            // make previously saved projects unreadable by this code.
            SharedPreferences sharedPreferences = getSharedPreferences("BalanceDeCargas", 0);
            Intrinsics.checkNotNull(sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("proyectos_balance_json", jSONArray.toString());
            edit.apply();
            // The cloud copy is the serialized string itself, not structured children, and the
            // result of setValue is not observed.
            DatabaseReference cloudRef = getCloudRef();
            if (cloudRef != null) {
                cloudRef.child("data").setValue(jSONArray.toString());
            }
        } catch (Throwable t) {
            // JSONObject.put declares JSONException, and sneakyThrow rethrows it unwrapped without
            // a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Upserts the open board into the stored list. Amperage falls back to 0 when the field is
     * empty or not an integer: " 100 " gives 100, while "100 A" gives 0.
     */
    public final void guardarProyectoActual() {
        TextInputEditText textInputEditText = this.etNombreProyectoBalance;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etNombreProyectoBalance");
            throw null;
        }
        String nombreProyecto = HashUtils.trimmedText(textInputEditText);
        TextInputEditText textInputEditText2 = this.etNombreTableroBalance;
        if (textInputEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etNombreTableroBalance");
            throw null;
        }
        String nombreTablero = HashUtils.trimmedText(textInputEditText2);
        // Nothing is saved when both names are blank or the board has no circuits. A board with
        // only a board name or only a project name is still saved.
        if ((nombreProyecto.length() == 0 && nombreTablero.length() == 0) || this.circuitos.isEmpty()) {
            return;
        }
        TextInputEditText textInputEditText3 = this.etAmperajeTablero;
        if (textInputEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAmperajeTablero");
            throw null;
        }
        Editable text = textInputEditText3.getText();
        String obj = text != null ? text.toString() : null;
        String recortado;
        Integer amperaje;
        int intValue = (obj == null || (recortado = StringsKt.trim(obj).toString()) == null || (amperaje = StringsKt.toIntOrNull(recortado)) == null) ? 0 : amperaje.intValue();
        // loadProjects may return an immutable empty list, so the result is copied into a mutable
        // ArrayList before set or add.
        ArrayList proyectos = (ArrayList) CollectionsKt.toMutableList((Collection) loadProjects());
        Iterator it = proyectos.iterator();
        // When the loop ends, i is the index of the first project for which both case-insensitive equals checks
        // pass, or -1 if none does.
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                // it.next() and proyectos.get(i) are the same element here, because i counts
                // exactly the elements the iterator has already passed.
                if (StringsKt.equals(((SavedBalanceProject) it.next()).projectName, nombreProyecto, true) && StringsKt.equals(((SavedBalanceProject) proyectos.get(i)).boardName, nombreTablero, true)) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        // The save time becomes the project date, so re-saving a matched project replaces its
        // earlier date.
        long currentTimeMillis = System.currentTimeMillis();
        int i2 = this.numFases;
        int i3 = this.totalEspacios;
        ArrayList<CircuitLoad> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.circuitos, 10));
        Iterator<CircuitLoad> it2 = this.circuitos.iterator();
        while (it2.hasNext()) {
            CircuitLoad circuitLoad = it2.next();
            arrayList.add(CircuitLoad.copy(circuitLoad));
        }
        SavedBalanceProject savedBalanceProject = new SavedBalanceProject(nombreProyecto, nombreTablero, currentTimeMillis, i2, i3, intValue, arrayList);
        // A project whose names match, ignoring case, is replaced at its index. For example, a
        // stored "Casa"/"Principal" is overwritten by "casa"/"principal". Otherwise the new
        // project is appended at the end.
        if (i != -1) {
            proyectos.set(i, savedBalanceProject);
        } else {
            proyectos.add(savedBalanceProject);
        }
        saveProjects(proyectos);
    }

    // --- Tablero virtual ---

    public final void renderCircuits() { actualizarUI(); }

    /**
     * Rebuilds the list rows and, when circuits exist, the panel view, then the summary. Both
     * containers are emptied first, so repeated calls do not stack duplicate views.
     */
    public final void actualizarUI() {
        LinearLayout linearLayout = this.llCircuitos;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llCircuitos");
            throw null;
        }
        linearLayout.removeAllViews();

        for (CircuitLoad circuitLoad : this.circuitos) {
            // Inflated with attachToRoot false and added at the end of the loop, so the row takes
            // its layout params from llCircuitos.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_circuito_carga, this.llCircuitos, false);
            ((TextView) inflate.findViewById(R.id.tvNombreCircuito)).setText(circuitLoad.name);
            String str = circuitLoad.continuousLoad ? " · continua" : "";
            TextView textView = (TextView) inflate.findViewById(R.id.tvWattsCircuito);
            // Watts are truncated for display, e.g. 1499.9 shows as 1499 W, while currentOf and
            // breakerLabel still use the exact value.
            int i = (int) circuitLoad.watts;
            int i2 = circuitLoad.poles;
            textView.setText(i + " W · " + i2 + " polo" + (i2 > 1 ? "s" : "") + " · " + breakerLabel(circuitLoad) + str);

            List<Integer> slots = circuitLoad.slotIndices();
            TextView textView2 = (TextView) inflate.findViewById(R.id.tvEspacioCircuito);
            // Slots are zero-based internally and one-based on screen. A circuit whose first and
            // last slots are 4 and 6 shows "Espacios 5-7".
            String f = slots.size() == 1
                    ? "Espacio " + (((Number) CollectionsKt.first(slots)).intValue() + 1)
                    : "Espacios " + (((Number) CollectionsKt.first(slots)).intValue() + 1) + "-" + (((Number) CollectionsKt.last(slots)).intValue() + 1);
            textView2.setText(f);

            // Up to three phase dots, one per entry of slotIndices, each tinted with that slot's
            // phase color. Dots beyond the slot count are hidden with GONE.
            View[] viewArr = {
                inflate.findViewById(R.id.puntoFaseCircuito1),
                inflate.findViewById(R.id.puntoFaseCircuito2),
                inflate.findViewById(R.id.puntoFaseCircuito3)
            };

            int i3 = 0;
            for (Object obj : CollectionsKt.listOf(viewArr)) {
                int i4 = i3 + 1;
                View view = (View) obj;
                if (i3 < slots.size()) {
                    view.setVisibility(android.view.View.VISIBLE);
                    view.setBackgroundTintList(ColorStateList.valueOf(parseColorOrDefault(this.fasesColor.get(phaseOf(((Number) slots.get(i3)).intValue())))));
                } else {
                    view.setVisibility(android.view.View.GONE);
                }
                i3 = i4;
            }

            TextView btnCambiarEspacio = inflate.findViewById(R.id.btnCambiarEspacio);
            // Variants 0 and 1 of CircuitMoveClickListener go to the change-slot and delete
            // buttons, and each carries this row's circuit object.
            btnCambiarEspacio.setOnClickListener(new CircuitMoveClickListener(this, circuitLoad, 0));
            inflate.findViewById(R.id.btnEliminarCircuito).setOnClickListener(new CircuitMoveClickListener(this, circuitLoad, 1));

            this.llCircuitos.addView(inflate);
        }

        // The empty text and the result section are mutually exclusive. With no circuits, the
        // method stops before it touches the panel or the summary.
        int visibility = this.circuitos.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE;
        TextView tvSinCircuitos = this.tvSinCircuitos;
        if (tvSinCircuitos == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSinCircuitos");
            throw null;
        }
        tvSinCircuitos.setVisibility(visibility);

        int visibility2 = this.circuitos.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE;
        View view2 = this.layoutResultado;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResultado");
            throw null;
        }
        view2.setVisibility(visibility2);

        if (this.circuitos.isEmpty()) {
            return;
        }

        LinearLayout linearLayout2 = this.llPanelFisico;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llPanelFisico");
            throw null;
        }
        linearLayout2.removeAllViews();
        LinearLayout linearLayout3 = this.llPanelFisico;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llPanelFisico");
            throw null;
        }
        // 0 is horizontal, so the two column layouts built below sit side by side.
        linearLayout3.setOrientation(0);

        // i5 is one slot row's height (58 dp) and i6 the gap between rows (4 dp), both converted
        // to pixels with the display density.
        float f2 = getResources().getDisplayMetrics().density;
        int i5 = (int) (58 * f2);
        int i6 = (int) (4 * f2);

        // Column 0 walks the even slots and column 1 the odd ones, in steps of two, so slot s sits
        // in row s / 2. With 12 spaces, column 0 shows 1, 3 … 11 and column 1 shows 2, 4 … 12
        // (one-based).
        for (int col = 0; col < 2; col++) {
            LinearLayout linearLayout4 = new LinearLayout(this);
            linearLayout4.setOrientation(1);
            // Width 0 with weight 1 splits the panel width equally between the two columns.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            int i7 = (int) (2 * f2);
            layoutParams.setMarginStart(i7);
            layoutParams.setMarginEnd(i7);
            linearLayout4.setLayoutParams(layoutParams);

            int spaceIdx = col;
            while (spaceIdx < this.totalEspacios) {
                CircuitLoad c = circuitoEnEspacio(spaceIdx);

                // A multi-pole circuit is drawn once, at its start slot, as one tall tile.
                // Single-pole circuits, free slots and any slot not reached as a start fall
                // through to the one-row tile below.
                if (c != null && c.startSlot == spaceIdx && c.poles > 1) {
                    List<Integer> slots = c.slotIndices();
                    MaterialCardView tile = new MaterialCardView(this, null);
                    // Height spans the covered rows plus the gaps between them, so it lines up
                    // with single tiles: 2 poles gives 2 × 58 dp + 1 × 4 dp.
                    LinearLayout.LayoutParams tileLp = new LinearLayout.LayoutParams(
                            -1,
                            (c.poles * i5) + ((c.poles - 1) * i6)
                    );
                    tileLp.bottomMargin = i6;
                    tile.setLayoutParams(tileLp);
                    tile.setRadius(8 * f2);
                    tile.setCardElevation(0.0f);
                    tile.setStrokeWidth((int) (1 * f2));

                    int firstSlotIndex = ((Number) CollectionsKt.first(slots)).intValue();
                    // The tile border takes the phase color of the first slot, while the dots
                    // below show each slot's own phase.
                    int phaseIdx = phaseOf(firstSlotIndex);
                    String phaseColorStr = this.fasesColor.get(phaseIdx);
                    tile.setStrokeColor(parseColorOrDefault(phaseColorStr));
                    tile.setCardBackgroundColor(Color.parseColor("#1C1C1E"));

                    LinearLayout content = new LinearLayout(this);
                    content.setOrientation(1);
                    // 17 is Gravity.CENTER.
                    content.setGravity(17);
                    int cardPad = (int) (8 * f2);
                    content.setPadding(cardPad, cardPad, cardPad, cardPad);

                    LinearLayout dotsRow = new LinearLayout(this);
                    dotsRow.setOrientation(0);
                    dotsRow.setGravity(17);
                    LinearLayout.LayoutParams dotsRowLp = new LinearLayout.LayoutParams(-2, -2);
                    dotsRowLp.bottomMargin = i7;
                    dotsRow.setLayoutParams(dotsRowLp);

                    for (int slotIndex : slots) {
                        View dot = new View(this);
                        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(
                                (int) (10 * f2),
                                (int) (10 * f2)
                        );
                        dotLp.setMarginEnd((int) (3 * f2));
                        dot.setLayoutParams(dotLp);
                        dot.setBackgroundResource(R.drawable.bg_color_swatch_circle);
                        int phaseIndex = phaseOf(slotIndex);
                        dot.setBackgroundTintList(ColorStateList.valueOf(parseColorOrDefault(this.fasesColor.get(phaseIndex))));
                        dotsRow.addView(dot);
                    }

                    TextView spaceLabel = new TextView(this);
                    spaceLabel.setText(((Number) CollectionsKt.first(slots)).intValue() + 1 + "-" + (((Number) CollectionsKt.last(slots)).intValue() + 1) + " · " + c.poles + " polos");
                    spaceLabel.setTextColor(Color.parseColor("#8E8E93"));
                    spaceLabel.setTextSize(10.0f);
                    spaceLabel.setGravity(17);

                    TextView nameLabel = new TextView(this);
                    nameLabel.setText(c.name);
                    nameLabel.setTextColor(-1);
                    nameLabel.setTextSize(12.0f);
                    nameLabel.setMaxLines(1);
                    nameLabel.setEllipsize(TextUtils.TruncateAt.END);
                    nameLabel.setGravity(17);
                    // Style 1 is Typeface.BOLD.
                    nameLabel.setTypeface(nameLabel.getTypeface(), 1);

                    TextView breakerLabelTv = new TextView(this);
                    breakerLabelTv.setText(breakerLabel(c));
                    breakerLabelTv.setTextColor(Color.parseColor("#8E8E93"));
                    breakerLabelTv.setTextSize(10.0f);

                    content.addView(dotsRow);
                    content.addView(spaceLabel);
                    content.addView(nameLabel);
                    content.addView(breakerLabelTv);

                    tile.addView(content);
                    linearLayout4.addView(tile);

                    // Skips every row this tile covered, so a 2-pole circuit starting at slot 4
                    // moves the walk to slot 8.
                    spaceIdx += c.poles * 2;
                    continue;
                }

                // Individual slot rendering
                int phaseIdx = phaseOf(spaceIdx);
                // The slot label always uses the slot's phase color; the card fill uses it only
                // when the slot is occupied.
                String phaseColorStr = this.fasesColor.get(phaseIdx);
                int colorVal = parseColorOrDefault(phaseColorStr);

                MaterialCardView tile = new MaterialCardView(this, null);
                LinearLayout.LayoutParams tileLp = new LinearLayout.LayoutParams(-1, i5);
                tileLp.bottomMargin = i6;
                tile.setLayoutParams(tileLp);
                tile.setRadius(8 * f2);
                tile.setCardElevation(0.0f);
                tile.setStrokeWidth((int) (1 * f2));
                tile.setStrokeColor(Color.parseColor("#333333"));

                if (c != null) {
                    // Alpha 45 out of 255 keeps the phase color as a faint tint behind the white
                    // name.
                    int bgAlpha = 45;
                    tile.setCardBackgroundColor(Color.argb(bgAlpha, Color.red(colorVal), Color.green(colorVal), Color.blue(colorVal)));
                } else {
                    tile.setCardBackgroundColor(Color.parseColor("#141414"));
                }

                LinearLayout content = new LinearLayout(this);
                content.setOrientation(1);
                // 16 is Gravity.CENTER_VERTICAL.
                content.setGravity(16);
                int cardPad = (int) (8 * f2);
                content.setPadding(cardPad, (int) (6 * f2), cardPad, (int) (6 * f2));

                TextView spaceLabel = new TextView(this);
                spaceLabel.setText((spaceIdx + 1) + " · " + this.fasesEtiqueta.get(phaseIdx));
                spaceLabel.setTextColor(colorVal);
                spaceLabel.setTextSize(10.0f);

                TextView nameLabel = new TextView(this);
                // A free slot shows "Libre" in dim gray; an occupied slot shows the circuit name
                // in white.
                String displayName = (c != null && c.name != null) ? c.name : "Libre";
                nameLabel.setText(displayName);
                int nameColor = (c != null) ? -1 : Color.parseColor("#555555");
                nameLabel.setTextColor(nameColor);
                nameLabel.setTextSize(12.0f);
                nameLabel.setMaxLines(1);
                nameLabel.setEllipsize(TextUtils.TruncateAt.END);

                content.addView(spaceLabel);
                content.addView(nameLabel);

                // Only occupied slots get the breaker line, so free tiles have two lines and
                // occupied tiles three.
                if (c != null) {
                    TextView breakerLabelTv = new TextView(this);
                    breakerLabelTv.setText(breakerLabel(c));
                    breakerLabelTv.setTextColor(Color.parseColor("#8E8E93"));
                    breakerLabelTv.setTextSize(10.0f);
                    content.addView(breakerLabelTv);
                }

                tile.addView(content);
                linearLayout4.addView(tile);

                // Moves to the next slot in the same column.
                spaceIdx += 2;
            }

            LinearLayout panelFisico = this.llPanelFisico;
            if (panelFisico == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llPanelFisico");
                throw null;
            }
            panelFisico.addView(linearLayout4);
        }

        // The summary is refreshed after the panel, and only when circuits exist, because of the
        // early return above.
        actualizarResumen();
    }

    /**
     * Computes watts per phase, styles one bar per active phase, then sets the imbalance verdict
     * and the main-breaker message.
     */
    public final void actualizarResumen() {
        ArrayList<CircuitLoad> lista = this.circuitos;
        double[] cargas = cargasPorFase(lista);
        // maxVal is the heaviest active phase but never below 1.0, so even when the circuits total
        // 0 W a positive scale is passed to BarraProporcional.
        Double maxCarga = CollectionsKt.maxOrNull(ArraysKt.take(cargas, this.numFases));
        double maxVal = 1.0;
        if (maxCarga != null) {
            double valor = maxCarga.doubleValue();
            if (!(valor < 1.0)) {
                maxVal = valor;
            }
        }

        int[] trackIds = {R.id.trackFase1, R.id.trackFase2, R.id.trackFase3};
        int[] barraIds = {R.id.barraFase1, R.id.barraFase2, R.id.barraFase3};
        int[] tvIds = {R.id.tvValorFase1, R.id.tvValorFase2, R.id.tvValorFase3};

        // Only the first numFases bars are updated. In two-phase mode the third bar's views are
        // left as they were.
        for (int i = 0; i < 3; i++) {
            if (i >= this.numFases) {
                continue;
            }

            FrameLayout track = (FrameLayout) findViewById(trackIds[i]);
            View barra = (View) findViewById(barraIds[i]);
            TextView tvValor = (TextView) findViewById(tvIds[i]);

            tvValor.setText(((int) cargas[i]) + " W");
            barra.setBackgroundResource(R.drawable.bg_icon_badge_rounded);
            barra.setBackgroundTintList(ColorStateList.valueOf(parseColorOrDefault(this.fasesColor.get(i))));
            // Deferred with post, so it runs on the UI thread after the current layout pass rather
            // than immediately.
            track.post(new BarraProporcional(track, cargas, i, maxVal, barra));
        }

        // Diferencia porcentual entre la fase más cargada y la más ligera
        Double cargaMaxima = CollectionsKt.maxOrNull(ArraysKt.take(cargas, this.numFases));
        double mayor = cargaMaxima != null ? cargaMaxima.doubleValue() : 0.0;
        Double cargaMinima = CollectionsKt.minOrNull(ArraysKt.take(cargas, this.numFases));
        double menor = cargaMinima != null ? cargaMinima.doubleValue() : 0.0;
        double desbalance;
        // Imbalance is the gap relative to the heaviest phase: L1 3000 W and L2 2400 W give (3000
        // − 2400) / 3000 × 100 = 20%, above the 15% limit, so the verdict is Desbalanceado. When
        // every phase is 0 W the imbalance is 0%, which counts as balanced.
        if (mayor > 0.0) {
            desbalance = (mayor - menor) / mayor * 100;
        } else {
            desbalance = 0.0;
        }
        ((TextView) findViewById(R.id.tvVeredictoBalance)).setText(desbalance <= 15.0
                ? String.format("\u2705 Balanceado (diferencia de %.0f%% entre fases)", desbalance)
                : String.format("\u26a0\ufe0f Desbalanceado (diferencia de %.0f%% \u2014 intenta mover alg\u00fan circuito a la fase m\u00e1s ligera)", desbalance));

        // Resumen: se compara la carga total con el amperaje principal del tablero.
        TextView tvCargaTotal = (TextView) findViewById(R.id.tvCargaTotalTablero);
        // A blank or non-integer amperage leaves amperajeTablero null, which hides the
        // main-breaker message.
        TextInputEditText etAmper = this.etAmperajeTablero;
        Integer amperajeTablero = null;
        if (etAmper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAmperajeTablero");
            throw null;
        }
        Editable editable = etAmper.getText();
        if (editable != null) {
            String amperajeText = editable.toString();
            if (amperajeText != null) {
                String recortado = StringsKt.trim(amperajeText).toString();
                if (recortado != null) {
                    amperajeTablero = StringsKt.toIntOrNull(recortado);
                }
            }
        }

        // Total current is the sum of currentOf over all circuits, each at its own voltage. For
        // example, a 1-pole 1270 W circuit (10 A) plus a 2-pole 4400 W circuit (20 A) gives 30 A.
        double cargaTotalAprox = 0;
        Iterator<CircuitLoad> sumIt = lista.iterator();
        while (sumIt.hasNext()) {
            cargaTotalAprox += currentOf(sumIt.next());
        }

        // Zero or negative amperage hides the message, just like a missing one.
        if (amperajeTablero == null || amperajeTablero <= 0) {
            tvCargaTotal.setVisibility(android.view.View.GONE);
        } else {
            tvCargaTotal.setVisibility(android.view.View.VISIBLE);
            // The comparison is strict: a 100 A total against a 100 A main still shows the white
            // within-capacity message.
            if (cargaTotalAprox > amperajeTablero.intValue()) {
                tvCargaTotal.setText(String.format("⚠️ La carga total aprox. (%.0fA) EXCEDE el amperaje principal de tu tablero (%dA) — considera un tablero/main de mayor capacidad.", cargaTotalAprox, amperajeTablero));
                tvCargaTotal.setTextColor(Color.parseColor("#FF6D6D"));
            } else {
                tvCargaTotal.setText(String.format("✅ Carga total aprox. del proyecto: %.0fA de %dA que soporta tu tablero.", cargaTotalAprox, amperajeTablero));
                tvCargaTotal.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    // =========================================================
    //  Espacios libres y reparto de carga entre fases
    // =========================================================

    // Espacios de inicio donde caben todos los polos sin chocar con los circuitos dados
    public final ArrayList<Integer> posicionesInicioLibres(int polos, List<CircuitLoad> ocupados) {
        // Tries every start from 0 to totalEspacios − 1. A start is kept only when each pole slot,
        // start + 2p, is inside the panel and in no circuit's slotIndices. With 12 spaces and 2
        // poles, starts 10 and 11 fail because slots 12 and 13 are out of range. A polos of 0
        // accepts every start.
        ArrayList<Integer> libres = new ArrayList<>();
        IntIterator inicios = RangesKt.until(0, this.totalEspacios).iterator();
        buscar:
        while (inicios.hasNext()) {
            Integer start = inicios.next();
            int inicio = start.intValue();
            IntIterator polosIt = RangesKt.until(0, polos).iterator();
            while (polosIt.hasNext()) {
                int espacio = (polosIt.nextInt() * 2) + inicio;
                if (espacio < 0 || espacio >= this.totalEspacios) {
                    // continue buscar abandons this start at the first out-of-range or occupied
                    // slot and goes on to the next start.
                    continue buscar;
                }
                for (CircuitLoad c : ocupados) {
                    if (c.slotIndices().contains(espacio)) {
                        continue buscar;
                    }
                }
            }
            // Starts are added in ascending order, and elegirFaseMenosCargada relies on this so
            // that ties go to the lowest slot.
            libres.add(start);
        }
        return libres;
    }

    /**
     * Returns watts per phase, indexed by phaseOf. A circuit adds its full watts to the phase of
     * each of its slots, so a 2-pole 2000 W circuit on L1 and L2 adds 2000 W to both. The modulo
     * in phaseOf keeps every index below numFases.
     */
    public final double[] cargasPorFase(List<CircuitLoad> lista) {
        double[] cargas = new double[this.numFases];
        for (CircuitLoad c : lista) {
            for (int espacio : c.slotIndices()) {
                int n = this.phaseOf(espacio);
                cargas[n] = cargas[n] + c.watts;
            }
        }
        return cargas;
    }

    // Los espacios alternan entre dos columnas; cada fila cambia de fase
    public final int phaseOf(int slotIndex) {
        // Row s / 2 cycles through the phases. With 2 phases, slots 0 and 1 are L1, 2 and 3 are
        // L2, and 4 and 5 are L1 again. With 3 phases, slot 6 is row 3, which is back on L1.
        return (slotIndex / 2) % this.numFases;
    }

    /**
     * Returns the first circuit whose slots include slot, or null for a free slot. This is a
     * linear search, and the render and canvas walks call it for every slot they visit.
     */
    public final CircuitLoad circuitoEnEspacio(int slot) {
        Object next = null;
        for (Iterator<CircuitLoad> it = this.circuitos.iterator(); it.hasNext(); ) {
            CircuitLoad element = it.next();
            if (element.slotIndices().contains(Integer.valueOf(slot))) {
                next = element;
                break;
            }
        }
        return (CircuitLoad) next;
    }

    // Espacio de inicio libre cuyas fases suman la menor carga
    public final Integer elegirFaseMenosCargada(int polos, ArrayList<CircuitLoad> lista) {
        // More poles than phases is refused with null, so a 3-pole circuit is never placed in a
        // two-phase panel. A board with no free start also gets null.
        if (polos > this.numFases) {
            return null;
        }
        ArrayList<Integer> libres = posicionesInicioLibres(polos, lista);
        if (libres.isEmpty()) {
            return null;
        }

        // Scores each free start by summing the current loads of the phases its slots land on, and
        // keeps the lowest score. A single free start is returned without being scored.
        double[] cargas = cargasPorFase(lista);
        Iterator<Integer> it = libres.iterator();
        if (!it.hasNext()) {
            return null;
        }

        Integer next = it.next();
        if (!it.hasNext()) {
            return next;
        }

        int startSlot = next.intValue();
        double sumaInicial = 0.0;

        IntIterator rangeIt = RangesKt.until(0, polos).iterator();
        while (rangeIt.hasNext()) {
            int p = rangeIt.nextInt();
            int phaseIdx = phaseOf((p * 2) + startSlot);
            sumaInicial += cargas[phaseIdx];
        }

        Integer mejorObj = next;
        double mejorSuma = sumaInicial;

        while (it.hasNext()) {
            Integer candidato = it.next();
            int s = candidato.intValue();
            double suma = 0.0;

            IntIterator rangeIt2 = RangesKt.until(0, polos).iterator();
            while (rangeIt2.hasNext()) {
                int p = rangeIt2.nextInt();
                int phaseIdx = phaseOf((p * 2) + s);
                suma += cargas[phaseIdx];
            }

            // Only a strictly smaller sum replaces the best, so ties keep the earlier, lower
            // start. Example with 2 phases, L1 at 1000 W, L2 at 500 W and 1 pole: start 0 (L1)
            // scores 1000 and start 2 (L2) scores 500, so 2 wins.
            if (Double.compare(mejorSuma, suma) > 0) {
                mejorObj = candidato;
                mejorSuma = suma;
            }
        }

        return mejorObj;
    }

    /**
     * Re-places every circuit in its previous list order at the least-loaded free start for the
     * current numFases and totalEspacios. The same CircuitLoad objects are kept and their
     * startSlot is overwritten. Circuits with no valid start are dropped and counted in a toast,
     * and the UI is then rebuilt.
     */
    public static final void reacomodarCircuitos(CalcBalanceCargasActivity activity) {
        ArrayList<CircuitLoad> circuitos = activity.circuitos;
        // The snapshot is taken before clearing, so the loop can iterate over it while circuitos
        // is refilled.
        ArrayList<CircuitLoad> anteriores = new ArrayList<>(circuitos);
        circuitos.clear();

        ArrayList<CircuitLoad> noCupieron = new ArrayList<>();
        for (CircuitLoad c : anteriores) {
            // The partly rebuilt circuitos is passed in, so both occupancy and phase loads count
            // only the circuits placed so far in this pass.
            Integer startSlot = activity.elegirFaseMenosCargada(c.poles, circuitos);
            if (startSlot != null) {
                c.startSlot = startSlot.intValue();
                circuitos.add(c);
            } else {
                noCupieron.add(c);
            }
        }
        if (!noCupieron.isEmpty()) {
            Toast.makeText(activity, "No cupieron " + noCupieron.size() + " circuito(s) en el panel nuevo, se quitaron", Toast.LENGTH_LONG).show();
        }
        activity.actualizarUI();
    }

    public final void renderProjects() { renderizarProyectos(); }

    /**
     * Lists stored projects as tappable cards, or shows an empty-state message when there are
     * none. The list is re-read from SharedPreferences on every call, so it reflects the latest
     * save.
     */
    public final void renderizarProyectos() {
        LinearLayout linearLayout = this.llListaProyectosBalance;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llListaProyectosBalance");
            throw null;
        }
        linearLayout.removeAllViews();

        Iterable proyectos = loadProjects();
        List sorted = h_2.Z0(new SortComparator(2), proyectos);

        if (sorted.isEmpty()) {
            LinearLayout emptyContainer = new LinearLayout(this);
            emptyContainer.setOrientation(1);
            emptyContainer.setGravity(17);
            // Padding and margins in this method are raw pixels, not dp.
            emptyContainer.setPadding(0, 40, 0, 0);

            TextView emojiLabel = new TextView(this);
            emojiLabel.setText("📂");
            emojiLabel.setTextSize(36.0f);
            emojiLabel.setGravity(17);
            emojiLabel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            emptyContainer.addView(emojiLabel);

            TextView titleLabel = new TextView(this);
            titleLabel.setText("Aún no tienes tableros guardados");
            titleLabel.setTextColor(Color.parseColor("#D5D5D8"));
            titleLabel.setTextSize(13.0f);
            titleLabel.setGravity(17);
            titleLabel.setTypeface(titleLabel.getTypeface(), 1);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-1, -2);
            titleLp.topMargin = 24;
            titleLabel.setLayoutParams(titleLp);
            emptyContainer.addView(titleLabel);

            TextView hintLabel = new TextView(this);
            hintLabel.setText("Se guardarán aquí cada vez que empieces uno nuevo.");
            hintLabel.setTextColor(Color.parseColor("#5A5A5E"));
            hintLabel.setTextSize(11.0f);
            hintLabel.setGravity(17);
            LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(-1, -2);
            hintLp.topMargin = 8;
            hintLabel.setLayoutParams(hintLp);
            emptyContainer.addView(hintLabel);

            LinearLayout listContainer = this.llListaProyectosBalance;
            if (listContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llListaProyectosBalance");
                throw null;
            }
            listContainer.addView(emptyContainer);
            return;
        }

        // One formatter serves all the cards; the saved millisecond time is shown as
        // day/month/year with a 24-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));

        for (SavedBalanceProject proyecto : (Iterable<SavedBalanceProject>) sorted) {
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(1);
            card.setPadding(28, 20, 28, 20);
            card.setBackgroundResource(R.drawable.bg_card_trabajo_vidrio);
            card.setClickable(true);
            card.setFocusable(true);

            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(-1, -2);
            cardLp.bottomMargin = 20;
            card.setLayoutParams(cardLp);

            // The board name is appended after a dash only when it is non-empty.
            String titulo = proyecto.projectName;
            if (proyecto.boardName.length() > 0) {
                String nombreTablero = proyecto.boardName;
                StringBuilder sb = new StringBuilder();
                sb.append(titulo);
                sb.append(" — ");
                sb.append(nombreTablero);
                titulo = sb.toString();
            }

            TextView titleLabel = new TextView(this);
            titleLabel.setText(titulo);
            titleLabel.setTextColor(-1);
            titleLabel.setTextSize(13.0f);
            titleLabel.setTypeface(titleLabel.getTypeface(), 1);
            card.addView(titleLabel);

            TextView subtitleLabel = new TextView(this);
            subtitleLabel.setText(proyecto.circuits.size() + " circuito(s) · " + dateFormat.format(new Date(proyecto.date)));
            subtitleLabel.setTextColor(Color.parseColor("#8E8E93"));
            subtitleLabel.setTextSize(10.5f);
            card.addView(subtitleLabel);

            // Tap and long press both receive this card's project, through ViewClickAction variant
            // 2 and LongClickHandler variant 1.
            card.setOnClickListener(new ViewClickAction(2, this, proyecto));
            card.setOnLongClickListener(new LongClickHandler(1, this, proyecto));

            LinearLayout listContainer = this.llListaProyectosBalance;
            if (listContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llListaProyectosBalance");
                throw null;
            }
            listContainer.addView(card);
        }
    }

    // Dibuja una columna del panel en el canvas y devuelve la coordenada y final
    public static final float dibujarColumnaPanel(CalcBalanceCargasActivity activity, Paint paint, int colorBorde,
            Canvas canvas, int colorSecundario, float izquierda, float derecha, int espacio) {
        // Rows start at y 123 and each row is 20 units tall per pole. The returned y is the bottom
        // edge of the last row drawn in this column.
        float y = 123.0F;
        while (espacio < activity.totalEspacios) {
            CircuitLoad circuito = activity.circuitoEnEspacio(espacio);
            int polos;
            // Only the start slot of a multi-pole circuit gets a taller row; every other slot uses
            // a single pole's height.
            if (circuito == null || circuito.startSlot != espacio || (polos = circuito.poles) <= 1) {
                polos = 1;
            }
            float alto = 20.0F * polos;
            float yFin;
            RectF rect = new RectF(izquierda, y, derecha, yFin = y + alto);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(0.6F);
            paint.setColor(colorBorde);
            canvas.drawRect(rect, paint);
            // Every row gets a dot in its slot's phase color and the slot's one-based number.
            int colorFase = parseColorOrDefault(activity.fasesColor.get(activity.phaseOf(espacio)));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorFase);
            float centroY = alto / 2.0F + y;
            canvas.drawCircle(9.0F + izquierda, centroY, 2.6F, paint);
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextSize(8.0F);
            String numero = String.valueOf(espacio + 1);
            float baseNumero = 3.0F + centroY;
            canvas.drawText(numero, 15.0F + izquierda, baseNumero, paint);
            // Start slots show name, poles, watts and breaker, and free slots show Libre. A slot
            // covered by a circuit but not its start shows only the border, dot and number.
            if (circuito != null && circuito.startSlot == espacio) {
                String nombre = circuito.name;
                paint.setColor(-16777216);
                paint.setTextSize(9.5F);
                paint.setFakeBoldText(true);
                String texto;
                // Recorta el nombre hasta que quepa en la celda
                for (texto = nombre; paint.measureText(texto) > derecha - izquierda - 100.0F && texto.length() > 1; texto = StringsKt.dropLast(texto, 1)) {
                }
                // If the loop shortened the name, dropLast is applied once more and an ellipsis is
                // appended. The loop stops at one character, even if that still doesn't fit.
                if (!Intrinsics.areEqual(texto, nombre)) {
                    // For example, if a name only fits after three characters are dropped, one
                    // more character is removed and the ellipsis is added, so the shown text is
                    // four characters shorter plus the ellipsis.
                    texto = StringsKt.dropLast(texto, 1).concat("\u2026");
                }
                float xTexto = izquierda + 34.0F;
                float yNombre = centroY - 1.0F;
                canvas.drawText(texto, xTexto, yNombre, paint);
                paint.setFakeBoldText(false);
                paint.setTextSize(7.5F);
                paint.setColor(colorSecundario);
                int polosCircuito = circuito.poles;
                String textoPolos = polosCircuito + " polo" + (polosCircuito > 1 ? "s" : "");
                float yDetalle = centroY + 10.0F;
                canvas.drawText(textoPolos, xTexto, yDetalle, paint);
                // Right alignment makes the watts and breaker text end 4 units before the right
                // edge. Alignment is reset to LEFT afterwards because the same Paint draws the
                // next row.
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setColor(-16777216);
                paint.setTextSize(9.5F);
                // Watts are truncated to an integer, as in the on-screen list.
                String textoWatts = (int) circuito.watts + "W";
                float xDerecha = derecha - 4.0F;
                canvas.drawText(textoWatts, xDerecha, yNombre, paint);
                paint.setTextSize(7.5F);
                paint.setColor(colorSecundario);
                canvas.drawText(breakerLabel(circuito), xDerecha, yDetalle, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            } else if (circuito == null) {
                paint.setColor(Color.parseColor("#AAAAAA"));
                paint.setTextSize(8.5F);
                canvas.drawText("Libre", izquierda + 34.0F, baseNumero, paint);
            }
            // Advances by the rows this entry covered in its column, matching the on-screen panel
            // walk.
            espacio += polos * 2;
            y = yFin;
        }
        return y;
    }

    /**
     * Builds a project from stored JSON, with defaults for every missing field: empty names, date
     * 0, 2 phases, 12 spaces, 0 A, and per circuit id 0, 1 pole, start slot 0 and not continuous.
     * A missing circuitos array gives no circuits, but an entry inside it that is not an object
     * throws JSONException, which is passed up to loadProjects.
     */
    public static SavedBalanceProject projectFromJson(JSONObject jSONObject) {
        try {
            JSONArray jSONArray = jSONObject.optJSONArray("circuitos");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            IntRange rango = RangesKt.until(0, jSONArray.length());
            ArrayList<CircuitLoad> lista = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rango, 10));
            IntIterator it = rango.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(it.nextInt());
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
                long optLong = jSONObject2.optLong("id", 0L);
                String optString = jSONObject2.optString("nombre", "");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                double optDouble = jSONObject2.optDouble("watts", 0.0);
                int optInt = jSONObject2.optInt("polos", 1);
                int optInt2 = jSONObject2.optInt("espacioInicio", 0);
                boolean optBoolean = jSONObject2.optBoolean("cargaContinua", false);
                lista.add(new CircuitLoad(optLong, optString, optDouble, optInt, optInt2, optBoolean));
            }

            String optString = jSONObject.optString("nombreProyecto", "");
            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            String optString2 = jSONObject.optString("nombreTablero", "");
            Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
            long optLong = jSONObject.optLong("fecha", 0L);
            int optInt = jSONObject.optInt("numFases", 2);
            int optInt2 = jSONObject.optInt("totalEspacios", 12);
            int optInt3 = jSONObject.optInt("amperajeTablero", 0);

            return new SavedBalanceProject(optString, optString2, optLong, optInt, optInt2, optInt3, lista);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns usuarios/<uid>/balance_cargas_guardados in the default Realtime Database, or null
     * when nobody is signed in. Both callers skip cloud work on null.
     */
    public static DatabaseReference getCloudRef() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            String str = user.getUid();
            if (str != null) {
                return FirebaseDatabase.getInstance().getReference("usuarios").child(str).child("balance_cargas_guardados");
            }
        }
        return null;
    }

    // Primer interruptor comercial que cubre la corriente del circuito
    public static String breakerLabel(CircuitLoad circuitLoad) {
        // Walks the standard ratings in ascending order and returns the first one at or above the
        // current. Exact matches count, so 20.0 A gives 20A and 20.1 A gives 25A, and any current
        // up to 10 A gives 10A.
        double d = currentOf(circuitLoad);
        Iterator<Integer> it = CollectionsKt.listOf(10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 70, 80, 90, 100).iterator();

        while (it.hasNext()) {
            Integer next = it.next();
            if (next.intValue() >= d) {
                int valor = next.intValue();
                return valor + "A";
            }
        }

        // Currents above 100 A get this text instead of a rating.
        return "Excede 100A";
    }

    // Corriente aproximada: 127 V (1 polo), 220 V (2 polos), 220 V·√3 (3 polos); ×1.25 si es carga continua
    public static double currentOf(CircuitLoad circuitLoad) {
        double multiplier = circuitLoad.continuousLoad ? 1.25d : 1.0d;
        int polos = circuitLoad.poles;
        double d;
        // Any pole count other than 1 or 2, including 0 or 4, takes the three-phase formula.
        // Examples: a 1500 W one-pole continuous load is 1500 / 127 × 1.25 ≈ 14.8 A (15A breaker),
        // and a 10000 W three-pole load is 10000 / 381.05 ≈ 26.2 A (30A breaker).
        if (polos != 1) {
            if (polos != 2) {
                d = 220.0d;
                return (circuitLoad.watts / (Math.sqrt(3.0d) * d)) * multiplier;
            }
            d = 220.0d;
            return (circuitLoad.watts / d) * multiplier;
        }
        d = 127.0d;
        return (circuitLoad.watts / d) * multiplier;
    }

    /**
     * Returns a fixed fallback color instead of throwing when the string is not a parseable color.
     */
    public static int parseColorOrDefault(String str) {
        try {
            return Color.parseColor(str);
        } catch (Exception unused) {
            return -7829368;
        }
    }

    // Relanza la excepción sin declararla (p. ej. JSONException)
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as-is,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), which ends the catch branch without a return.
        throw (T) thrown;
    }

}

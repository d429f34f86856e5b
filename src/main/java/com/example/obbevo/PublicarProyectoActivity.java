/*
 * Builds the screen for publishing a new project: it fills the spinners for state, pay period,
 * staff type, category and duration, and wires the photo buttons and the collaborator/personal
 * toggle. Finally it hands every form view to a PublishProjectClick listener on the publish
 * button. The state spinner is pre-filled in one of two ways: from the last known device location
 * when coarse location permission is granted, or otherwise from the user's stored "ciudad" under
 * "usuarios". Both paths report through LocationSpinnerCallback. One BooleanRef, esPersonal,
 * carries the chosen project type from the toggle listeners to the publish listener. The static
 * helpers normalize a place name, match it to one of the first 32 ActivityUtils.ESTADOS entries
 * and select it only while the spinner still shows its placeholder.
 */
package com.example.obbevo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import d0.FailureListener;

import kotlin.jvm.internal.Ref.BooleanRef;

import androidx.activity.result.ActivityResultLauncher;

import f.PermissionContract;

import h.BaseActivity;

import androidx.core.content.ContextCompat;

import j8.AuthSession;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import k8.FirebaseSession;

import kotlin.text.StringsKt;

import n8.FirebaseDatabase;

import com.google.android.gms.location.Priority;

import pb.KeyValue;

import qb.ListUtils;

import app.ui2.AdminEmails;
import app.ui2.ActivityUtils;
import app.ui2.LocationSpinnerCallback;
import app.ui2.NumberFormatWatcher;
import app.ui2.SpinnerSelectionListener;
import app.ui2.TaskResultListener;
import app.ui2.ProjectPhotoClickListener;
import app.ui2.BadgeClickListener;
import app.ui2.PublishProjectClick;

/**
 * Actividad para publicar un nuevo proyecto.
 * Recolecta categoría, presupuesto y los datos de ubicación requeridos.
 */
public final class PublicarProyectoActivity extends BaseActivity {

    public static final int DEFAULT_ZERO = 0;

    public String ciudad = "";

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state; registering it later, in a click handler for
     * example, throws.
     */
    public final ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) registerForActivityResult(
            new PermissionContract(5), new TaskResultListener(this, 6));

    /**
     * Configura la publicacion de nuevos proyectos, el tipo de colaboracion,
     * la foto, las listas desplegables y la ubicacion.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // ActivityUtils.beforeCreate runs before super.onCreate, so it takes effect before the base
        // activity sets itself up.
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicar_proyecto);

        ActivityUtils.applyInsets(this);

        View layoutFotoProyecto = findViewById(R.id.layoutFotoProyecto);
        // Both photo controls use the same listener class, and only its last argument tells them
        // apart: 0 for tapping the photo area, 1 for the remove button.
        layoutFotoProyecto.setOnClickListener(new ProjectPhotoClickListener(this, 0));
        findViewById(R.id.btnQuitarFotoProyecto).setOnClickListener(new ProjectPhotoClickListener(this, 1));

        // Formulario
        EditText etTituloProyecto = findViewById(R.id.etTituloProyecto);
        Spinner spinnerCategoria = findViewById(R.id.spinnerCategoria);
        TextView tvCategoriaIconoForm = findViewById(R.id.tvCategoriaIconoForm);


        Spinner spinnerCiudad = findViewById(R.id.spinnerCiudad);
        // Slot 0 holds a placeholder and the 32 states follow it, so ActivityUtils.ESTADOS
        // must have at least 32 entries. selectSpinnerOption treats position 0 as "nothing chosen
        // yet".
        String[] estadosArr = new String[33];
        estadosArr[0] = "Selecciona el estado…";
        System.arraycopy(ActivityUtils.ESTADOS, 0, estadosArr, 1, 32);
        final String[] estados = estadosArr;

        ArrayAdapter<String> estadoAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, estados);
        estadoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCiudad.setAdapter(estadoAdapter);
        // The permission branch decides where the initial state comes from. The success and the
        // failure listener of the location request both receive the spinner and the estados array,
        // so either outcome can still fill the state.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Sin permiso de ubicación, autoselecciona la ciudad del perfil
            loadCiudadUsuario(this, spinnerCiudad, estados);
        } else {
            // Obtiene el estado geográfico inicial según la localización del usuario actual
            int defaultValue = Priority.PRIORITY_HIGH_ACCURACY;
            // The fused provider's last location can be null even on success, for example when no
            // fix has been cached yet, so the success callback has to cope with a missing
            // location.
            Task<android.location.Location> locTask = LocationServices.getFusedLocationProviderClient(this).getLastLocation();
            locTask.addOnSuccessListener(new TaskResultListener(
                    new LocationSpinnerCallback(this, spinnerCiudad, estados, 0), 8))
                   .addOnFailureListener(new FailureListener(this, spinnerCiudad, estados, 12));
        }
        EditText etPresupuesto = findViewById(R.id.etPresupuesto);
        Spinner spinnerPeriodicidad = findViewById(R.id.spinnerPeriodicidad);
        EditText etDescripcion = findViewById(R.id.etDescripcion);
        EditText etRequisitos = findViewById(R.id.etRequisitos);
        TextView btnPublicar = findViewById(R.id.btnPublicar);

        // Tipo de proyecto y duración
        Spinner spinnerDuracion = findViewById(R.id.spinnerDuracion);
        View btnTipoColaborador = findViewById(R.id.btnTipoColaborador);
        View btnTipoPersonal = findViewById(R.id.btnTipoPersonal);
        TextView tvTituloTipoColaborador = findViewById(R.id.tvTituloTipoColaborador);
        TextView tvTituloTipoPersonal = findViewById(R.id.tvTituloTipoPersonal);
        View ivBadgeTipoColaborador = findViewById(R.id.ivBadgeTipoColaborador);
        View ivBadgeTipoPersonal = findViewById(R.id.ivBadgeTipoPersonal);
        // A Kotlin BooleanRef starts as false, so the project counts as a collaboration until a
        // pill is tapped. The same instance goes to both toggle listeners and to the publish
        // listener, and that shared reference is how the publish listener learns the current type.
        final BooleanRef esPersonal = new BooleanRef();
        // GRIS_INV colours the inactive pill title and GRIS_ESCUDO tints the inactive badge. The
        // active badge is tinted TEAL_ESCUDO for collaboration or AZUL_ESCUDO for personal hiring,
        // as applied in updateTipoToggle.
        final int GRIS_INV = Color.parseColor("#8E8E93");
        final android.content.res.ColorStateList GRIS_ESCUDO =
                android.content.res.ColorStateList.valueOf(Color.parseColor("#3A3A3C"));
        final android.content.res.ColorStateList TEAL_ESCUDO =
                android.content.res.ColorStateList.valueOf(Color.parseColor("#14B8A6"));
        final android.content.res.ColorStateList AZUL_ESCUDO =
                android.content.res.ColorStateList.valueOf(Color.parseColor("#42A5F5"));

        View layoutServicioColaborador = findViewById(R.id.layoutServicioColaborador);
        View layoutTipoPersonal = findViewById(R.id.layoutTipoPersonal);
        Spinner spinnerTipoPersonal = findViewById(R.id.spinnerTipoPersonal);
        // These staff types matter only in personal mode; updateTipoToggle hides
        // layoutTipoPersonal while collaboration is selected.
        String[] tiposPersonal = {"Ingeniero", "Técnico", "Ayudante", "Otro"};
        ArrayAdapter<String> tipoPersonalAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, tiposPersonal);
        tipoPersonalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoPersonal.setAdapter(tipoPersonalAdapter);

        // --- CONFIGURAR LISTAS DESPLEGABLES (SPINNERS) ---
        String[] opcionesPeriodicidad = {"Total del proyecto", "Por semana", "Por quincena", "Por mes"};
        // The strings "Por mes" and "Total del proyecto" must stay identical to the literals that
        // updateTipoToggle looks up, or switching the project type will no longer pick the
        // matching pay period.
        ArrayAdapter<String> periodicidadAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, opcionesPeriodicidad);
        periodicidadAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPeriodicidad.setAdapter(periodicidadAdapter);

        // Selector del tipo de proyecto (Pill)
        btnTipoColaborador.setOnClickListener(new BadgeClickListener(esPersonal, btnTipoColaborador, tvTituloTipoColaborador, GRIS_INV, ivBadgeTipoColaborador, GRIS_ESCUDO, btnTipoPersonal, tvTituloTipoPersonal, ivBadgeTipoPersonal, AZUL_ESCUDO, TEAL_ESCUDO, layoutServicioColaborador, layoutTipoPersonal, spinnerPeriodicidad, opcionesPeriodicidad, 0));
        // Identical to the collaborator listener except for the final flag: 1 marks the personal
        // button and 0 the collaborator button.
        btnTipoPersonal.setOnClickListener(new BadgeClickListener(esPersonal, btnTipoColaborador, tvTituloTipoColaborador, GRIS_INV, ivBadgeTipoColaborador, GRIS_ESCUDO, btnTipoPersonal, tvTituloTipoPersonal, ivBadgeTipoPersonal, AZUL_ESCUDO, TEAL_ESCUDO, layoutServicioColaborador, layoutTipoPersonal, spinnerPeriodicidad, opcionesPeriodicidad, 1));

        // 1. Categorías: el listener actualiza el icono del formulario
        ArrayAdapter<String> catAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ActivityUtils.categorias);
        catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategoria.setAdapter(catAdapter);
        spinnerCategoria.setOnItemSelectedListener(new SpinnerSelectionListener(tvCategoriaIconoForm, 2));

        etPresupuesto.addTextChangedListener(new NumberFormatWatcher(etPresupuesto)); // Formato del presupuesto

        // --- LIMITE DE DURACION SEGUN ROL ------------------------------------
        // Las duraciones menores a 1 hora solo las pueden publicar
        // administradores (ver AdminEmails). Los usuarios comunes solo
        // pueden publicar con duración mínima de 1 hora.
        final List<KeyValue> opcionesDuracion = Arrays.asList(
                new KeyValue("3 min", 3 * 60 * 1000L),
                new KeyValue("5 min", 5 * 60 * 1000L),
                new KeyValue("10 min", 10 * 60 * 1000L),
                new KeyValue("1 hora", 60 * 60 * 1000L),
                new KeyValue("3 días", 3 * 24 * 60 * 60 * 1000L),
                new KeyValue("7 días", 7 * 24 * 60 * 60 * 1000L),
                new KeyValue("15 días", 15 * 24 * 60 * 60 * 1000L)
        );

        List correosAdmin = AdminEmails.ALLOWED_EMAILS;
        // When no one is signed in, the session is null and isAllowed receives a null email.
        AuthSession usuarioActual = FirebaseAuth.getInstance().f;
        final boolean isAdmin = AdminEmails.isAllowed(
                usuarioActual != null
                        ? ((FirebaseSession) usuarioActual).userInfo.email
                        : null);

        List<KeyValue> opcionesDuracionFiltradas = opcionesDuracion;
        // The filter keeps entries of at least 3,600,000 ms, so non-admins see 4 of the 7 options:
        // "1 hora", "3 días", "7 días" and "15 días". Each duration is computed as a long because
        // of the final 1000L factor. For example, 15*24*60*60 = 1,296,000 still fits in an int,
        // and only the last multiplication produces 1,296,000,000 as a long.
        if (!isAdmin) {
            opcionesDuracionFiltradas = opcionesDuracion.stream()
                    .filter(o -> ((Number) o.value).longValue() >= 60 * 60 * 1000L)
                    .collect(java.util.stream.Collectors.toList());
        }

        // The labels keep the order of the filtered list, so a spinner position indexes
        // opcionesDuracionFinal directly. Both lists must therefore always be built from the same
        // filtered source.
        String[] etiquetasDuracion = opcionesDuracionFiltradas.stream()
                .map(o -> (String) o.key).toArray(String[]::new);
        ArrayAdapter<String> duracionAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, etiquetasDuracion);
        duracionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDuracion.setAdapter(duracionAdapter);

        final List<KeyValue> opcionesDuracionFinal = opcionesDuracionFiltradas;

        btnPublicar.setOnClickListener(new PublishProjectClick(this, spinnerCiudad, etTituloProyecto, spinnerCategoria, esPersonal, spinnerTipoPersonal, opcionesDuracionFinal, spinnerDuracion, etPresupuesto, spinnerPeriodicidad, etDescripcion, etRequisitos, btnPublicar));
    }

    /**
     * Alterna el estilo de los botones selectores, pinta badges, muestra la seccion
     * correspondiente y ajusta la periodicidad de pago segun el tipo (Colaborador vs Empleado personal).
     */
    public static final void updateTipoToggle(BooleanRef esPersonal, View btnTipoColaborador, TextView tvTituloTipoColaborador, int GRIS_INV, View ivBadgeTipoColaborador, android.content.res.ColorStateList GRIS_ESCUDO, View btnTipoPersonal, TextView tvTituloTipoPersonal, View ivBadgeTipoPersonal, android.content.res.ColorStateList AZUL_ESCUDO, android.content.res.ColorStateList TEAL_ESCUDO, View layoutServicioColaborador, View layoutTipoPersonal, Spinner spinnerPeriodicidad, String[] opcionesPeriodicidad, boolean esP) {
        // The shared flag is written first so that the publish listener reads the type the user
        // just chose, even though the styling below is purely visual.
        esPersonal.element = esP;
        if (esP) {
            btnTipoColaborador.setBackgroundResource(R.drawable.bg_pill_tipo_inactivo);
            tvTituloTipoColaborador.setTextColor(GRIS_INV);
            ivBadgeTipoColaborador.setBackgroundTintList(GRIS_ESCUDO);
            btnTipoPersonal.setBackgroundResource(R.drawable.bg_pill_tipo_activo);
            tvTituloTipoPersonal.setTextColor(Color.WHITE);
            ivBadgeTipoPersonal.setBackgroundTintList(AZUL_ESCUDO);
        } else {
            btnTipoColaborador.setBackgroundResource(R.drawable.bg_pill_tipo_activo);
            tvTituloTipoColaborador.setTextColor(Color.WHITE);
            ivBadgeTipoColaborador.setBackgroundTintList(TEAL_ESCUDO);
            btnTipoPersonal.setBackgroundResource(R.drawable.bg_pill_tipo_inactivo);
            tvTituloTipoPersonal.setTextColor(GRIS_INV);
            ivBadgeTipoPersonal.setBackgroundTintList(GRIS_ESCUDO);
        }
        // Perfil de servicio (sí aplica a colaboración, no a empleo personal)
        layoutServicioColaborador.setVisibility(esP ? View.GONE : View.VISIBLE);
        // The two sections are mutually exclusive: exactly one of them is visible after every
        // toggle.
        layoutTipoPersonal.setVisibility(esP ? View.VISIBLE : View.GONE);
        // Empleo personal selecciona "Por mes"; colaboración usa "Total del proyecto"
        spinnerPeriodicidad.setSelection(ListUtils.indexOf(esP ? "Por mes" : "Total del proyecto", opcionesPeriodicidad));
    }

    /** Busca en el Spinner la ciudad del usuario actual consultando su registro en "usuarios". */
    public static final void loadCiudadUsuario(PublicarProyectoActivity activity, Spinner spinnerCiudad, String[] estados) {
        // The method does nothing when no one is signed in or the uid is null, which leaves the
        // spinner on its placeholder.
        AuthSession usuario = FirebaseAuth.getInstance().f;
        if (usuario != null) {
            String uid = ((FirebaseSession) usuario).userInfo.uid;
            if (uid != null) {
                // The listener reads the single value at usuarios/<uid>/ciudad once. The
                // callback's mode 1 distinguishes this profile path from the location path, which
                // uses mode 0.
                FirebaseDatabase.getInstance().getReference("usuarios").child(uid)
                        .child("ciudad").get()
                        .addOnSuccessListener(new TaskResultListener(new LocationSpinnerCallback(activity, spinnerCiudad, estados, 1), 9));
            }
        }
    }

    /** Detecta el estado a partir del locality y devuelve el nombre coincidente mas largo. */
    public static final String findEstado(PublicarProyectoActivity activity, String locality) {
        // For example, " Querétaro " normalizes to "queretaro". A blank result means there is
        // nothing to match, so the method returns null.
        String loc = normalizeText(locality);
        if (StringsKt.isBlank(loc)) return null;
        // Aliases for the capital are checked before the state list, on the normalized and
        // lower-cased text.
        if (loc.equals("cdmx") || StringsKt.contains(loc, "distrito federal", false)
                || StringsKt.contains(loc, "mexico city", false)) {
            return "Ciudad de México";
        }

        // A state counts as a match when its normalized name appears anywhere inside the locality.
        // If the locality contains both a short state name and a longer one that includes it, the
        // longest match is returned; with no match the result is null. The loop bound of 32
        // requires ActivityUtils.ESTADOS to hold at least 32 names.
        java.util.ArrayList<String> coincidentes = new java.util.ArrayList<>();
        for (int i = 0; i < 32; i++) {
            String estado = ActivityUtils.ESTADOS[i];
            String estadoNorm = normalizeText(estado);
            if (StringsKt.contains(loc, estadoNorm, false)) {
                coincidentes.add(estado);
            }
        }
        return coincidentes.stream().max(java.util.Comparator.comparingInt(String::length))
                .orElse(null);
    }

    /** Normaliza nombres geograficos quitando acentos y diferencias simples. */
    public static final String normalizeText(String value) {
        // NFD splits each accented letter into a base letter plus a combining mark, and the \p{Mn}
        // pattern then removes the marks, so "México" becomes "mexico" after lower-casing.
        // Locale.ROOT keeps the lower-casing independent of the device language.
        String normalized = Normalizer.normalize(value, Normalizer.Form.NFD);
        normalized = Pattern.compile("\\p{Mn}+").matcher(normalized).replaceAll("");
        return StringsKt.trim(normalized.toLowerCase(Locale.ROOT)).toString();
    }

    /** Selecciona la opcion indicada si el Spinner sigue en la opcion inicial. */
    public static final void selectSpinnerOption(PublicarProyectoActivity activity, Spinner spinner, String[] values, String target) {
        // Location and database results arrive asynchronously. Returning early when the activity
        // is finishing or destroyed, or when the user has already moved off position 0, keeps a
        // late result from overriding a manual choice or touching a closed screen.
        if (target == null || activity.isFinishing() || activity.isDestroyed()
                || spinner.getSelectedItemPosition() != 0) return;
        int exact = ListUtils.indexOf(target, values);
        // Only a positive index is applied, because position 0 is the placeholder slot.
        if (exact > 0) {
            spinner.setSelection(exact);
        }
    }

}

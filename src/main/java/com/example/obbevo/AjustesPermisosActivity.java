/*
 * Settings screen that shows camera, coarse location, notifications (from API 33) and APK
 * installation as switches, plus click listeners on the btnVolverAjustesPermisos and
 * rowLicenciasAjustes views. onCreate inflates the layout, requires every needed view and wires
 * the listeners. bindPermissionSwitch sets each runtime-permission switch from checkSelfPermission
 * and gives it a click listener carrying its own launcher. onResume re-reads every state through
 * refreshPermissionSwitches, so changes made in system Settings show up on return. The three
 * result launchers are registered as fields during construction, which the Activity Result API
 * requires before the activity starts.
 */
package com.example.obbevo;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import a7.DialogBuilder;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.activity.result.ActivityResultLauncher;

import f.PermissionContract;

import h.AlertController;
import h.BaseActivity;
import alert.ManagedDialog;

import androidx.core.content.ContextCompat;

import app.ui2.ActivityUtils;
import app.ui2.DialogButtonListener;
import app.ui2.MultiClickListener;
import app.ui2.SettingsClickListener;
import app.ui2.SettingsPermissionCallback;
import app.ui2.ViewClickAction;

import app.ui3.FormLayoutViews;

/**
 * Activity para gestionar los permisos y ajustes del sistema de la aplicación.
 */
public final class AjustesPermisosActivity extends BaseActivity {
    // The constant the screen's listeners read on entry (under the three names they use); it
    // changes nothing.
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultFlag = DEFAULT_FLAG;
    /**
     * Despite its name, REQUEST_INTERVAL is the same 0 as the other two names.
     */
    public static final int REQUEST_INTERVAL = DEFAULT_FLAG;
    public FormLayoutViews binding;
    /**
     * All three launchers use PermissionContract(4) and differ only in the
     * SettingsPermissionCallback variant. In onCreate, requestPermission goes to the camera
     * switch, pickImage to the coarse-location switch and stopReceiver to the notifications
     * switch.
     */
    public final ActivityResultLauncher requestPermission = (ActivityResultLauncher) registerForActivityResult(new PermissionContract(4), new SettingsPermissionCallback(this, 0));
    public final ActivityResultLauncher pickImage = (ActivityResultLauncher) registerForActivityResult(new PermissionContract(4), new SettingsPermissionCallback(this, 1));
    public final ActivityResultLauncher stopReceiver = (ActivityResultLauncher) registerForActivityResult(new PermissionContract(4), new SettingsPermissionCallback(this, 2));


    /**
     * Marca el switch según si el permiso está concedido y le asigna el listener que lo gestiona al pulsarlo.
     *
     * @param  switch_perm  switch de tipo {@link MaterialSwitch} con el que el usuario interactúa.
     * @param  perm_tag  tag del permiso, se usa para ver si el usuario lo otorgó.
     * @param  perm_name  nombre del permiso que se muestra al usuario.
     * @param  dialog  launcher con el que se solicita el permiso.
     */
    public final void bindPermissionSwitch(MaterialSwitch switch_perm, String perm_tag, String perm_name, ActivityResultLauncher dialog) {
        // Cleared first so the setChecked below cannot fire a checked-change listener; taps are
        // handled by the click listener set afterwards.
        switch_perm.setOnCheckedChangeListener(null);
        boolean granted = true;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; any other value, such
        // as -1 for denied, leaves the switch unchecked.
        if (ContextCompat.checkSelfPermission(this, perm_tag) != 0) {
            granted = false;
        }
        switch_perm.setChecked(granted);
        // The listener receives the switch, this activity, the permission tag, the launcher and
        // the display name, so each switch carries its own launcher.
        switch_perm.setOnClickListener(new MultiClickListener(switch_perm, this, perm_tag, dialog, perm_name));
    }

    /**
     * Muestra un diálogo que indica que el permiso solo puede desactivarse desde los Ajustes del sistema.
     *
     * @param  texto  nombre del permiso que se muestra en el título.
     */
    public final void onMultiClick(String texto) {
        // Ids below are looked up on dialogView, since this layout is not part of the activity's
        // content view.
        View dialogView = this.getLayoutInflater().inflate(R.layout.layout_dialog_confirm_action, null);
        DialogBuilder builder = new DialogBuilder(this);

        ((AlertController) builder.alertController).r = dialogView;

        ManagedDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the window paints no background of its own
            // behind the inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        ImageView icon = (ImageView) dialogView.findViewById(R.id.ivConfirmIcon);
        icon.setImageResource(R.drawable.ic_gear);
        icon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#00E5FF")));

        ((TextView) dialogView.findViewById(R.id.tvConfirmTitle)).setText("Desactivar ".concat(texto));
        ((TextView) dialogView.findViewById(R.id.tvConfirmMessage))
                .setText("Android no deja que una app apague un permiso ya concedido — hazlo desde los Ajustes del sistema de tu celular.");
        Button confirmButton = (Button) dialogView.findViewById(R.id.btnConfirmAction);
        confirmButton.setText("Abrir Ajustes");
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00E5FF")));
        // -16777216 is 0xFF000000, opaque black as an ARGB int.
        confirmButton.setTextColor(-16777216);
        // The confirm action receives variant 0, the dialog and this activity; the cancel listener
        // below receives only the dialog.
        confirmButton.setOnClickListener(new ViewClickAction(0, dialog, this));
        Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancelAction);
        cancelButton.setOnClickListener(new DialogButtonListener(dialog, 0));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before inflation, so whatever it applies is already in
        // place when the layout is built.
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; the root is cast to ScrollView and set as the
        // content view further down.
        View view = this.getLayoutInflater().inflate(R.layout.activity_ajustes_permisos, null, false);
        // id always holds the view being looked up, so a failed lookup drops out of the nested ifs
        // with that id and the exception names it. For example, a layout without
        // rowPermisoUbicacion fails with that id in the message.
        int id = R.id.btnVolverAjustesPermisos;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnVolverAjustesPermisos);
        if (backButton != null) {
            id = R.id.rowLicenciasAjustes;
            LinearLayout licensesRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rowLicenciasAjustes);
            if (licensesRow != null) {
                id = R.id.rowPermisoCamara;
                // The camera, APK-install and location rows are only checked for presence; they
                // are not passed to the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rowPermisoCamara) != null) {
                    id = R.id.rowPermisoInstalarApks;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rowPermisoInstalarApks) != null) {
                        id = R.id.rowPermisoNotificaciones;
                        LinearLayout notificationsRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.rowPermisoNotificaciones);
                        if (notificationsRow != null) {
                            id = R.id.rowPermisoUbicacion;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rowPermisoUbicacion) != null) {
                                id = R.id.sepPermisoNotificaciones;
                                View notificationsSeparator = ViewBindings.findChildViewById(view, R.id.sepPermisoNotificaciones);
                                if (notificationsSeparator != null) {
                                    id = R.id.switchPermisoCamara;
                                    MaterialSwitch cameraSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view,
                                            R.id.switchPermisoCamara);
                                    if (cameraSwitch != null) {
                                        id = R.id.switchPermisoInstalarApks;
                                        MaterialSwitch installSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view,
                                                R.id.switchPermisoInstalarApks);
                                        if (installSwitch != null) {
                                            id = R.id.switchPermisoNotificaciones;
                                            MaterialSwitch notificationsSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view,
                                                    R.id.switchPermisoNotificaciones);
                                            if (notificationsSwitch != null) {
                                                id = R.id.switchPermisoUbicacion;
                                                MaterialSwitch locationSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view,
                                                        R.id.switchPermisoUbicacion);
                                                if (locationSwitch != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    ScrollView root = (ScrollView) view;
                                                    this.binding = new FormLayoutViews(root, backButton, licensesRow,
                                                            notificationsRow, notificationsSeparator, cameraSwitch,
                                                            installSwitch, notificationsSwitch, locationSwitch);
                                                    this.setContentView(root);
                                                    // Called after setContentView, once the root is
                                                    // attached to the activity.
                                                    ActivityUtils.applyInsets(this);
                                                    ((ImageButton) this.binding.topPanel).setOnClickListener(new SettingsClickListener(this, 0));
                                                    ((LinearLayout) this.binding.headerPanel).setOnClickListener(new SettingsClickListener(this, 1));
                                                    // Read once and used both for hiding the
                                                    // notifications row and for binding its switch.
                                                    int sdkInt = Build.VERSION.SDK_INT;
                                                    // POST_NOTIFICATIONS is a runtime permission only
                                                    // from API 33. Below that, the notifications row and
                                                    // its separator are hidden.
                                                    if (sdkInt < 33) {
                                                        ((LinearLayout) this.binding.middlePanel).setVisibility(View.GONE);
                                                        this.binding.bottomPanel.setVisibility(View.GONE);
                                                    }
                                                    // The camera and coarse-location switches are bound
                                                    // on every API level, each with its own launcher.
                                                    this.bindPermissionSwitch((MaterialSwitch) this.binding.iconPanel,
                                                            "android.permission.CAMERA", "Cámara", this.requestPermission);
                                                    this.bindPermissionSwitch((MaterialSwitch) this.binding.pagerView,
                                                            "android.permission.ACCESS_COARSE_LOCATION",
                                                            "Ubicación aproximada", this.pickImage);
                                                    // Bound only from API 33, matching the row hidden
                                                    // above; below that, this code gives the
                                                    // notifications switch no listener.
                                                    if (sdkInt >= 33) {
                                                        this.bindPermissionSwitch((MaterialSwitch) this.binding.valueText,
                                                                "android.permission.POST_NOTIFICATIONS",
                                                                "Notificaciones", this.stopReceiver);
                                                    }
                                                    ((MaterialSwitch) this.binding.footerPanel).setOnClickListener(new SettingsClickListener(this, 2));
                                                    // The install switch gets a SettingsClickListener
                                                    // instead of bindPermissionSwitch. Its checked state
                                                    // is first set by refreshPermissionSwitches from
                                                    // onResume, which Android runs after onCreate.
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
        // getResourceName turns the failing id into its full package:id/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown before setContentView, so binding is never set from a partial layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Al volver a la pantalla se actualizan los switches por si el usuario cambió algún permiso desde los Ajustes del sistema.
     */
    @Override
    public final void onResume() {
        // super.onResume must run first, as the framework requires. The refresh then overwrites
        // the states onCreate set and gives the install switch its first checked state.
        super.onResume();
        this.refreshPermissionSwitches();
    }

    /**
     * Sincroniza cada switch con el estado actual de su permiso.
     */
    public final void refreshPermissionSwitches() {
        ((MaterialSwitch) this.binding.iconPanel).setOnCheckedChangeListener(null);
        ((MaterialSwitch) this.binding.iconPanel).setChecked(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0);
        ((MaterialSwitch) this.binding.pagerView).setOnCheckedChangeListener(null);
        ((MaterialSwitch) this.binding.pagerView).setChecked(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0);
        // Below API 33 the notifications switch is never bound, so it is left alone. Clearing only
        // the checked-change listener keeps the click listeners installed by onCreate in place.
        if (Build.VERSION.SDK_INT >= 33) {
            ((MaterialSwitch) this.binding.valueText).setOnCheckedChangeListener(null);
            ((MaterialSwitch) this.binding.valueText).setChecked(ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0);
        }

        ((MaterialSwitch) this.binding.footerPanel).setOnCheckedChangeListener(null);
        ((MaterialSwitch) this.binding.footerPanel).setChecked(this.getPackageManager().canRequestPackageInstalls());
    }

}

/*
 * Drives a calculator screen that turns frame rate, resolution choice and compression choice into
 * a suggested bitrate, both for the main form and for any number of added camera-group cards, and
 * that switches the form between a disk-capacity input section and a days input section. onCreate
 * looks up every required view, builds the binding, attaches listeners and then calls updateModeUi
 * and updateResult to set the starting state; addCameraGroup does the same for one inflated card,
 * records its ToggleState in groups and relabels all cards through renumberGroups. Both bitrate
 * writers share one formula, fps / 15 × resolution factor × compression factor, rendered through
 * formatNumber, and each raises an updatingResult flag (the activity's or the card's) only around
 * its write. addCameraGroup, updateModeUi, getBaseValue and updateResult all read binding, so they
 * can run only after onCreate has assigned it.
 */
package com.example.obbevo;

import app.ui.ActionLambda2;
import app.ui.BindAction;
import actions.ItemClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b0.e_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listeners.ModeCheckListener;

import app.obbevo.tasks.ObbevoActionTask;

import h.i;

import java.util.ArrayList;
import java.util.Arrays;

import u3.HashUtils;

import app.ui2.CalcClickHandler;
import app.ui2.CalcVideoCallback;
import app.ui2.CalcVideoRadioListener;
import app.ui2.ClickHandler;
import app.ui2.ToggleState;
import app.ui2.ActivityUtils;
import app.ui2.RadioCheckListener;
import app.ui2.SwitchingTextWatcher;

import app.ui3.CalcVideoBinding;

import holders.GroupViews;

/**
 * Activity for the calculator screen; it holds the view binding, two update flags and the list of
 * per-card states, while its static helpers recalculateGroup and formatNumber take the state,
 * views or activity they need as explicit arguments instead of reading this.
 */
public final class CalcVideoActivity extends i {
    public static final int ZERO = 0;

    /**
     * Assigned once in onCreate, after every required view has been found; it is null until then,
     * and addCameraGroup, updateModeUi, getBaseValue and updateResult dereference it, so none of
     * them may run before onCreate has built it.
     */
    public CalcVideoBinding binding;

    /**
     * When true, updateResult returns at once and leaves the main bitrate field as it is; it
     * starts false.
     */
    public boolean suppressUpdates;

    /**
     * True only while updateResult writes the computed value into etBitrate. Any TextWatcher on
     * that field runs synchronously inside setText, so code reading this flag from such a watcher
     * sees true for that write and false for edits typed by the user.
     */
    public boolean updatingResult;

    /**
     * One ToggleState per added camera-group card, in the order addCameraGroup appended them;
     * renumberGroups derives each card's label from its position in this list, so the order is
     * what the labels show.
     */
    public final ArrayList<ToggleState> groups;

    /**
     * Creates the groups list up front so addCameraGroup can append to it without a null check; no
     * views are touched here because they exist only after onCreate.
     */
    public CalcVideoActivity() {
        this.groups = new ArrayList<ToggleState>();
    }

    // Suggested bitrate of a group: scaled from a 15 fps base by resolution and compression.
    public static final void recalculateGroup(ToggleState state, GroupViews views, CalcVideoActivity activity) {
        // Each card has its own suppressUpdates flag, separate from the activity's; when it is
        // set, the card's bitrate field is left untouched and the card's updatingResult is not
        // raised.
        if(state.suppressUpdates) {
            return;
        }
        // getCheckedRadioButtonId returns -1 when no button in the group is checked; -1 matches
        // none of the branches below and so ends with the 2.0 default.
        int checkedRadioButtonId = ((RadioGroup)views.resolutionGroup).getCheckedRadioButtonId();
        // Compression factor; 1.0 is kept when neither the H.265 nor the H.265+ button is checked.
        double efficiency = 1.0;
        double resolutionFactor;
        // Resolution factors are relative to 720p: 720p gives 1.0, 1080p 2.0, 4MP 4.0 and 8MP 8.0.
        if(checkedRadioButtonId == R.id.rb720Grupo) {
            resolutionFactor = 1.0;
        }
        else {
            // 2.0 is set before the remaining checks, so 1080p and any id not listed, including -1
            // for no selection, both end with factor 2.0.
            resolutionFactor = 2.0;
            if(checkedRadioButtonId != R.id.rb1080Grupo) {
                if(checkedRadioButtonId == R.id.rb4MPGrupo) {
                    resolutionFactor = 4.0;
                }
                else if(checkedRadioButtonId == R.id.rb8MPGrupo) {
                    resolutionFactor = 8.0;
                }
            }
        }
        // The frame rate comes from the card's own fps field, not from the main form; the fallback
        // rule matches getBaseValue but is written inline because that method reads only the
        // activity's binding.
        Double doubleOrNull = HashUtils.parseDouble((TextInputEditText)views.fpsInput);
        // An empty or unparseable field (null), zero, a negative number or NaN (for which > 0.0 is
        // false) all fall back to 15, which makes the fps / 15 term equal to 1; for example,
        // typing 0 gives the same result as typing 15.
        double fps = (doubleOrNull == null || !(doubleOrNull.doubleValue() > 0.0) ? 15.0 : doubleOrNull.doubleValue());
        MaterialButton btnCompH265 = (MaterialButton)views.h265Button;
        MaterialButton btnCompH265Plus = (MaterialButton)views.h265PlusButton;
        // H.265 is tested first, so if both H.265 buttons were checked at once the 0.5 factor
        // would win over 0.35.
        if(btnCompH265.isChecked()) {
            efficiency = 0.5;
        }
        else if(btnCompH265Plus.isChecked()) {
            efficiency = 0.35;
        }
        // Worked example: fps 25, 4MP and H.265+ give 25 / 15 × 4 × 0.35 ≈ 2.333, written as
        // "2.3"; fps 30, 1080p and H.265 give 30 / 15 × 2 × 0.5 = 2.0, written as "2". The card's
        // updatingResult is true only across the setText call, which runs the card's bitrate
        // TextWatcher synchronously, so code reading the flag from that watcher sees true for this
        // write.
        state.updatingResult = true;
        ((TextInputEditText)views.bitrateInput).setText(CalcVideoActivity.formatNumber(fps / 15.0 * resolutionFactor * efficiency));
        // Lowered right after the write so later edits typed by the user see the flag false; if
        // setText threw, the flag would remain true.
        state.updatingResult = false;
    }

    /**
     * Renders a bitrate for display: whole numbers without a decimal part and everything else with
     * one decimal, for example 8.0 gives "8" and 0.333 gives "0.3".
     */
    public static String formatNumber(double value) {
        // The cast truncates toward zero; a value outside the long range saturates to
        // Long.MIN_VALUE or Long.MAX_VALUE, and NaN becomes 0.
        long whole = (long)value;
        // The long is widened back to double for the comparison, so the test holds only when value
        // has no fractional part: 2.0 equals 2 and returns "2", while 2.5 differs from 2 and goes
        // on to String.format. NaN equals nothing, so it also reaches the formatted branch.
        if(value == whole) {
            return String.valueOf(whole);
        }
        // String.format uses the default locale, so the decimal separator follows the device (a
        // comma under a Spanish locale, for instance), and %.1f rounds half up: 2.333 becomes
        // "2.3" while 2.96 becomes "3.0", a whole value that still shows a decimal because the
        // equality test above saw 2.96. Arrays.copyOf only builds the varargs array.
        return String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    /**
     * Inflates one camera-group card, checks that each view the card needs is present, wires its
     * listeners to a new ToggleState and appends the card to both groups and the on-screen
     * container. If a required view is absent it throws NullPointerException naming that view, and
     * in that case nothing has been added to groups or to the container.
     */
    public final void addCameraGroup() {
        // attachToRoot is false, so the card is not added yet; the container is passed so the
        // card's layout attributes are resolved against it, and addView further down attaches the
        // card once every check has passed.
        View view = this.getLayoutInflater().inflate(R.layout.item_calc_video_grupo_camaras, this.binding.containerGruposCamaras, false);
        // i tracks which lookup returned null: it is assigned before most lookups, and the else
        // branches further down assign it for the lookups that pass their id directly, so when a
        // null result drops out of the nesting the throw at the end names that view.
        int i = R.id.btnCompH264Grupo;
        MaterialButton materialbutton = (MaterialButton)e_2.z(view, i);
        if(materialbutton != null) {
            i = R.id.btnCompH265Grupo;
            MaterialButton materialbutton2 = (MaterialButton)e_2.z(view, i);
            if(materialbutton2 != null) {
                i = R.id.btnCompH265PlusGrupo;
                MaterialButton materialbutton3 = (MaterialButton)e_2.z(view, i);
                if(materialbutton3 != null) {
                    // This lookup passes its id directly without updating i, which is why the
                    // matching else branch sets i to R.id.btnEliminarGrupo before control reaches
                    // the throw; etCantidadGrupo and etFpsGrupo below are handled the same way.
                    ImageView btnDelete = (ImageView)e_2.z(view, R.id.btnEliminarGrupo);
                    if(btnDelete != null) {
                        i = R.id.etActividadGrupo;
                        TextInputEditText etActividad = (TextInputEditText)e_2.z(view, i);
                        if(etActividad != null) {
                            i = R.id.etBitrateGrupo;
                            TextInputEditText etBitrate = (TextInputEditText)e_2.z(view, i);
                            if(etBitrate != null) {
                                TextInputEditText etCantidad = (TextInputEditText)e_2.z(view, R.id.etCantidadGrupo);
                                if(etCantidad != null) {
                                    TextInputEditText etFps = (TextInputEditText)e_2.z(view, R.id.etFpsGrupo);
                                    if(etFps != null) {
                                        i = R.id.highlightCompresionGrupo;
                                        View highlightCompresionGrupo = e_2.z(view, i);
                                        if(highlightCompresionGrupo != null) {
                                            i = R.id.rb1080Grupo;
                                            // These radio buttons are checked for presence only;
                                            // of the radio views, just the motion button and the
                                            // two radio groups are kept in variables for later
                                            // use.
                                            if(((RadioButton)e_2.z(view, i)) != null) {
                                                i = R.id.rb4MPGrupo;
                                                if(((RadioButton)e_2.z(view, i)) != null) {
                                                    i = R.id.rb720Grupo;
                                                    if(((RadioButton)e_2.z(view, i)) != null) {
                                                        i = R.id.rb8MPGrupo;
                                                        if(((RadioButton)e_2.z(view, i)) != null) {
                                                            i = R.id.rbContinuaGrupo;
                                                            if(((RadioButton)e_2.z(view, i)) != null) {
                                                                i = R.id.rbMovimientoGrupo;
                                                                RadioButton radioButton = (RadioButton)e_2.z(view, i);
                                                                if(radioButton != null) {
                                                                    i = R.id.rgModoGrupo;
                                                                    RadioGroup radioGroup = (RadioGroup)e_2.z(view, i);
                                                                    if(radioGroup != null) {
                                                                        i = R.id.rgResolucionGrupo;
                                                                        RadioGroup radioGroup2 = (RadioGroup)e_2.z(view, i);
                                                                        if(radioGroup2 != null) {
                                                                            i = R.id.tilActividadGrupo;
                                                                            TextInputLayout textInputLayout3 = (TextInputLayout)e_2.z(view, i);
                                                                            if(textInputLayout3 != null) {
                                                                                i = R.id.toggleCompresionGrupo;
                                                                                LinearLayout linearLayout = (LinearLayout)e_2.z(view, i);
                                                                                if(linearLayout != null) {
                                                                                    i = R.id.tvAvisoH265PlusGrupo;
                                                                                    TextView textView = (TextView)e_2.z(view, i);
                                                                                    if(textView != null) {
                                                                                        i = R.id.tvEtiquetaGrupo;
                                                                                        TextView textView3 = (TextView)e_2.z(view, i);
                                                                                        if(textView3 != null) {
                                                                                            // The card's root view must itself be a
                                                                                            // MaterialCardView; any other root type makes this
                                                                                            // cast throw ClassCastException.
                                                                                            MaterialCardView materialcardview = (MaterialCardView)view;
                                                                                            // GroupViews collects the references that
                                                                                            // recalculateGroup and the listeners read; the H.264
                                                                                            // button is not stored because recalculateGroup
                                                                                            // derives the compression factor from the two H.265
                                                                                            // buttons and falls back to 1.0 when neither is
                                                                                            // checked.
                                                                                            GroupViews groupViews = new GroupViews(0);
                                                                                            groupViews.card = materialcardview;
                                                                                            groupViews.h265Button = materialbutton2;
                                                                                            groupViews.h265PlusButton = materialbutton3;
                                                                                            groupViews.activityInput = etActividad;
                                                                                            groupViews.bitrateInput = etBitrate;
                                                                                            groupViews.quantityInput = etCantidad;
                                                                                            groupViews.fpsInput = etFps;
                                                                                            groupViews.motionButton = radioButton;
                                                                                            groupViews.resolutionGroup = radioGroup2;
                                                                                            groupViews.activityLayout = textInputLayout3;
                                                                                            groupViews.h265PlusWarning = textView;
                                                                                            groupViews.label = textView3;
                                                                                            // One ToggleState per card; it carries the card's
                                                                                            // own suppressUpdates and updatingResult flags,
                                                                                            // which recalculateGroup reads and writes, along
                                                                                            // with the views, and it is passed to the
                                                                                            // resolution, fps, compression, bitrate and delete
                                                                                            // listeners created below.
                                                                                            ToggleState groupstate = new ToggleState(groupViews);
                                                                                            // Added to groups before the card is placed on
                                                                                            // screen and before renumberGroups runs, so the new
                                                                                            // card is counted when labels are assigned.
                                                                                            this.groups.add(groupstate);
                                                                                            this.binding.containerGruposCamaras.addView(materialcardview);
                                                                                            // The mode group's listener is built from the views
                                                                                            // alone, with no state or activity reference.
                                                                                            radioGroup.setOnCheckedChangeListener(new CalcVideoRadioListener(groupViews, 3));
                                                                                            // The resolution group's listener receives the
                                                                                            // state, the views and the activity, the same three
                                                                                            // arguments recalculateGroup takes.
                                                                                            radioGroup2.setOnCheckedChangeListener(new RadioCheckListener(groupstate, groupViews, this));
                                                                                            // The fps field's watcher wraps a task built from
                                                                                            // the same state, views and activity.
                                                                                            ObbevoActionTask call = new ObbevoActionTask(groupstate, groupViews, this, 2);
                                                                                            etFps.addTextChangedListener(new SwitchingTextWatcher(call));
                                                                                            // The three compression buttons are passed as a list
                                                                                            // in H.264, H.265, H.265+ order, together with the
                                                                                            // toggle container, the highlight view and
                                                                                            // R.id.btnCompH264Grupo; the callback again receives
                                                                                            // views, state and activity.
                                                                                            ActivityUtils.setupCompressionToggle(linearLayout, highlightCompresionGrupo, qb.i.l0(new MaterialButton[]{materialbutton, materialbutton2, materialbutton3}), R.id.btnCompH264Grupo, new BindAction(groupViews, groupstate, this, 3));
                                                                                            // The bitrate field's watcher is built from the
                                                                                            // state alone; it is attached before the first
                                                                                            // recalculation, so it is already listening when
                                                                                            // recalculateGroup writes the starting value with
                                                                                            // the card's updatingResult raised.
                                                                                            ItemClickListener itemclicklistener = new ItemClickListener(groupstate, 16);
                                                                                            etBitrate.addTextChangedListener(new SwitchingTextWatcher(itemclicklistener));
                                                                                            // Fills the card's bitrate field from its starting
                                                                                            // selections; for example, with the fps field empty,
                                                                                            // 720p and no H.265 button checked, it writes 15 /
                                                                                            // 15 × 1 × 1 = 1 as "1".
                                                                                            CalcVideoActivity.recalculateGroup(groupstate, groupViews, this);
                                                                                            // The delete icon's handler receives the activity,
                                                                                            // the views and the state, which gives it access to
                                                                                            // the container, the card and the groups list.
                                                                                            btnDelete.setOnClickListener(new ClickHandler(this, groupViews, groupstate, 0));
                                                                                            // Relabels every card, the new one included, from
                                                                                            // its position in groups.
                                                                                            this.renumberGroups();
                                                                                            return;
                                                                                        }
                                                                                        // The else branches from here down to the throw only
                                                                                        // set i to the id whose lookup returned null; they
                                                                                        // have no other effect.
                                                                                        i = R.id.tvEtiquetaGrupo;
                                                                                    }
                                                                                    else {
                                                                                        i = R.id.tvAvisoH265PlusGrupo;
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    i = R.id.toggleCompresionGrupo;
                                                                                }
                                                                            }
                                                                            else {
                                                                                i = R.id.tilActividadGrupo;
                                                                            }
                                                                        }
                                                                        else {
                                                                            i = R.id.rgResolucionGrupo;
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
                                    else {
                                        i = R.id.etFpsGrupo;
                                    }
                                }
                                else {
                                    i = R.id.etCantidadGrupo;
                                }
                            }
                        }
                    }
                    else {
                        i = R.id.btnEliminarGrupo;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the absent view rather than a bare number.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the screen: checks that every required view in the layout is present, stores them in
     * binding, shows the layout, attaches the listeners and sets the starting mode and bitrate. If
     * a required view is absent it throws NullPointerException naming it, before setContentView
     * and before binding is assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent because it becomes the whole content view; without a parent, the
        // root's own layout attributes are not turned into layout parameters.
        View view = this.getLayoutInflater().inflate(R.layout.activity_calc_video, null, false);
        // As in addCameraGroup, i tracks the lookup in progress; the else branches further down
        // reassign it for lookups that pass their id directly, such as tilActividad and
        // tvAvisoH265Plus, so the final throw names the first view that was not found.
        int i = R.id.btnAgregarGrupoCamaras;
        TextView btnAgregarGrupoCamaras = (TextView)e_2.z(view, i);
        if(btnAgregarGrupoCamaras != null) {
            i = R.id.btnCalcularVideo;
            TextView btnCalcularVideo = (TextView)e_2.z(view, i);
            if(btnCalcularVideo != null) {
                i = R.id.btnCompH264;
                MaterialButton btnCompH264 = (MaterialButton)e_2.z(view, i);
                if(btnCompH264 != null) {
                    i = R.id.btnCompH265;
                    MaterialButton btnCompH265 = (MaterialButton)e_2.z(view, i);
                    if(btnCompH265 != null) {
                        i = R.id.btnCompH265Plus;
                        MaterialButton btnCompH265Plus = (MaterialButton)e_2.z(view, i);
                        if(btnCompH265Plus != null) {
                            i = R.id.cardResultadoVideo;
                            CardView cardResultadoVideo = (CardView)e_2.z(view, i);
                            if(cardResultadoVideo != null) {
                                i = R.id.containerGruposCamaras;
                                LinearLayout containerGruposCamaras = (LinearLayout)e_2.z(view, i);
                                if(containerGruposCamaras != null) {
                                    i = R.id.etActividad;
                                    TextInputEditText etActividad = (TextInputEditText)e_2.z(view, i);
                                    if(etActividad != null) {
                                        i = R.id.etAprovechable;
                                        TextInputEditText etAprovechable = (TextInputEditText)e_2.z(view, i);
                                        if(etAprovechable != null) {
                                            i = R.id.etBitrate;
                                            TextInputEditText etBitrate = (TextInputEditText)e_2.z(view, i);
                                            if(etBitrate != null) {
                                                i = R.id.etDiasDeseados;
                                                TextInputEditText etDiasDeseados = (TextInputEditText)e_2.z(view, i);
                                                if(etDiasDeseados != null) {
                                                    i = R.id.etDiscoCapacidad;
                                                    TextInputEditText etDiscoCapacidad = (TextInputEditText)e_2.z(view, i);
                                                    if(etDiscoCapacidad != null) {
                                                        i = R.id.etFps;
                                                        TextInputEditText etFps = (TextInputEditText)e_2.z(view, i);
                                                        if(etFps != null) {
                                                            i = R.id.etHorasDia;
                                                            TextInputEditText etHorasDia = (TextInputEditText)e_2.z(view, i);
                                                            if(etHorasDia != null) {
                                                                i = R.id.etNumCamaras;
                                                                TextInputEditText etNumCamaras = (TextInputEditText)e_2.z(view, i);
                                                                if(etNumCamaras != null) {
                                                                    i = R.id.highlightCompresion;
                                                                    View highlightCompresion = e_2.z(view, i);
                                                                    if(highlightCompresion != null) {
                                                                        i = R.id.layoutEntradaDias;
                                                                        LinearLayout layoutEntradaDias = (LinearLayout)e_2.z(view, i);
                                                                        if(layoutEntradaDias != null) {
                                                                            i = R.id.layoutEntradaDisco;
                                                                            LinearLayout layoutEntradaDisco = (LinearLayout)e_2.z(view, i);
                                                                            if(layoutEntradaDisco != null) {
                                                                                i = R.id.layoutGruposMixtos;
                                                                                LinearLayout layoutGruposMixtos = (LinearLayout)e_2.z(view, i);
                                                                                if(layoutGruposMixtos != null) {
                                                                                    i = R.id.rb1080p;
                                                                                    // The resolution buttons, rbCalcularDias,
                                                                                    // rbContinuo, rbGB, rgUnidadDisco and tilBitrate are
                                                                                    // required to be present but are not passed into the
                                                                                    // binding.
                                                                                    if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                        i = R.id.rb4MP;
                                                                                        if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                            i = R.id.rb720p;
                                                                                            if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                                i = R.id.rb8MP;
                                                                                                if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                                    i = R.id.rbCalcularDias;
                                                                                                    if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                                        i = R.id.rbCalcularDisco;
                                                                                                        RadioButton rbCalcularDisco = (RadioButton)e_2.z(view, i);
                                                                                                        if(rbCalcularDisco != null) {
                                                                                                            i = R.id.rbContinuo;
                                                                                                            if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                                                i = R.id.rbGB;
                                                                                                                if(((RadioButton)e_2.z(view, i)) != null) {
                                                                                                                    i = R.id.rbMovimiento;
                                                                                                                    RadioButton radioButton = (RadioButton)e_2.z(view, i);
                                                                                                                    if(radioButton != null) {
                                                                                                                        i = R.id.rbTB;
                                                                                                                        RadioButton radioButton3 = (RadioButton)e_2.z(view, i);
                                                                                                                        if(radioButton3 != null) {
                                                                                                                            i = R.id.rgModoCalculo;
                                                                                                                            RadioGroup rgModoCalculo = (RadioGroup)e_2.z(view, i);
                                                                                                                            if(rgModoCalculo != null) {
                                                                                                                                i = R.id.rgModoGrabacion;
                                                                                                                                RadioGroup radioGroup2 = (RadioGroup)e_2.z(view, i);
                                                                                                                                if(radioGroup2 != null) {
                                                                                                                                    i = R.id.rgResolucion;
                                                                                                                                    RadioGroup radioGroup = (RadioGroup)e_2.z(view, i);
                                                                                                                                    if(radioGroup != null) {
                                                                                                                                        i = R.id.rgUnidadDisco;
                                                                                                                                        if(((RadioGroup)e_2.z(view, i)) != null) {
                                                                                                                                            // The inflated root must itself be a ScrollView; the
                                                                                                                                            // cast throws ClassCastException otherwise.
                                                                                                                                            ScrollView scrollView = (ScrollView)view;
                                                                                                                                            i = R.id.storageDiagram;
                                                                                                                                            StorageDiagramView storageDiagramView = (StorageDiagramView)e_2.z(view, i);
                                                                                                                                            if(storageDiagramView != null) {
                                                                                                                                                i = R.id.switchCamarasMixtas;
                                                                                                                                                MaterialSwitch switchCamarasMixtas = (MaterialSwitch)e_2.z(view, i);
                                                                                                                                                if(switchCamarasMixtas != null) {
                                                                                                                                                    // This lookup does not update i first; if it returns
                                                                                                                                                    // null, the else branch sets i to R.id.tilActividad
                                                                                                                                                    // so the throw still names it.
                                                                                                                                                    TextInputLayout textInputLayout = (TextInputLayout)e_2.z(view, R.id.tilActividad);
                                                                                                                                                    if(textInputLayout != null) {
                                                                                                                                                        i = R.id.tilBitrate;
                                                                                                                                                        if(((TextInputLayout)e_2.z(view, i)) != null) {
                                                                                                                                                            i = R.id.toggleCompresion;
                                                                                                                                                            LinearLayout toggleCompresion = (LinearLayout)e_2.z(view, i);
                                                                                                                                                            if(toggleCompresion != null) {
                                                                                                                                                                TextView tvAvisoH265Plus = (TextView)e_2.z(view, R.id.tvAvisoH265Plus);
                                                                                                                                                                if(tvAvisoH265Plus != null) {
                                                                                                                                                                    i = R.id.tvAvisoMovimiento;
                                                                                                                                                                    TextView tvAvisoMovimiento = (TextView)e_2.z(view, i);
                                                                                                                                                                    if(tvAvisoMovimiento != null) {
                                                                                                                                                                        i = R.id.tvEtiquetaTipo1;
                                                                                                                                                                        TextView tvEtiquetaTipo1 = (TextView)e_2.z(view, i);
                                                                                                                                                                        if(tvEtiquetaTipo1 != null) {
                                                                                                                                                                            i = R.id.tvModoLeyenda;
                                                                                                                                                                            TextView tvModoLeyenda = (TextView)e_2.z(view, i);
                                                                                                                                                                            if(tvModoLeyenda != null) {
                                                                                                                                                                                i = R.id.tvResultadoDias;
                                                                                                                                                                                TextView tvResultadoDias = (TextView)e_2.z(view, i);
                                                                                                                                                                                if(tvResultadoDias != null) {
                                                                                                                                                                                    i = R.id.tvStorageCaption;
                                                                                                                                                                                    TextView tvStorageCaption = (TextView)e_2.z(view, i);
                                                                                                                                                                                    if(tvStorageCaption != null) {
                                                                                                                                                                                        i = R.id.tvSubtituloAlmacenamiento;
                                                                                                                                                                                        TextView tvSubtituloAlmacenamiento = (TextView)e_2.z(view, i);
                                                                                                                                                                                        if(tvSubtituloAlmacenamiento != null) {
                                                                                                                                                                                            i = R.id.tvSupuestos;
                                                                                                                                                                                            TextView tvSupuestos = (TextView)e_2.z(view, i);
                                                                                                                                                                                            if(tvSupuestos != null) {
                                                                                                                                                                                                i = R.id.tvTituloResultado;
                                                                                                                                                                                                TextView tvTituloResultado = (TextView)e_2.z(view, i);
                                                                                                                                                                                                if(tvTituloResultado != null) {
                                                                                                                                                                                                    // The binding receives the root ScrollView twice,
                                                                                                                                                                                                    // once as the root and once among the named
                                                                                                                                                                                                    // children, plus each other view that later code
                                                                                                                                                                                                    // reads.
                                                                                                                                                                                                    this.binding = new CalcVideoBinding(scrollView, btnAgregarGrupoCamaras, btnCalcularVideo, btnCompH264, btnCompH265, btnCompH265Plus, cardResultadoVideo, containerGruposCamaras, etActividad, etAprovechable, etBitrate, etDiasDeseados, etDiscoCapacidad, etFps, etHorasDia, etNumCamaras, highlightCompresion, layoutEntradaDias, layoutEntradaDisco, layoutGruposMixtos, rbCalcularDisco, radioButton, radioButton3, rgModoCalculo, radioGroup2, radioGroup, scrollView, storageDiagramView, switchCamarasMixtas, textInputLayout, toggleCompresion, tvAvisoH265Plus, tvAvisoMovimiento, tvEtiquetaTipo1, tvModoLeyenda, tvResultadoDias, tvStorageCaption, tvSubtituloAlmacenamiento, tvSupuestos, tvTituloResultado);
                                                                                                                                                                                                    // The layout is shown only after every lookup has
                                                                                                                                                                                                    // succeeded, so an absent view fails before anything
                                                                                                                                                                                                    // appears on screen.
                                                                                                                                                                                                    super.setContentView(scrollView);
                                                                                                                                                                                                    ActivityUtils.applyWindowInsets(this);
                                                                                                                                                                                                    // One listener class serves the recording-mode,
                                                                                                                                                                                                    // calculation-mode and resolution groups, told apart
                                                                                                                                                                                                    // by the second constructor argument 0, 1 and 2.
                                                                                                                                                                                                    this.binding.rgModoGrabacion.setOnCheckedChangeListener(new CalcVideoRadioListener(this, 0));
                                                                                                                                                                                                    this.binding.rgModoCalculo.setOnCheckedChangeListener(new CalcVideoRadioListener(this, 1));
                                                                                                                                                                                                    // Called right after the calculation-mode listener
                                                                                                                                                                                                    // is attached, so the disk and days sections, the
                                                                                                                                                                                                    // button caption and the subtitle match whichever
                                                                                                                                                                                                    // mode button the layout starts with checked, before
                                                                                                                                                                                                    // the user touches anything.
                                                                                                                                                                                                    this.updateModeUi();
                                                                                                                                                                                                    this.binding.rgResolucion.setOnCheckedChangeListener(new CalcVideoRadioListener(this, 2));
                                                                                                                                                                                                    // Main-form compression toggle: the three buttons in
                                                                                                                                                                                                    // H.264, H.265, H.265+ order with R.id.btnCompH264,
                                                                                                                                                                                                    // mirroring the per-card call in addCameraGroup.
                                                                                                                                                                                                    ActivityUtils.setupCompressionToggle(this.binding.toggleCompresion, this.binding.highlightCompresion, qb.i.l0(new MaterialButton[]{this.binding.btnCompH264, this.binding.btnCompH265, this.binding.btnCompH265Plus}), R.id.btnCompH264, new ActionLambda2(this, 22));
                                                                                                                                                                                                    // Two callbacks of one class, told apart by 0 for
                                                                                                                                                                                                    // the fps field and 1 for the bitrate field.
                                                                                                                                                                                                    this.binding.etFps.addTextChangedListener(new SwitchingTextWatcher(new CalcVideoCallback(this, 0)));
                                                                                                                                                                                                    this.binding.etBitrate.addTextChangedListener(new SwitchingTextWatcher(new CalcVideoCallback(this, 1)));
                                                                                                                                                                                                    // Writes the starting bitrate; for example, with
                                                                                                                                                                                                    // etFps empty, 720p and neither H.265 button
                                                                                                                                                                                                    // checked, it writes 15 / 15 × 1 × 1 = 1 as "1".
                                                                                                                                                                                                    // Both watchers are already attached, so the bitrate
                                                                                                                                                                                                    // watcher runs for this write while updatingResult
                                                                                                                                                                                                    // is true.
                                                                                                                                                                                                    this.updateResult();
                                                                                                                                                                                                    // The mixed-cameras switch and the two buttons are
                                                                                                                                                                                                    // wired last, after the starting mode and bitrate
                                                                                                                                                                                                    // have been set.
                                                                                                                                                                                                    this.binding.switchCamarasMixtas.setOnCheckedChangeListener(new ModeCheckListener(this, 2));
                                                                                                                                                                                                    // The add-group and calculate buttons share one
                                                                                                                                                                                                    // click-handler class, told apart by 0 and 1.
                                                                                                                                                                                                    this.binding.btnAgregarGrupoCamaras.setOnClickListener(new CalcClickHandler(this, 0));
                                                                                                                                                                                                    this.binding.btnCalcularVideo.setOnClickListener(new CalcClickHandler(this, 1));
                                                                                                                                                                                                    return;
                                                                                                                                                                                                }
                                                                                                                                                                                                i = R.id.tvTituloResultado;
                                                                                                                                                                                            }
                                                                                                                                                                                            else {
                                                                                                                                                                                                i = R.id.tvSupuestos;
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                        else {
                                                                                                                                                                                            i = R.id.tvSubtituloAlmacenamiento;
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                    else {
                                                                                                                                                                                        i = R.id.tvStorageCaption;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                else {
                                                                                                                                                                                    i = R.id.tvResultadoDias;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            else {
                                                                                                                                                                                i = R.id.tvModoLeyenda;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        else {
                                                                                                                                                                            i = R.id.tvEtiquetaTipo1;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    else {
                                                                                                                                                                        i = R.id.tvAvisoMovimiento;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                else {
                                                                                                                                                                    i = R.id.tvAvisoH265Plus;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            else {
                                                                                                                                                                i = R.id.toggleCompresion;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        else {
                                                                                                                                                            i = R.id.tilBitrate;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    else {
                                                                                                                                                        i = R.id.tilActividad;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        else {
                                                                                                                                            i = R.id.rgUnidadDisco;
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
        else {
            i = R.id.btnAgregarGrupoCamaras;
        }
        // Reached only by falling out of the nesting when a lookup returned null; i then holds
        // that view's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Switches the form between its two calculation modes: with rbCalcularDisco checked it hides
     * the disk-capacity input, shows the days input and sets the button caption and subtitle for
     * the disk calculation; unchecked, it does the reverse.
     */
    public final void updateModeUi() {
        // Only rbCalcularDisco is read, so any other state of the mode group, no selection
        // included, gets the days-calculation layout.
        boolean checked = this.binding.rbCalcularDisco.isChecked();
        View layoutEntradaDisco = this.binding.layoutEntradaDisco;
        // The two sections always have opposite visibility.
        layoutEntradaDisco.setVisibility(checked ? View.GONE : View.VISIBLE);
        this.binding.layoutEntradaDias.setVisibility(!checked ? View.GONE : View.VISIBLE);
        this.binding.btnCalcularVideo.setText((checked ? "CALCULAR DISCO NECESARIO" : "CALCULAR DÍAS"));
        this.binding.tvSubtituloAlmacenamiento.setText((checked ? "Días de grabación que necesitas" : "Capacidad del disco duro"));
        // The result card is hidden on every call, so a result computed under one mode is not left
        // on screen after switching; it is also hidden at start because onCreate calls this method
        // once.
        this.binding.cardResultadoVideo.setVisibility(View.GONE);
    }

    /**
     * Main-form frame rate with the same fallback that recalculateGroup applies per card: null,
     * zero, negative or NaN input yields 15.0, so an empty field or "0" behaves like 15, while
     * "30" gives 30.0.
     */
    public final double getBaseValue() {
        Double doubleOrNull = HashUtils.parseDouble(this.binding.etFps);
        if(doubleOrNull != null && doubleOrNull.doubleValue() > 0.0) {
            // The Double is unboxed on return; it cannot be null here because of the check above.
            return doubleOrNull;
        }
        return 15.0;
    }

    /**
     * Recomputes the main form's suggested bitrate from etFps, the resolution group and the
     * compression buttons and writes it into etBitrate, using the same formula and factors as
     * recalculateGroup.
     */
    public final void updateResult() {
        // The check comes before updatingResult is raised, so a suppressed call leaves both the
        // field and the flag unchanged.
        if(this.suppressUpdates) {
            return;
        }
        // Raised before any input is read and lowered only after setText returns; an exception in
        // between would leave it true.
        this.updatingResult = true;
        TextView etBitrate = this.binding.etBitrate;
        double diasGrabacion = 1.0;
        // H.265 is tested before H.265+, giving 0.5, then 0.35, then 1.0 when neither is checked.
        double efficiency = (this.binding.btnCompH265.isChecked() ? 0.5 : (this.binding.btnCompH265Plus.isChecked() ? 0.35 : 1.0));
        // diasGrabacion holds the resolution factor here: it starts at 1.0 for 720p and becomes
        // 2.0 for 1080p and for any unlisted id including -1 (no selection), 4.0 for 4MP and 8.0
        // for 8MP.
        int checkedRadioButtonId = this.binding.rgResolucion.getCheckedRadioButtonId();
        if(checkedRadioButtonId != R.id.rb720p) {
            diasGrabacion = 2.0;
            if(checkedRadioButtonId != R.id.rb1080p) {
                if(checkedRadioButtonId == R.id.rb4MP) {
                    diasGrabacion = 4.0;
                }
                else if(checkedRadioButtonId == R.id.rb8MP) {
                    diasGrabacion = 8.0;
                }
            }
        }
        // Worked example: etFps "10", 720p and H.265 give 10 / 15 × 1 × 0.5 ≈ 0.333, shown as
        // "0.3"; etFps empty, 8MP and neither H.265 button give 15 / 15 × 8 × 1 = 8, shown as "8".
        etBitrate.setText(CalcVideoActivity.formatNumber(this.getBaseValue() / 15.0 * diasGrabacion * efficiency));
        this.updatingResult = false;
    }

    /**
     * Relabels every camera-group card from its index in groups, so after the list changes the
     * labels run consecutively in list order without gaps.
     */
    public final void renumberGroups() {
        // v is the zero-based index of the current group; v1 is computed first so v can be
        // advanced at the end of the loop body.
        int v = 0;
        for(Object object: this.groups) {
            int v1 = v + 1;
            // v turns negative only if the counter has wrapped past Integer.MAX_VALUE; that path
            // calls qb.i.p0 and then throws NullPointerException, so it does not reach the setText
            // below.
            if(v < 0) {
                qb.i.p0();
                throw null;
            }
            // Group labels start at "Tipo 2"; the base configuration is "Tipo 1".
            ((TextView)((ToggleState)object).views.label).setText("Tipo " + (v + 2));
            // Moves to the next index; the label for index v was v + 2, so the third group in the
            // list, index 2, reads "Tipo 4".
            v = v1;
        }
    }
}

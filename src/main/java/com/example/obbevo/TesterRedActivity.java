/*
 * Drives a network-port tester screen: onCreate inflates the layout, checks that every view the
 * form needs exists, wraps those views in a FormScreenBinding, fills the vendor dropdown, restores
 * a saved MAC, and attaches listeners and helper objects. The binding field is the state that
 * every UI method here shares. It stays null until onCreate assigns it, so scrollToView,
 * showLinkSpeed and updateBlinkButton must only run after that, or they throw. showLinkSpeed turns
 * a link speed into a mark for each of eight pins and colors eight dividers from one of two
 * palettes, picked by a button's checked state. updateBlinkButton shows the canBlink and blinking
 * flags on one button, and onDestroy hands off to the view model's detenerAlerta.
 */
package com.example.obbevo;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.a1_2;

import app.dispatch2.LongPressTask;
import app.ui2.ActivityUtils;
import app.ui2.PinInfo;
import app.ui2.ProyectoViewModel;
import app.ui2.RedTesterCoroutine;
import app.ui2.ResultCallback;
import app.ui2.SwitchingTextWatcher;
import app.ui2.TesterRedClickHandler;
import app.ui2.TesterRedProvider;
import app.ui3.FormScreenBinding;

import b0.e_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Reflection;

import h.i;

import java.util.List;


import nc.g0_2;

import pb.k_2;

import qb.h_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Actividad con herramientas de diagnóstico para puertos de red:
 * rastreo por pitido, validación del cableado, búsqueda del puerto en el switch (SNMP)
 * y parpadeo del LED del puerto (Blink Port).
 */
public final class TesterRedActivity extends i {

    /**
     * A compile-time constant, so Java copies the value 0 into any class that reads it; changing
     * it means those readers must be recompiled too.
     */
    public static final int defaultIndex = 0;

    /**
     * Runs before onCreate and before any view exists, so it only prepares lazy holders and fixed
     * lists; nothing here touches the window or the binding.
     */
    public TesterRedActivity() {
        // The four TesterRedProvider objects differ only by their integer argument, 0 to 3, which
        // each one receives together with this activity.
        TesterRedProvider ownerProvider = new TesterRedProvider(this, 1);
        // In androidx's ViewModelLazy parameter order, provider 2 supplies the ViewModelStore,
        // provider 1 (held in ownerProvider) supplies the factory, and provider 3 supplies the
        // creation extras. None of them runs here. ViewModelLazy calls them on the first getValue
        // and then returns the cached ProyectoViewModel, which is why building it in the
        // constructor, before the activity is created, is allowed.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProyectoViewModel.class),
                new TesterRedProvider(this, 2), ownerProvider, new TesterRedProvider(this, 3));

        // prefs is built from provider 0. onCreate casts prefs.getValue() to SharedPreferences, so
        // whatever this provider leads to must be one, or that cast throws ClassCastException.
        TesterRedProvider prefsProvider = new TesterRedProvider(this, 0);
        prefs = new k_2(prefsProvider);

        // Switch vendor names for the dropdown. onCreate passes this same list to the ArrayAdapter
        // and to h_2.H0 for the dropdown's starting text, so renaming or reordering entries
        // changes both.
        List vendors2 = qb.i.l0(new String[]{
                "Genérico", "Cisco", "Aruba/HP", "Grandstream", "Ubiquiti"
        });
        vendors = vendors2;

        // Eight pin entries, each a hex color and a family name. showLinkSpeed reads indexes 0 to
        // 7 and casts each one to PinInfo, so this list must keep at least eight PinInfo items.
        // The family strings must match the switch cases there exactly, because any other spelling
        // falls to the default branch and that pin is marked with ?.
        List pinColors2 = qb.i.l0(new PinInfo[]{
                new PinInfo("#FFD9A6", "naranja"),
                new PinInfo("#FF8C00", "naranja"),
                new PinInfo("#A5D6A7", "verde"),
                new PinInfo("#1565C0", "azul"),
                new PinInfo("#90CAF9", "azul"),
                new PinInfo("#2E7D32", "verde"),
                new PinInfo("#D7CCC8", "cafe"),
                new PinInfo("#6D4C41", "cafe")
        });
        pinColors = pinColors2;

        // A second palette with the same eight colors in another order. Compared with pinColors,
        // slots 0 and 2 swap (#FFD9A6 and #A5D6A7), slots 1 and 5 swap (#FF8C00 and #2E7D32), and
        // slots 3, 4, 6 and 7 match. showLinkSpeed uses this palette when confirmButton is
        // checked.
        PinInfo[] pinArray2 = new PinInfo[8];
        PinInfo pin1 = new PinInfo("#A5D6A7", "verde");
        PinInfo pin2 = new PinInfo("#2E7D32", "verde");
        PinInfo pin3 = new PinInfo("#FFD9A6", "naranja");
        PinInfo pin4 = new PinInfo("#1565C0", "azul");
        PinInfo pin5 = new PinInfo("#90CAF9", "azul");
        PinInfo pin6 = new PinInfo("#FF8C00", "naranja");
        PinInfo pin7 = new PinInfo("#D7CCC8", "cafe");
        PinInfo pin8 = new PinInfo("#6D4C41", "cafe");

        // pinK goes into slot K-1, and this slot order is what showLinkSpeed pairs with the
        // dividers and labels by index. Reordering these assignments changes which divider gets
        // which color, not just the list.
        pinArray2[0] = pin1;
        pinArray2[1] = pin2;
        pinArray2[2] = pin3;
        pinArray2[3] = pin4;
        pinArray2[4] = pin5;
        pinArray2[5] = pin6;
        pinArray2[6] = pin7;
        pinArray2[7] = pin8;

        List pinColorsAlt2 = qb.i.l0(pinArray2);
        pinColorsAlt = pinColorsAlt2;
    }

    /**
     * Every use of the view model goes through here. The cast relies on ViewModelLazy having been
     * built with ProyectoViewModel's class.
     */
    public final ProyectoViewModel getViewModel() {
        // getValue is where creation happens. The first call runs the store, factory and extras
        // providers from the constructor, and later calls return the same instance.
        return (ProyectoViewModel) viewModel.getValue();
    }

    /**
     * Posts a LongPressTask, built with selector 21, this activity and the target view, onto the
     * binding's formScroll. The task therefore runs later on the UI thread's queue rather than
     * inside this call. Calling this before onCreate has assigned binding throws through
     * throwUninitializedPropertyAccessException.
     */
    public final void scrollToView(View view) {
        FormScreenBinding binding = this.binding;
        if (binding != null) {
            binding.formScroll.post(new LongPressTask(21, this, view));
        } else {
            // throwUninitializedPropertyAccessException receives the field name. The throw null
            // raises NullPointerException even if it returns, so no caller goes on with a null
            // binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Saves speed in linkSpeed, sets speedShown, shows cardInfoRed and writes the speed text into
     * hintS. Then, for each of the eight pins, it colors one divider and marks one label. A null
     * speed means unknown: the text reads no disponible and every pin gets ?.
     */
    public final void showLinkSpeed(Integer speed) {
        PinInfo info;
        String parseColor;
        View view;

        // Both fields are written before the binding check, so a call made before onCreate still
        // stores them, even though it then throws.
        this.linkSpeed = speed;
        this.speedShown = true;

        // binding is copied into a local once for each block, so the null check and the uses after
        // it see the same reference.
        FormScreenBinding binding = this.binding;
        if (binding != null) {
            binding.cardInfoRed.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Example: a speed of 100 produces "Velocidad de enlace: 100 Mbps". String concatenation
        // prints the Integer as a plain number with no grouping.
        binding.hintS.setText(speed != null ? "Velocidad de enlace: " + speed + " Mbps" : "Velocidad de enlace: no disponible");
        // The palette follows confirmButton's checked state only at the moment of this call.
        // Toggling that button later does not recolor the dividers until showLinkSpeed runs again.
        List paleta = binding.confirmButton.isChecked() ? pinColorsAlt : pinColors;

        FormScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index i means the same pin in dividers, labels and the palette, so all three must keep
        // matching order and hold at least eight items. The loop bound is the literal 8, not the
        // size of any list.
        List dividers = qb.i.l0(new View[]{
                binding2.dividerR, binding2.dividerT, binding2.dividerV, binding2.dividerX,
                binding2.dividerZ, binding2.dividerB, binding2.dividerD, binding2.dividerF
        });

        FormScreenBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        List labels = qb.i.l0(new TextView[]{
                binding3.labelS, binding3.labelU, binding3.labelW, binding3.labelY,
                binding3.labelA, binding3.labelC, binding3.labelE, binding3.labelG
        });

        // Worked cases: with speed null, whenResult stays 0 for every pin, so all eight show ? in
        // #FFC107. With speed 100, verde and naranja pins get ✓ and azul and cafe pins get ?, four
        // of each. With speed 1000, all four families qualify, so all eight show ✓ in #4CAF50.
        for (int i = 0; i < 8; i++) {
            info = (PinInfo) paleta.get(i);
            parseColor = info.familia;

            int whenResult = 0;
            // The switch is skipped entirely for a null speed, so familia is only examined when a
            // speed is known. It must then be non-null, since a Java switch on a null String
            // throws NullPointerException.
            if (speed != null) {
                switch (parseColor) {
                    // Los pares verde y naranja se usan a cualquier velocidad conocida
                    case "verde":
                    case "naranja":
                        whenResult = 1;
                        break;
                    // Los pares azul y café solo se usan a partir de 1000 Mbps
                    case "azul":
                    case "cafe":
                        // speed is unboxed for this comparison. The bound is inclusive, so exactly
                        // 1000 counts as active while 999 does not.
                        whenResult = (speed >= 1000) ? 1 : 0;
                        break;
                    // Any other family name lands here, including one that differs only in letter
                    // case or accent, such as café, because String switch matching is exact. That
                    // pin shows ?.
                    default:
                        whenResult = 0;
                        break;
                }
            }
            // whenResult works as an int flag: 1 means active and 0 means not, and it starts at 0
            // for each pin.
            boolean active = (whenResult != 0);

            // Divider i gets the color of palette entry i whether or not that pin is active, so
            // the colors appear even when the speed is unknown.
            view = (View) dividers.get(i);
            Drawable bg = view.getBackground();
            if (bg != null) {
                // mutate() gives this view its own drawable state, so setting the color below does
                // not also recolor other views whose backgrounds came from the same resource and
                // share that state.
                bg = bg.mutate();
            }
            // A missing background, or one that is not a GradientDrawable, is skipped without
            // error. The label for that pin is still updated below.
            GradientDrawable drawable = (GradientDrawable) (bg instanceof GradientDrawable ? bg : null);
            if (drawable != null) {
                String colorHex = info.colorHex;
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
                // every colorHex in both palettes must be a valid #RRGGBB or #AARRGGBB string.
                int colorInt = android.graphics.Color.parseColor(colorHex);
                drawable.setColor(colorInt);
            }

            TextView textViewLabel = (TextView) labels.get(i);
            // The mark depends only on speed and family, never on the palette color. ✓ pairs with
            // text color #4CAF50 and ? with #FFC107.
            textViewLabel.setText(active ? "✓" : "?");
            String textColor = active ? "#4CAF50" : "#FFC107";
            textViewLabel.setTextColor(android.graphics.Color.parseColor(textColor));
        }
    }

    /**
     * The order of steps matters here. Views are looked up and checked before anything uses them,
     * and binding is assigned before any listener, watcher or helper object receives this
     * activity, so by the time they hold it, binding is already set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called with this activity before super.onCreate, while its counterpart
        // setupAfterContentView runs only after setContentView. Keep that order when adding setup
        // steps.
        ActivityUtils.prepareBeforeCreate(this);
        super.onCreate(savedInstanceState);

        // With a null parent, the root's XML layout parameters are not resolved at this point. The
        // view joins the window later, through setContentView.
        View scrollView = getLayoutInflater().inflate(
                R.layout.activity_tester_red, null, false);

        // btnBlinkPort is checked on its own and throws at once. Every view after it is checked
        // inside the nested ifs below, which share a single throw at the end.
        int id = R.id.btnBlinkPort;
        // The cast comes before the null check, so a view of the wrong class under this id fails
        // with ClassCastException instead of the missing-view message.
        MaterialButton btnBlinkPort = (MaterialButton) e_2.z(scrollView, id);
        if (btnBlinkPort == null) {
            // getResourceName returns the id's full name in package:type/entry form, which the
            // message appends so the failing view can be identified.
            String resourceName = scrollView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Each nested level first stores the id it is about to look up. When any lookup comes back
        // null, control falls out of all the ifs to the throw at the end, and id still names the
        // missing view. Example: if pin4Estado is absent, id equals R.id.pin4Estado, and the
        // message ends with that resource's name.
        id = R.id.btnBuscarPuerto;
        TextView btnBuscarPuerto = (TextView) e_2.z(scrollView, id);
        if (btnBuscarPuerto != null) {
            id = R.id.btnDetenerRastreo;
            MaterialButton btnDetenerRastreo = (MaterialButton) e_2.z(scrollView, id);
            if (btnDetenerRastreo != null) {
                id = R.id.btnEsquemaA;
                MaterialButton btnEsquemaA = (MaterialButton) e_2.z(scrollView, id);
                if (btnEsquemaA != null) {
                    id = R.id.btnEsquemaB;
                    MaterialButton btnEsquemaB = (MaterialButton) e_2.z(scrollView, id);
                    if (btnEsquemaB != null) {
                        id = R.id.btnRastreoPitido;
                        MaterialButton btnRastreoPitido = (MaterialButton) e_2.z(scrollView, id);
                        if (btnRastreoPitido != null) {
                            id = R.id.btnValidarCableado;
                            MaterialButton btnValidarCableado = (MaterialButton) e_2.z(scrollView, id);
                            if (btnValidarCableado != null) {
                                id = R.id.cardAudioActivo;
                                MaterialCardView cardAudioActivo = (MaterialCardView) e_2.z(scrollView, id);
                                if (cardAudioActivo != null) {
                                    id = R.id.cardDiagramaPines;
                                    MaterialCardView cardDiagramaPines = (MaterialCardView) e_2.z(scrollView, id);
                                    if (cardDiagramaPines != null) {
                                        id = R.id.cardInfoRed;
                                        MaterialCardView cardInfoRed = (MaterialCardView) e_2.z(scrollView, id);
                                        if (cardInfoRed != null) {
                                            id = R.id.cardResultado;
                                            MaterialCardView cardResultado = (MaterialCardView) e_2.z(scrollView, id);
                                            if (cardResultado != null) {
                                                id = R.id.cardValidacionCableado;
                                                MaterialCardView cardValidacionCableado = (MaterialCardView) e_2.z(scrollView, id);
                                                if (cardValidacionCableado != null) {
                                                    id = R.id.etComunidadSnmp;
                                                    TextInputEditText etComunidadSnmp = (TextInputEditText) e_2.z(scrollView, id);
                                                    if (etComunidadSnmp != null) {
                                                        id = R.id.etMacManual;
                                                        TextInputEditText etMacManual = (TextInputEditText) e_2.z(scrollView, id);
                                                        if (etMacManual != null) {
                                                            id = R.id.highlightEsquemaPonchado;
                                                            View highlightEsquemaPonchado = e_2.z(scrollView, id);
                                                            if (highlightEsquemaPonchado != null) {
                                                                id = R.id.layoutCargando;
                                                                LinearLayout layoutCargando = (LinearLayout) e_2.z(scrollView, id);
                                                                if (layoutCargando != null) {
                                                                    id = R.id.layoutError;
                                                                    LinearLayout layoutError = (LinearLayout) e_2.z(scrollView, id);
                                                                    if (layoutError != null) {
                                                                        id = R.id.pin1Color;
                                                                        View pin1Color = e_2.z(scrollView, id);
                                                                        if (pin1Color != null) {
                                                                            id = R.id.pin1Estado;
                                                                            TextView pin1Estado = (TextView) e_2.z(scrollView, id);
                                                                            if (pin1Estado != null) {
                                                                                id = R.id.pin2Color;
                                                                                View pin2Color = e_2.z(scrollView, id);
                                                                                if (pin2Color != null) {
                                                                                    id = R.id.pin2Estado;
                                                                                    TextView pin2Estado = (TextView) e_2.z(scrollView, id);
                                                                                    if (pin2Estado != null) {
                                                                                        id = R.id.pin3Color;
                                                                                        View pin3Color = e_2.z(scrollView, id);
                                                                                        if (pin3Color != null) {
                                                                                            id = R.id.pin3Estado;
                                                                                            TextView pin3Estado = (TextView) e_2.z(scrollView, id);
                                                                                            if (pin3Estado != null) {
                                                                                                id = R.id.pin4Color;
                                                                                                View pin4Color = e_2.z(scrollView, id);
                                                                                                if (pin4Color != null) {
                                                                                                    id = R.id.pin4Estado;
                                                                                                    TextView pin4Estado = (TextView) e_2.z(scrollView, id);
                                                                                                    if (pin4Estado != null) {
                                                                                                        id = R.id.pin5Color;
                                                                                                        View pin5Color = e_2.z(scrollView, id);
                                                                                                        if (pin5Color != null) {
                                                                                                            id = R.id.pin5Estado;
                                                                                                            TextView pin5Estado = (TextView) e_2.z(scrollView, id);
                                                                                                            if (pin5Estado != null) {
                                                                                                                id = R.id.pin6Color;
                                                                                                                View pin6Color = e_2.z(scrollView, id);
                                                                                                                if (pin6Color != null) {
                                                                                                                    id = R.id.pin6Estado;
                                                                                                                    TextView pin6Estado = (TextView) e_2.z(scrollView, id);
                                                                                                                    if (pin6Estado != null) {
                                                                                                                        id = R.id.pin7Color;
                                                                                                                        View pin7Color = e_2.z(scrollView, id);
                                                                                                                        if (pin7Color != null) {
                                                                                                                            id = R.id.pin7Estado;
                                                                                                                            TextView pin7Estado = (TextView) e_2.z(scrollView, id);
                                                                                                                            if (pin7Estado != null) {
                                                                                                                                id = R.id.pin8Color;
                                                                                                                                View pin8Color = e_2.z(scrollView, id);
                                                                                                                                if (pin8Color != null) {
                                                                                                                                    id = R.id.pin8Estado;
                                                                                                                                    TextView pin8Estado = (TextView) e_2.z(scrollView, id);
                                                                                                                                    if (pin8Estado != null) {
                                                                                                                                        // The root itself is cast to ScrollView, so the
                                                                                                                                        // layout's top element must be a ScrollView or this
                                                                                                                                        // throws ClassCastException. It is passed to the
                                                                                                                                        // binding twice: once as the first argument and once
                                                                                                                                        // in the slot after pin8Estado.
                                                                                                                                        ScrollView scroll = (ScrollView) scrollView;
                                                                                                                                        id = R.id.spinnerMarcaSwitch;
                                                                                                                                        AutoCompleteTextView spinnerMarcaSwitch = (AutoCompleteTextView) e_2.z(scrollView, id);
                                                                                                                                        if (spinnerMarcaSwitch != null) {
                                                                                                                                            id = R.id.toggleEsquemaPonchado;
                                                                                                                                            LinearLayout toggleEsquemaPonchado = (LinearLayout) e_2.z(scrollView, id);
                                                                                                                                            if (toggleEsquemaPonchado != null) {
                                                                                                                                                id = R.id.tvDetalleValidacion;
                                                                                                                                                TextView tvDetalleValidacion = (TextView) e_2.z(scrollView, id);
                                                                                                                                                if (tvDetalleValidacion != null) {
                                                                                                                                                    id = R.id.tvError;
                                                                                                                                                    TextView tvError = (TextView) e_2.z(scrollView, id);
                                                                                                                                                    if (tvError != null) {
                                                                                                                                                        id = R.id.tvEstadoCarga;
                                                                                                                                                        TextView tvEstadoCarga = (TextView) e_2.z(scrollView, id);
                                                                                                                                                        if (tvEstadoCarga != null) {
                                                                                                                                                            id = R.id.tvInfoRed;
                                                                                                                                                            TextView tvInfoRed = (TextView) e_2.z(scrollView, id);
                                                                                                                                                            if (tvInfoRed != null) {
                                                                                                                                                                id = R.id.tvMotivoAudio;
                                                                                                                                                                TextView tvMotivoAudio = (TextView) e_2.z(scrollView, id);
                                                                                                                                                                if (tvMotivoAudio != null) {
                                                                                                                                                                    id = R.id.tvResultadoLink;
                                                                                                                                                                    TextView tvResultadoLink = (TextView) e_2.z(scrollView, id);
                                                                                                                                                                    if (tvResultadoLink != null) {
                                                                                                                                                                        id = R.id.tvResultadoPuerto;
                                                                                                                                                                        TextView tvResultadoPuerto = (TextView) e_2.z(scrollView, id);
                                                                                                                                                                        if (tvResultadoPuerto != null) {
                                                                                                                                                                            id = R.id.tvTituloValidacion;
                                                                                                                                                                            TextView tvTituloValidacion = (TextView) e_2.z(scrollView, id);
                                                                                                                                                                            if (tvTituloValidacion != null) {
                                                                                                                                                                                id = R.id.tvVelocidadEnlace;
                                                                                                                                                                                TextView tvVelocidadEnlace = (TextView) e_2.z(scrollView, id);
                                                                                                                                                                                if (tvVelocidadEnlace != null) {
                                                                                                                                                                                    // The argument order must match FormScreenBinding's
                                                                                                                                                                                    // parameter order exactly, because many neighbors
                                                                                                                                                                                    // share a type and a swap would still compile. Later
                                                                                                                                                                                    // code reads these views through the binding's own
                                                                                                                                                                                    // field names, such as removeButton or
                                                                                                                                                                                    // suggestionInput, not through the local names used
                                                                                                                                                                                    // here.
                                                                                                                                                                                    this.binding = new FormScreenBinding(
                                                                                                                                                                                            scroll, btnBlinkPort, btnBuscarPuerto, btnDetenerRastreo,
                                                                                                                                                                                            btnEsquemaA, btnEsquemaB, btnRastreoPitido, btnValidarCableado,
                                                                                                                                                                                            cardAudioActivo, cardDiagramaPines, cardInfoRed, cardResultado,
                                                                                                                                                                                            cardValidacionCableado, etComunidadSnmp, etMacManual, highlightEsquemaPonchado,
                                                                                                                                                                                            layoutCargando, layoutError, pin1Color, pin1Estado,
                                                                                                                                                                                            pin2Color, pin2Estado, pin3Color, pin3Estado,
                                                                                                                                                                                            pin4Color, pin4Estado, pin5Color, pin5Estado,
                                                                                                                                                                                            pin6Color, pin6Estado, pin7Color, pin7Estado,
                                                                                                                                                                                            pin8Color, pin8Estado, scroll, spinnerMarcaSwitch,
                                                                                                                                                                                            toggleEsquemaPonchado, tvDetalleValidacion, tvError, tvEstadoCarga,
                                                                                                                                                                                            tvInfoRed, tvMotivoAudio, tvResultadoLink, tvResultadoPuerto,
                                                                                                                                                                                            tvTituloValidacion, tvVelocidadEnlace
                                                                                                                                                                                    );

                                                                                                                                                                                    // setContentView takes the same root that the
                                                                                                                                                                                    // binding holds, so every view in the binding is now
                                                                                                                                                                                    // part of the window.
                                                                                                                                                                                    setContentView(scroll);
                                                                                                                                                                                    ActivityUtils.setupAfterContentView(this);

                                                                                                                                                                                    // The adapter draws its entries from vendors and
                                                                                                                                                                                    // shows each one with the platform's
                                                                                                                                                                                    // simple_dropdown_item_1line row layout.
                                                                                                                                                                                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, vendors);
                                                                                                                                                                                    FormScreenBinding binding = this.binding;
                                                                                                                                                                                    if (binding == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    binding.suggestionInput.setAdapter(adapter);

                                                                                                                                                                                    // Passing false as the second argument sets the text
                                                                                                                                                                                    // without running the adapter's filter, so the
                                                                                                                                                                                    // dropdown is not opened or narrowed by this
                                                                                                                                                                                    // starting value.
                                                                                                                                                                                    binding.suggestionInput.setText((CharSequence) h_2.H0(vendors), false);
                                                                                                                                                                                    binding.suggestionInput.setDropDownBackgroundResource(R.drawable.bg_popup_menu_rounded);

                                                                                                                                                                                    // Restores the last saved MAC. A missing key yields
                                                                                                                                                                                    // an empty string, and null is turned into an empty
                                                                                                                                                                                    // string before isBlank. The field is filled only when
                                                                                                                                                                                    // isBlank returns false.
                                                                                                                                                                                    String storedMac = ((SharedPreferences) prefs.getValue()).getString("mac_manual_guardada", "");
                                                                                                                                                                                    if (storedMac == null) storedMac = "";
                                                                                                                                                                                    if (!StringsKt.isBlank(storedMac)) {
                                                                                                                                                                                        binding.emailInput.setText(storedMac);
                                                                                                                                                                                    }

                                                                                                                                                                                    // The watcher is attached after the stored MAC has
                                                                                                                                                                                    // been written into emailInput, so the restore does
                                                                                                                                                                                    // not reach SwitchingTextWatcher; only later edits
                                                                                                                                                                                    // do.
                                                                                                                                                                                    binding.emailInput.addTextChangedListener(new SwitchingTextWatcher(this, 5));

                                                                                                                                                                                    // Each of the five buttons gets its own
                                                                                                                                                                                    // TesterRedClickHandler, with selectors 0 to 4 in
                                                                                                                                                                                    // this order. When built, each handler receives only
                                                                                                                                                                                    // this activity and its number.
                                                                                                                                                                                    binding.removeButton.setOnClickListener(new TesterRedClickHandler(this, 0));
                                                                                                                                                                                    binding.titleText.setOnClickListener(new TesterRedClickHandler(this, 1));
                                                                                                                                                                                    binding.saveButton.setOnClickListener(new TesterRedClickHandler(this, 2));
                                                                                                                                                                                    binding.addButton.setOnClickListener(new TesterRedClickHandler(this, 3));
                                                                                                                                                                                    binding.cancelButton.setOnClickListener(new TesterRedClickHandler(this, 4));

                                                                                                                                                                                    // Three RedTesterCoroutine objects, with selectors
                                                                                                                                                                                    // 3, 5 and 1, are passed to g0_2.u in that order.
                                                                                                                                                                                    // Each has a null second argument, and the call uses
                                                                                                                                                                                    // the same other arguments every time.
                                                                                                                                                                                    g0_2.u(a1_2.f(this), null,
                                                                                                                                                                                            new RedTesterCoroutine(this, null, 3), 3);
                                                                                                                                                                                    g0_2.u(a1_2.f(this), null,
                                                                                                                                                                                            new RedTesterCoroutine(this, null, 5), 3);
                                                                                                                                                                                    g0_2.u(a1_2.f(this), null,
                                                                                                                                                                                            new RedTesterCoroutine(this, null, 1), 3);

                                                                                                                                                                                    FormScreenBinding binding2 = this.binding;
                                                                                                                                                                                    if (binding2 == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    // setupToggle receives footerRow, dividerO, the two
                                                                                                                                                                                    // buttons confirmButton and resetButton, the id
                                                                                                                                                                                    // R.id.btnEsquemaB, and a ResultCallback with
                                                                                                                                                                                    // selector 7. confirmButton is the same button whose
                                                                                                                                                                                    // checked state picks the palette in showLinkSpeed.
                                                                                                                                                                                    LinearLayout footerRow = binding2.footerRow;
                                                                                                                                                                                    View dividerO = binding2.dividerO;
                                                                                                                                                                                    List pinButtons = qb.i.l0(new MaterialButton[]{
                                                                                                                                                                                            binding2.confirmButton, binding2.resetButton
                                                                                                                                                                                    });
                                                                                                                                                                                    ActivityUtils.setupToggle(footerRow, dividerO, pinButtons, R.id.btnEsquemaB, new ResultCallback(this, 7));
                                                                                                                                                                                    // This return is the only normal exit. Reaching the
                                                                                                                                                                                    // lines after the nest means that one lookup
                                                                                                                                                                                    // returned null.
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
        // id holds the last id looked up, which is the missing one, so the message names the view
        // that stopped the build.
        String resourceName = scrollView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * super.onDestroy runs first, then detenerAlerta on the view model. Because getViewModel goes
     * through ViewModelLazy, if nothing has read the view model before this point, this call
     * creates it first.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        getViewModel().detenerAlerta();
    }

    /**
     * Static, so the activity is passed in explicitly. It only reads canBlink and blinking and
     * never changes them, so callers set the flags first and then call this to refresh saveButton.
     * Cases: canBlink true and blinking false enables the button with the Hacer Parpadear label.
     * blinking true disables it and shows the Enviando text, whatever canBlink is. canBlink false
     * and blinking false disables it but keeps the Hacer Parpadear label.
     */
    public static final void updateBlinkButton(TesterRedActivity activity) {
        FormScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.saveButton.setEnabled(activity.canBlink && !activity.blinking);

        FormScreenBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label depends on blinking alone; canBlink affects only whether the button is
        // enabled.
        binding2.saveButton.setText(activity.blinking ? "Enviando parpadeo... (10s)" : "Hacer Parpadear LED (Blink Port)");
    }

    /**
     * Created in the constructor and read only through getViewModel, which returns the
     * ProyectoViewModel.
     */
    public final ViewModelLazy viewModel;
    /**
     * Built from provider 0. onCreate casts its getValue() result to SharedPreferences and reads
     * the key mac_manual_guardada from it.
     */
    public final k_2 prefs;
    /**
     * Fixed at construction and final, so each instance keeps the same list reference for the
     * adapter and the starting text.
     */
    public final List vendors;
    /**
     * Raw List, so nothing checks the element type at compile time; showLinkSpeed casts each entry
     * it reads to PinInfo.
     */
    public final List pinColors;
    /**
     * Used instead of pinColors only when confirmButton is checked at the time showLinkSpeed runs.
     */
    public final List pinColorsAlt;

    /**
     * Null until onCreate assigns it. Each reader checks it and throws through
     * throwUninitializedPropertyAccessException, naming the field binding, instead of going on.
     */
    public FormScreenBinding binding;
    /**
     * Together with blinking, decides saveButton's enabled state and text in updateBlinkButton.
     * Both fields start false, as Java boolean defaults.
     */
    public boolean canBlink;
    public boolean blinking;
    /**
     * The last value passed to showLinkSpeed, where null means the speed is unknown. speedShown is
     * set true by each of those calls.
     */
    public Integer linkSpeed;
    public boolean speedShown;
}

/*
 * Hosts the plan viewer screen. onCreate binds the layout, builds a PlanoView and wires its
 * callbacks and every toolbar button to small listener objects that call back into this activity's
 * public methods. It then starts a background thread that runs PlanoLoadTask on the path from the
 * intent. Once the segment lists, text lists and layer map are filled, redrawPlan filters them by
 * layer visibility and hands them to the view. The current tool, the selection count and the
 * view's measuring state together decide which toolbar rows show and what hint appears. Export
 * renders the view off the main thread and returns to the UI thread with either the result or the
 * error.
 */
package com.example.obbevo;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;


import app.messaging.LoadingOverlay;
import app.ui2.ActivityUtils;
import app.ui2.ButtonTone;
import app.ui2.DrawTool;
import app.ui2.DwgToolbarClickListener;
import app.ui2.DwgVisorLambda;
import app.ui2.InputSource;
import app.ui2.ObbevoHelpers;
import app.ui2.PlanDwgCallback;
import app.ui2.PlanoActionsLambda;
import app.ui2.PlanoDwgDialogHandler;
import app.ui2.PlanoLoadTask;
import app.ui2.PlanoView;
import app.ui2.PlanosDwgClickListener;
import app.ui2.RenderedPlan;
import app.ui2.SeekBarLabelListener;
import app.ui2.SheetDialog;
import app.ui3.DrawingScreenBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * DWG plan viewer: reads the plan's lines and texts through the obbevo_dwg bindings (PlanoLoadTask),
 * draws them in a PlanoView with pan and zoom, shows or hides layers, measures, annotates (pen,
 * marker, text, select, erase), copies from the plan, exports a copy with the changes and opens the
 * plan in a design tool. Extras: ruta_archivo (the DWG), titulo, modo_herramienta_directo (a tool
 * key to open the plan in at once).
 */
public class VisorPlanosDwgActivity extends h.i {
    /** Read by the helpers before they touch the activity (a class-initialisation marker). */
    public static final int baseValue = 0;
    public static final int J0 = 0;
    public static final int CLASS_INIT = 0;
    public static final int INIT_TRIGGER = 0;

    /**
     * Set in onCreate before any listener is attached, and every bar method dereferences it, so
     * none of them may run before onCreate.
     */
    public DrawingScreenBinding binding;
    /**
     * Created in onCreate and inserted at index 0 of the canvas container, so the hint views that
     * showHint adds later sit above it.
     */
    public PlanoView vistaLienzo;
    /**
     * Shown while the plan is read or prepared for export; this class only ever calls show on it.
     */
    public LoadingOverlay overlayCarga;
    /**
     * Holds the hint currently placed in the container so that showHint can remove it before
     * adding the next one.
     */
    public TextView currentHintView;
    /** The plan's lines (SegmentoPlano) and texts (TextoPlano) as read, all layers. */
    public List<uniffi.obbevo_dwg.SegmentoPlano> layers = Collections.emptyList();
    /**
     * Both lists start as immutable empty lists, so redrawPlan can run before loading finishes.
     * They must be replaced rather than added to.
     */
    public List<uniffi.obbevo_dwg.TextoPlano> layerItems = Collections.emptyList();
    /** Layer name to visible, in name order. */
    public final LinkedHashMap layerVisibility = new LinkedHashMap();
    /**
     * Never null: onCreate turns a missing ruta_archivo extra into the empty string, which stops
     * loading and shows an error hint.
     */
    public String filePath = "";
    /**
     * onCreate sets this to the same value as filePath.
     */
    public String planKey = "";
    public String directToolExtra;
    /**
     * True whenever the extra is present, so even an empty string turns direct mode on.
     */
    public boolean directToolMode;
    /**
     * Single worker thread, shut down in onDestroy, after which it accepts no new tasks. Loading
     * and export here start their own threads instead.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Starts at NINGUNO. Change it through setTool so that the view's tool, the erase flag, the
     * colour swatch and the hint stay in step.
     */
    public DrawTool currentTool = DrawTool.NINGUNO;
    /** The plan's background colour. */
    public int currentColor = Color.BLACK;
    /**
     * Nine colours as #RRGGBB strings.
     */
    public final String[] palette = {"#FF3B30", "#FF9500", "#FFD60A", "#34C759", "#00E5FF", "#007AFF", "#AF52DE", "#FFFFFF", "#000000"};
    /**
     * updateHintText reads this count: 0, 1 or more picks the wording, and a single selection
     * reads as a text only when selectedItemKind is 2 (it starts at -1).
     */
    public int selectionCount;
    public int selectedItemKind = -1;
    /** The calibration tip and the copy tip were shown once. */
    public boolean drawingEnabled;
    public boolean extraFlag;
    public boolean initialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the window and the
        // inflated views are created with it.
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visor_planos_dwg);
        ActivityUtils.setupInsets(this);
        // Every bar and label is looked up once. The root is the first child of the content frame,
        // and the cast fails unless the layout makes it a FrameLayout.
        binding = DrawingScreenBinding.bindDwgViewer(
                (FrameLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                findViewById(R.id.barraSuperiorDwg), findViewById(R.id.tvTituloVisorDwg),
                findViewById(R.id.tvSubtituloVisorDwg), (ImageButton) findViewById(R.id.btnMenuVisorDwg),
                findViewById(R.id.canvasContainerDwg), findViewById(R.id.tvMedidaDwg), findViewById(R.id.tvAvisoDwg),
                findViewById(R.id.barraNormalDwg), findViewById(R.id.barraMedirDwg),
                findViewById(R.id.filaHerramientasMedirDwg), findViewById(R.id.filaHerramientasEditarDwg),
                findViewById(R.id.barraAnotarDwg), findViewById(R.id.barraCopiarDwg), findViewById(R.id.filaPegarDwg),
                findViewById(R.id.btnColorDwg));
        overlayCarga = new LoadingOverlay(findViewById(R.id.overlayCargaDwg), (ImageView) findViewById(R.id.ivLogoCargaDwg),
                (TextView) findViewById(R.id.tvMensajeCargaDwg));

        // The -1, -1 layout params are MATCH_PARENT on both sides, and index 0 keeps the plan
        // beneath the container's other children.
        PlanoView view = new PlanoView(this);
        vistaLienzo = view;
        ((FrameLayout) binding.canvasContainer).addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
        // The same callback classes are reused with a different int for each role, so a role is
        // identified by class and int together.
        view.onSelectionChanged = new PlanDwgCallback(this, 0);
        view.onMeasureChanged = new PlanDwgCallback(this, 1);
        view.onTouchInfo = new DwgVisorLambda(this, 0);
        view.onReferenceMeasured = new DwgVisorLambda(this, 6);
        view.onAnnotationsChanged = new PlanoActionsLambda(this, 0);
        view.onTextTapped = new PlanoDwgDialogHandler(this, 0);
        view.onConfirm = new PlanoDwgDialogHandler(this, 1);
        view.onPlanSelection = new app.ui2.PlanoDialogCallback(this, 1);

        // A missing extra becomes the empty string, which is checked at the end of onCreate.
        String path = getIntent().getStringExtra("ruta_archivo");
        filePath = path != null ? path : "";
        planKey = filePath;
        String title = getIntent().getStringExtra("titulo");
        // Without a title extra the file name is shown: for example, "/sdcard/planta.dwg" gives
        // "planta.dwg", and an empty path gives an empty title.
        binding.titleLabel.setText(title != null ? title : new java.io.File(filePath).getName());
        directToolExtra = getIntent().getStringExtra("modo_herramienta_directo");
        directToolMode = directToolExtra != null;

        // DwgToolbarClickListener and PlanosDwgClickListener both use ints such as 8, so each
        // button's action is fixed by the pair of class and int.
        findViewById(R.id.btnCerrarVisorDwg).setOnClickListener(new DwgToolbarClickListener(this, 0));
        binding.eraseButton.setOnClickListener(new PlanosDwgClickListener(this, 8));
        findViewById(R.id.btnMedirDwg).setOnClickListener(new PlanosDwgClickListener(this, 9));
        // Annotate is the only button here wired straight to a method of this class.
        findViewById(R.id.btnAnotarDwg).setOnClickListener(v -> showAnnotateBar());
        findViewById(R.id.btnCopiarPlanoDwg).setOnClickListener(new DwgToolbarClickListener(this, 4));
        findViewById(R.id.btnCapasDwg).setOnClickListener(new PlanosDwgClickListener(this, 2));
        findViewById(R.id.btnFondoDwg).setOnClickListener(new PlanosDwgClickListener(this, 7));
        findViewById(R.id.btnMedirTramosDwg).setOnClickListener(new DwgToolbarClickListener(this, 1));
        findViewById(R.id.btnDeshacerPuntoDwg).setOnClickListener(new PlanosDwgClickListener(this, 3));
        findViewById(R.id.btnRehacerPuntoDwg).setOnClickListener(new DwgToolbarClickListener(this, 14));
        findViewById(R.id.btnGuardarMedidaDwg).setOnClickListener(new PlanosDwgClickListener(this, 4));
        findViewById(R.id.btnCalibrarDwg).setOnClickListener(new DwgToolbarClickListener(this, 2));
        findViewById(R.id.btnListoMedirDwg).setOnClickListener(new DwgToolbarClickListener(this, 3));
        findViewById(R.id.btnLapizDwg).setOnClickListener(new DwgToolbarClickListener(this, 29));
        findViewById(R.id.btnMarcadorDwg).setOnClickListener(new DwgToolbarClickListener(this, 19));
        findViewById(R.id.btnTextoDwg).setOnClickListener(new DwgToolbarClickListener(this, 20));
        findViewById(R.id.btnSeleccionarDwg).setOnClickListener(new DwgToolbarClickListener(this, 22));
        findViewById(R.id.btnBorradorDwg).setOnClickListener(new DwgToolbarClickListener(this, 23));
        findViewById(R.id.btnDuplicarDwg).setOnClickListener(new DwgToolbarClickListener(this, 16));
        findViewById(R.id.btnEliminarAnotacionDwg).setOnClickListener(new DwgToolbarClickListener(this, 18));
        binding.colorButton.setOnClickListener(new DwgToolbarClickListener(this, 24));
        findViewById(R.id.btnEstiloDwg).setOnClickListener(new DwgToolbarClickListener(this, 25));
        findViewById(R.id.btnDeshacerDwg).setOnClickListener(new DwgToolbarClickListener(this, 27));
        findViewById(R.id.btnRehacerDwg).setOnClickListener(new DwgToolbarClickListener(this, 28));
        findViewById(R.id.btnPegarDwg).setOnClickListener(new DwgToolbarClickListener(this, 8));
        findViewById(R.id.btnListoAnotarDwg).setOnClickListener(new DwgToolbarClickListener(this, 26));
        findViewById(R.id.btnCopiarSeleccionDwg).setOnClickListener(new DwgToolbarClickListener(this, 7));
        findViewById(R.id.btnBorrarSeleccionDwg).setOnClickListener(new DwgToolbarClickListener(this, 13));
        findViewById(R.id.btnCancelarCopiaDwg).setOnClickListener(new DwgToolbarClickListener(this, 6));
        // The main bar is set before the path check, so the error hint below appears over a normal
        // toolbar.
        showNormalBar();

        // An empty path shows a red hint and returns before the overlay appears or any load thread
        // starts.
        if (filePath.isEmpty()) {
            showHint("No se indicó ningún plano", ButtonTone.ROJO);
            return;
        }
        overlayCarga.show("Leyendo el plano…");
        // Reading runs on a new thread rather than on executor, and PlanoLoadTask receives the
        // path and this activity.
        new Thread(new PlanoLoadTask(filePath, this)).start();
    }

    @Override
    protected void onDestroy() {
        // shutdown lets an already queued task finish but refuses new ones.
        executor.shutdown();
        super.onDestroy();
    }

    /** Draws the lines and texts of the visible layers. */
    public final void redrawPlan() {
        // Keeps each segment whose layer passes isLayerVisible, in read order. Texts are filtered
        // the same way, and the view receives new lists on every call.
        ArrayList segments = new ArrayList();
        for (Object item : layers) {
            if (isLayerVisible(((uniffi.obbevo_dwg.SegmentoPlano) item).getCapa())) {
                segments.add(item);
            }
        }
        ArrayList texts = new ArrayList();
        for (Object item : layerItems) {
            if (isLayerVisible(((uniffi.obbevo_dwg.TextoPlano) item).getCapa())) {
                texts.add(item);
            }
        }
        vistaLienzo.setPlan(segments, texts);
    }

    private boolean isLayerVisible(String layer) {
        // A blank name such as "" or "  " is looked up as "(sin capa)". A layer missing from the
        // map counts as visible, so everything draws before the map is filled; only an explicit
        // false hides a layer.
        Object visible = layerVisibility.get(StringsKt.isBlank(layer) ? "(sin capa)" : layer);
        return visible == null || (Boolean) visible;
    }

    /** The plan was read and the layers are known: draw it and finish loading. */
    public final void exportWallLayers() {
        redrawPlan();
        new PlanoActionsLambda(this, 8).invoke();
    }

    /** Undo and redo look usable only when there is something to undo or redo. */
    public final void updateUndoRedoAlpha() {
        // Call this after each change to the view's stacks. An alpha of 0.4 only dims a button; it
        // stays clickable.
        findViewById(R.id.btnDeshacerDwg).setAlpha(vistaLienzo.undoStack.isEmpty() ? 0.4f : 1.0f);
        findViewById(R.id.btnRehacerDwg).setAlpha(vistaLienzo.redoStack.isEmpty() ? 0.4f : 1.0f);
    }

    /** The colour of the annotation tool in use. */
    public final int currentColor() {
        // Marker and text keep their own colours in the view; every other tool, including none,
        // reports the pen colour.
        return currentTool == DrawTool.MARCADOR ? vistaLienzo.markerColor
                : currentTool == DrawTool.TEXTO ? vistaLienzo.textColor : vistaLienzo.penColor;
    }

    public final void setTool(DrawTool tool) {
        currentTool = tool;
        // The eraser is not a view tool. It sets eraseEnabled and puts the view in NINGUNO, while
        // currentTool keeps BORRADOR for the hint and the swatch.
        vistaLienzo.eraseEnabled = tool == DrawTool.BORRADOR;
        vistaLienzo.setTool(tool == DrawTool.BORRADOR ? DrawTool.NINGUNO : tool);
        // OR-ing with 0xFF000000 forces the swatch to full alpha; for example, 0x80FF0000 becomes
        // 0xFFFF0000.
        binding.colorButton.setBackgroundTintList(ColorStateList.valueOf(currentColor() | 0xFF000000));
        updateHintText();
    }

    private void showAnnotateBar() {
        // Measuring stops first, so the annotate bar never appears while a measurement is active.
        // The pen is then the starting tool.
        vistaLienzo.stopMeasure();
        binding.eraserRow.setVisibility(View.GONE);
        binding.layerRow.setVisibility(View.VISIBLE);
        animateFadeIn(binding.layerRow);
        setTool(DrawTool.LAPIZ);
    }

    /** Measuring: the measure bar instead of the main bar. */
    public final void showEditBars() {
        // Hides the annotate rows and shows the measure rows; topBarRow keeps whatever visibility
        // it had.
        binding.eraserRow.setVisibility(View.GONE);
        binding.colorRow.setVisibility(View.GONE);
        binding.layerRow.setVisibility(View.GONE);
        binding.brushRow.setVisibility(View.VISIBLE);
        binding.measureToolsRow.setVisibility(View.VISIBLE);
        binding.valueLabelP.setVisibility(View.VISIBLE);
    }

    public final void showNormalBar() {
        // Roughly the inverse of showEditBars, and it also hides the hint label. measureToolsRow
        // is not touched, so it keeps its last visibility.
        binding.topBarRow.setVisibility(View.VISIBLE);
        binding.eraserRow.setVisibility(View.VISIBLE);
        binding.brushRow.setVisibility(View.GONE);
        binding.layerRow.setVisibility(View.GONE);
        binding.colorRow.setVisibility(View.GONE);
        binding.valueLabelP.setVisibility(View.GONE);
        binding.valueLabel.setVisibility(View.GONE);
    }

    /** Back to looking at the plan: no tool, no measuring, no plan selection. */
    public final void showViewMode() {
        // Unlike cancelEditing, this also stops measuring before the main bar returns.
        clearSelectionMode();
        vistaLienzo.stopMeasure();
        showNormalBar();
    }

    public final void cancelEditing() {
        // Leaves any measurement running in the view.
        clearSelectionMode();
        showNormalBar();
    }

    /** Leaves the plan-selection (copy) mode. */
    public final void clearSelectionMode() {
        // The flag goes off first so no new picks start, then the picks are cleared, and
        // invalidate redraws the view without them.
        vistaLienzo.planSelectEnabled = false;
        vistaLienzo.clearPlanSelection();
        vistaLienzo.invalidate();
    }

    public final void updateHintText() {
        String hint;
        // Measuring takes priority over any tool. With no points yet it shows the start prompt;
        // after that it copies whatever the measure label already holds.
        if (vistaLienzo.measuring) {
            hint = vistaLienzo.measurePoints.isEmpty() ? "Toca y arrastra para medir" : binding.valueLabelP.getText().toString();
        } else if (currentTool == DrawTool.SELECCIONAR) {
            // For example, selectionCount 3 gives "3 elementos seleccionados".
            hint = selectionCount == 0 ? "Toca un trazo o texto para seleccionarlo"
                    : selectionCount == 1 ? (selectedItemKind == 2 ? "Texto seleccionado" : "1 trazo seleccionado")
                    : selectionCount + " elementos seleccionados";
        } else if (currentTool == DrawTool.BORRADOR) {
            hint = "Pasa el dedo sobre lo que quieras borrar";
        } else if (currentTool == DrawTool.TEXTO) {
            hint = "Toca donde quieras escribir";
        } else {
            hint = "";
        }
        binding.valueLabel.setText(hint);
        // An empty hint hides the label instead of leaving a blank strip.
        binding.valueLabel.setVisibility(hint.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void updateSelectionSummary(boolean truncated, int lines, int texts, int annotations) {
        // For example, 4 lines, 1 text and 0 annotations give "4 líneas, 1 textos, 0 anotaciones".
        // A total of 0 shows the drag prompt and ignores the truncated flag.
        int total = lines + texts + annotations;
        String summary = total == 0 ? "Arrastra un recuadro sobre el plano"
                : lines + " líneas, " + texts + " textos, " + annotations + " anotaciones"
                        + (truncated ? " (demasiadas: se tomaron las primeras)" : "");
        binding.valueLabel.setText(summary);
        binding.valueLabel.setVisibility(View.VISIBLE);
        updateSelectionAlpha();
    }

    /** The copy button is usable only with something picked. */
    public final void updateSelectionAlpha() {
        // A single non-empty list among segments, texts and annotations is enough.
        boolean any = !((List) vistaLienzo.pickedSegments).isEmpty() || !((List) vistaLienzo.pickedTexts).isEmpty()
                || !((List) vistaLienzo.pickedAnnotations).isEmpty();
        findViewById(R.id.btnCopiarSeleccionDwg).setAlpha(any ? 1.0f : 0.4f);
    }

    /** A short message over the plan that fades away. */
    public final void showHint(String text, ButtonTone tone) {
        FrameLayout container = (FrameLayout) binding.canvasContainer;
        // Only one hint shows at a time; the previous view is removed even if it is still visible.
        if (currentHintView != null) {
            container.removeView(currentHintView);
        }
        TextView hint = new TextView(this);
        hint.setText(text);
        hint.setTextColor(tone.textColor);
        hint.setBackgroundResource(tone.backgroundRes);
        // 12 dp in pixels, for example 36 at density 3.0. It is used as the padding and,
        // multiplied by four, as the top margin (144 px).
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        // -2 means WRAP_CONTENT, and the hint is centred at the top of the plan.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = padding * 4;
        container.addView(hint, params);
        currentHintView = hint;
        // 3500 ms later, HideViewRunnable receives both the hint and the activity.
        hint.postDelayed(new app.ui2.HideViewRunnable(hint, this), 3500);
    }

    public final void animateFadeIn(View view) {
        // Starting from alpha 0 makes the 200 ms fade visible even for a view that was already
        // showing.
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(200L).start();
    }

    /** Gives every clickable view in the tree the platform's touch feedback. */
    public final void applyRippleRecursive(View view) {
        // Clickable views get the theme's selectableItemBackground as their foreground, replacing
        // any existing foreground; the attribute is resolved again for each view.
        if (view.isClickable()) {
            android.util.TypedValue value = new android.util.TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            view.setForeground(getDrawable(value.resourceId));
        }
        // Recurses into every child whether or not the parent was clickable.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyRippleRecursive(group.getChildAt(i));
            }
        }
    }

    public final void confirmDeletePlan(String message, Function0 onYes, Function0 onNo) {
        SheetDialog dialog = new SheetDialog(this);
        dialog.setTitle("¿Borrar del plano?");
        dialog.setMessage(message);
        // onYes runs from the red Borrar button and onNo from Cancelar.
        dialog.addToneButton("Borrar", ButtonTone.ROJO, true, onYes);
        dialog.addToneButton("Cancelar", ButtonTone.GRIS, true, onNo);
        dialog.show();
    }

    /** A labelled slider from min to max (keys move it by step); the callback gets each value. */
    public final View createSliderRow(String label, int min, int max, int value, int step, String suffix, Function1 callback) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        text.setText(label + ": " + value + suffix);
        SeekBar bar = new SeekBar(this);
        // The bar works in offsets from min. For example, min 1, max 50 and value 10 give a bar
        // max of 49 and a progress of 9, and SeekBarLabelListener receives min and max to map the
        // offset back.
        bar.setMax(max - min);
        bar.setProgress(value - min);
        bar.setKeyProgressIncrement(step);
        bar.setOnSeekBarChangeListener(new SeekBarLabelListener(min, max, text, label, suffix, callback));
        row.addView(text);
        row.addView(bar);
        return row;
    }

    /**
     * Asks which layers are walls before the plan opens in a tool; onCancel runs when the dialog is
     * closed without choosing, onPick gets the chosen layer names.
     */
    public final void showLayerPicker(Function0 onCancel, Function1 onPick) {
        // A LinkedHashSet keeps the names in insertion order and holds each name at most once.
        LinkedHashSet chosen = new LinkedHashSet();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // One unchecked box per known layer, in the map's order; hidden layers are offered too.
        for (Object name : layerVisibility.keySet()) {
            CheckBox box = new CheckBox(this);
            box.setText((String) name);
            box.setOnCheckedChangeListener(new app.ui2.LayerCheckedListener(0, chosen, name));
            list.addView(box);
        }
        SheetDialog dialog = new SheetDialog(this);
        dialog.setTitle("Capas de muros");
        dialog.setMessage("Marca las capas que tienen los muros del plano.");
        dialog.addContentView(list);
        // The sheet's buttons take a Kotlin lambda.
        dialog.addToneButton("Continuar", ButtonTone.VERDE, true,
                new app.ui2.SetFlagAndRunLambda(new kotlin.jvm.internal.Ref.BooleanRef(), () -> onPick.invoke(chosen), 0));
        // Continuar hands onPick the same set object the checkboxes edit, not a copy, while
        // Cancelar runs onCancel as given.
        dialog.addToneButton("Cancelar", ButtonTone.GRIS, true, onCancel);
        dialog.show();
    }

    /** Opens the plan in a design tool: its drawing as the floor plan of a new project. */
    public static void prepareExport(VisorPlanosDwgActivity activity, String tool, Set wallLayers) {
        // The overlay is shown on the calling thread, so call this from the UI thread.
        activity.overlayCarga.show("Preparando el plano…");
        PlanoView view = activity.vistaLienzo;
        // Rendering and saving run on a new thread. Both the result and any error return through
        // runOnUiThread, since views may only be touched there.
        new Thread(() -> {
            try {
                // Renders onto white, whatever background the viewer is showing.
                RenderedPlan render = PlanoView.renderBitmap(view, Color.WHITE);
                // The rendered scale (pixelsPerCm), the DWG path, the render and the wall layers
                // travel with the bitmap; the remaining arguments are fixed values.
                String id = editor.ProjectStorage.saveFloorPlan(activity, render.bitmap, false, tool, null, render.pixelsPerCm,
                        activity.filePath, render, null, 0, wallLayers, 784);
                // The id returned by the save is passed to PlanoLoadTask on the UI thread.
                activity.runOnUiThread(new PlanoLoadTask(activity, id));
            } catch (Exception e) {
                // Any exception from rendering or saving goes to the error runnable, so the thread
                // never rethrows.
                activity.runOnUiThread(new app.ui2.VisorPlanosErrorRunnable(activity, e, 0));
            }
        }).start();
    }

    public static void setToggleActive(View view, boolean active) {
        // A resource id of 0 removes the background, so an inactive tool shows none.
        view.setBackgroundResource(active ? R.drawable.bg_herramienta_activa_dwg : 0);
    }

    public static String inputModeLabel(InputSource source) {
        // Any source other than LAPIZ or DEDO gets the combined label, and a null source throws a
        // NullPointerException at the switch.
        switch (source) {
            case LAPIZ:
                return "Solo lápiz (el dedo mueve el plano)";
            case DEDO:
                return "Solo dedo";
            default:
                return "Lápiz y dedo";
        }
    }

    public static String describeTouchMode(InputSource source) {
        // Same three cases as inputModeLabel, in short form.
        switch (source) {
            case LAPIZ:
                return "lápiz";
            case DEDO:
                return "dedo";
            default:
                return "lápiz y dedo";
        }
    }

    /** One row of the "more" menu: icon, label (red when it deletes), and its action after the menu closes. */
    public static void addMenuItem(LinearLayout menu, VisorPlanosDwgActivity activity, float density, PopupWindow popup,
            int icon, String label, boolean danger, Function0 action) {
        TextView row = new TextView(activity);
        row.setText(label);
        row.setTextColor(danger ? Color.parseColor("#FF6B6B") : Color.WHITE);
        row.setTextSize(14.0f);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The icon is placed at the start side, so it moves to the right in right-to-left layouts.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        row.setCompoundDrawablePadding((int) (12 * density));
        int padding = (int) (12 * density);
        // The right padding is doubled: for example, 72 px against 36 px on the other sides at
        // density 3.0.
        row.setPadding(padding, padding, padding * 2, padding);
        row.setClickable(true);
        row.setOnClickListener(v -> {
            // The popup is dismissed before the action runs, so the action runs with the menu
            // already gone.
            popup.dismiss();
            action.invoke();
        });
        menu.addView(row);
    }
}

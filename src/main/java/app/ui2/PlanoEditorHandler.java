/*
 * Runs one of nine callbacks for the plan editor activity, chosen by the id given at construction.
 * They are: recomputing coverage around a placed AP, showing or retaking its verification photo,
 * opening an edit dialog for a camera, detector or AP, showing a symbol list, adding a stroke,
 * switching the selected device, clearing an opening or object selection, and updating the zoom
 * label. Each branch casts its single argument to the type it expects and works through the
 * activity's binding, project and helper methods. Branches that read binding or proyecto need them
 * set first, or they throw UninitializedPropertyAccessException.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * One class serves many callbacks, so it must be created with the id that matches the argument its
 * caller passes; a mismatched id makes the cast in invoke throw ClassCastException.
 */
public final class PlanoEditorHandler extends Lambda implements Function1 {
    // Selects which editor callback this instance runs.
    public final int $r8$classId;
    public final PlanoEditorActivity this$0;

    public PlanoEditorHandler(PlanoEditorActivity planoEditorActivity, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.this$0 = planoEditorActivity;
    }

    /**
     * Ids 0 to 7 each have their own branch, and any other id falls to the zoom-label branch,
     * which expects a Number.
     */
    @Override
    public final Object invoke(Object obj) {
        PlanoEditorActivity planoEditorActivity = this.this$0;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                ApPoint apPoint = (ApPoint) obj;
                Intrinsics.checkNotNullParameter(apPoint, "ap");
                int stable = PlanoEditorActivity.$stable;
                // Saves the project, then recomputes the coverage around this AP only.
                // AffectedRegion takes radius first, then x and y.
                planoEditorActivity.saveProject();
                float x = apPoint.posX;
                float y = apPoint.posY;
                double radiusM = apPoint.radiusM;
                planoEditorActivity.recalculateCoverage(CollectionsKt.listOf(new AffectedRegion(radiusM, x, y)));
                return unit;
            }
            case 1: {
                ApPoint apPoint = (ApPoint) obj;
                Intrinsics.checkNotNullParameter(apPoint, "ap");
                int stable = PlanoEditorActivity.$stable;
                // An empty photoPath means there is no photo yet, so the camera is requested
                // straight away.
                if (apPoint.photoPath.length() > 0) {
                    Bitmap decodeFile = BitmapFactory.decodeFile(apPoint.photoPath);
                    // decodeFile returns null when the file is missing or cannot be decoded. The
                    // stale path is then cleared and saved, the canvas is redrawn, and the camera
                    // is requested for a new photo.
                    if (decodeFile == null) {
                        apPoint.photoPath = "";
                        planoEditorActivity.saveProject();
                        DrawingScreenBinding binding = planoEditorActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlanoCanvasView) binding.planoCanvas).invalidate();
                        planoEditorActivity.requestCameraFor(apPoint);
                    } else {
                        ImageView imageView = new ImageView(planoEditorActivity);
                        imageView.setImageBitmap(decodeFile);
                        // adjustViewBounds lets the ImageView resize itself to keep the bitmap's
                        // aspect ratio.
                        imageView.setAdjustViewBounds(true);
                        a7.g_2 dialogBuilder = new a7.g_2(planoEditorActivity);
                        h.b_2 params = (h.b_2) dialogBuilder.c;
                        params.d = "Verificación en sitio";
                        params.r = imageView;
                        dialogBuilder.k("Cerrar", null);
                        // The second action passes id 4, the activity and this AP to
                        // DialogClickListener.
                        dialogBuilder.i("Volver a verificar", new DialogClickListener(4, planoEditorActivity, apPoint));
                        dialogBuilder.l();
                    }
                } else {
                    planoEditorActivity.requestCameraFor(apPoint);
                }
                return unit;
            }
            case 2: {
                ApPoint apPoint = (ApPoint) obj;
                Intrinsics.checkNotNullParameter(apPoint, "ap");
                String deviceType = apPoint.category;
                // Dispatches on the device category: "camara" and "detector" get their own
                // editors, and any other value, including an unknown one, gets the AP editor.
                if (Intrinsics.areEqual(deviceType, "camara")) {
                    int stable = PlanoEditorActivity.$stable;
                    float density = planoEditorActivity.getResources().getDisplayMetrics().density;
                    Ref.ObjectRef apertureText = new Ref.ObjectRef();
                    float apertureDeg = apPoint.tiltDeg;
                    // A negative tilt (automatic) is shown as an empty field.
                    apertureText.element = apertureDeg < 0.0f ? "" : PlanoEditorActivity.formatNumber(apertureDeg);
                    // The camera editor is handed over entirely to applyApSettings with the AP's
                    // current values, and the tiltDeg text goes in a Ref.ObjectRef, a shared
                    // mutable holder.
                    PlanoEditorActivity.applyApSettings(planoEditorActivity, density, apertureText, apPoint, apPoint.frequency, apPoint.brandModel, apPoint.apertureDeg, apPoint.radiusM, apPoint.mountHeightM, apPoint.cameraResolution);
                } else if (Intrinsics.areEqual(deviceType, "detector")) {
                    int stable = PlanoEditorActivity.$stable;
                    float density = planoEditorActivity.getResources().getDisplayMetrics().density;
                    // The two buttons, the height row and the chosen kind live in Ref.ObjectRef
                    // holders because the click listeners are built before the buttons and the row
                    // exist. Each listener reads the holders when clicked, and by then all of them
                    // are filled.
                    Ref.ObjectRef smokeButton = new Ref.ObjectRef();
                    Ref.ObjectRef heatButton = new Ref.ObjectRef();
                    Ref.ObjectRef heightRow = new Ref.ObjectRef();
                    Ref.ObjectRef detectorKind = new Ref.ObjectRef();
                    // The detector kind is kept in the AP's frequency field, so the dialog starts
                    // from that value.
                    detectorKind.element = apPoint.frequency;
                    EditText heightInput = planoEditorActivity.createInput("Ej. 3", true);
                    heightInput.setText(PlanoEditorActivity.formatNumber(apPoint.ceilingHeightM));
                    TextView smokeView = new TextView(planoEditorActivity);
                    smokeView.setText("Humo");
                    smokeView.setTextSize(13.0f);
                    // Gravity 17 is Gravity.CENTER.
                    smokeView.setGravity(17);
                    // Sizes are dp values scaled by screen density and truncated: with density
                    // 2.75, 10 dp becomes 27 px and 4 dp becomes 11 px.
                    int padding10 = (int) (10 * density);
                    smokeView.setPadding(0, padding10, 0, padding10);
                    // Width 0 with weight 1 and height WRAP_CONTENT (-2) splits the row evenly
                    // between the two buttons. Only the first button gets an end margin, which
                    // leaves a 4 dp gap between them.
                    ViewGroup.MarginLayoutParams smokeParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                    int margin4 = (int) (4 * density);
                    smokeParams.setMarginEnd(margin4);
                    smokeView.setLayoutParams(smokeParams);
                    // The last argument tells FrequencyToggleListener which button it sits on: 0
                    // for smoke, 1 for heat.
                    smokeView.setOnClickListener(new FrequencyToggleListener(detectorKind, smokeButton, heatButton, heightRow, 0));
                    smokeButton.element = smokeView;
                    TextView heatView = new TextView(planoEditorActivity);
                    heatView.setText("Calor");
                    heatView.setTextSize(13.0f);
                    heatView.setGravity(17);
                    heatView.setPadding(0, padding10, 0, padding10);
                    heatView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    heatView.setOnClickListener(new FrequencyToggleListener(detectorKind, smokeButton, heatButton, heightRow, 1));
                    heatButton.element = heatView;
                    LinearLayout typeRow = new LinearLayout(planoEditorActivity);
                    typeRow.setOrientation(0);
                    Object smoke = smokeButton.element;
                    // These checks fail only if a holder was never filled; both holders were set
                    // just above.
                    if (smoke == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnHumo");
                        throw null;
                    }
                    typeRow.addView((TextView) smoke);
                    Object heat = heatButton.element;
                    if (heat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnCalor");
                        throw null;
                    }
                    typeRow.addView((TextView) heat);
                    LinearLayout heightLayout = new LinearLayout(planoEditorActivity);
                    heightLayout.setOrientation(1);
                    TextView heightLabel = new TextView(planoEditorActivity);
                    heightLabel.setText("Altura del techo (metros)");
                    heightLabel.setTextColor(Color.parseColor("#8E8E93"));
                    heightLabel.setTextSize(11.0f);
                    int padding14 = (int) (14 * density);
                    int padding6 = (int) (6 * density);
                    heightLabel.setPadding(2, padding14, 0, padding6);
                    heightLayout.addView(heightLabel);
                    heightLayout.addView(heightInput);
                    // The height row goes in its holder so that the toggle listeners and
                    // updateDetectorToggle can act on it together with the buttons.
                    heightRow.element = heightLayout;
                    LinearLayout content = new LinearLayout(planoEditorActivity);
                    content.setOrientation(1);
                    int padding24 = (int) (24 * density);
                    // The bottom padding reuses the 4 dp value.
                    content.setPadding(padding24, (int) (8 * density), padding24, margin4);
                    TextView typeLabel = new TextView(planoEditorActivity);
                    typeLabel.setText("Tipo de detector");
                    typeLabel.setTextColor(Color.parseColor("#8E8E93"));
                    typeLabel.setTextSize(11.0f);
                    typeLabel.setPadding(2, 0, 0, padding6);
                    content.addView(typeLabel);
                    content.addView(typeRow);
                    Object row = heightRow.element;
                    if (row == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filaAltura");
                        throw null;
                    }
                    content.addView((LinearLayout) row);
                    TextView note = new TextView(planoEditorActivity);
                    note.setText("El radio de cobertura de humo es fijo " + "(9.1m). El de calor se reduce según qué tan alto está " + "el techo.");
                    note.setTextColor(Color.parseColor("#8E8E93"));
                    note.setTextSize(10.5f);
                    note.setPadding(2, padding14, 0, 0);
                    content.addView(note);
                    // Runs only after every holder is filled, so the buttons and the height row
                    // start in the state for the stored kind without needing a click.
                    planoEditorActivity.updateDetectorToggle(detectorKind, smokeButton, heatButton, heightRow);
                    h7.b_2 dialogBuilder = new h7.b_2(planoEditorActivity);
                    h.b_2 params = (h.b_2) dialogBuilder.c;
                    params.d = "Editar detector";
                    params.r = content;
                    // DialogClickListener2 gets the kind holder, the height input, the AP and the
                    // activity, so saving reads whatever kind and height are current at that
                    // moment.
                    dialogBuilder.p("Guardar cambios", new DialogClickListener2(detectorKind, heightInput, apPoint, planoEditorActivity));
                    dialogBuilder.o("Cancelar", null);
                    dialogBuilder.l();
                } else {
                    int stable = PlanoEditorActivity.$stable;
                    float density = planoEditorActivity.getResources().getDisplayMetrics().density;
                    Ref.ObjectRef button24 = new Ref.ObjectRef();
                    Ref.ObjectRef button5 = new Ref.ObjectRef();
                    Ref.ObjectRef frequency = new Ref.ObjectRef();
                    // The chosen band starts from the AP's frequency and is shared through this
                    // holder with the button listeners and the radius watcher.
                    frequency.element = apPoint.frequency;
                    TextView view24 = new TextView(planoEditorActivity);
                    view24.setText("2.4GHz");
                    view24.setTextSize(13.0f);
                    view24.setGravity(17);
                    int padding10 = (int) (10 * density);
                    view24.setPadding(0, padding10, 0, padding10);
                    ViewGroup.MarginLayoutParams params24 = new LinearLayout.LayoutParams(0, -2, 1.0f);
                    int margin4 = (int) (4 * density);
                    params24.setMarginEnd(margin4);
                    view24.setLayoutParams(params24);
                    // This listener, and the matching one on view5, are replaced further down: a
                    // view holds only one click listener, and the later setOnClickListener call
                    // wins.
                    view24.setOnClickListener(new FrequencyClickListener(frequency, button24, button5, 0));
                    button24.element = view24;
                    TextView view5 = new TextView(planoEditorActivity);
                    view5.setText("5GHz");
                    view5.setTextSize(13.0f);
                    view5.setGravity(17);
                    view5.setPadding(0, padding10, 0, padding10);
                    view5.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    view5.setOnClickListener(new FrequencyClickListener(frequency, button24, button5, 1));
                    button5.element = view5;
                    LinearLayout frequencyRow = new LinearLayout(planoEditorActivity);
                    frequencyRow.setOrientation(0);
                    Object first24 = button24.element;
                    if (first24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btn24");
                        throw null;
                    }
                    frequencyRow.addView((TextView) first24);
                    Object first5 = button5.element;
                    if (first5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btn5");
                        throw null;
                    }
                    frequencyRow.addView((TextView) first5);
                    EditText powerInput = planoEditorActivity.createInput("Ej. 20", true);
                    powerInput.setText(PlanoEditorActivity.formatNumber(apPoint.txPowerDbm));
                    EditText gainInput = planoEditorActivity.createInput("Ej. 3", true);
                    gainInput.setText(PlanoEditorActivity.formatNumber(apPoint.antennaGainDbi));
                    EditText signalInput = planoEditorActivity.createInput("Ej. 67", true);
                    // The minimum signal is shown without its sign, so a stored -67.0 appears as
                    // 67, matching the label that asks for 67 to mean -67.
                    signalInput.setText(PlanoEditorActivity.formatNumber(-apPoint.minSignalDbm));
                    EditText mountInput = planoEditorActivity.createInput("Ej. 2.5", true);
                    mountInput.setText(PlanoEditorActivity.formatNumber(apPoint.mountHeightM));
                    TextView radiusText = new TextView(planoEditorActivity);
                    radiusText.setTextColor(Color.parseColor("#00E5FF"));
                    radiusText.setTextSize(13.0f);
                    int padding14 = (int) (14 * density);
                    radiusText.setPadding(2, padding14, 0, 0);
                    // One watcher on power, gain and signal recomputes the radius text on each
                    // edit; mount height is not watched, so changing it leaves that text as it is.
                    PlanoInputWatcher radiusWatcher = new PlanoInputWatcher(planoEditorActivity, frequency, radiusText, powerInput, gainInput, signalInput);
                    powerInput.addTextChangedListener(radiusWatcher);
                    gainInput.addTextChangedListener(radiusWatcher);
                    signalInput.addTextChangedListener(radiusWatcher);
                    Object second24 = button24.element;
                    if (second24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btn24");
                        throw null;
                    }
                    ((TextView) second24).setOnClickListener(new PlanoApplyClickListener(frequency, button24, button5, planoEditorActivity, radiusText, powerInput, gainInput, signalInput, 0));
                    Object second5 = button5.element;
                    if (second5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btn5");
                        throw null;
                    }
                    ((TextView) second5).setOnClickListener(new PlanoApplyClickListener(frequency, button24, button5, planoEditorActivity, radiusText, powerInput, gainInput, signalInput, 1));
                    TextView resetView = new TextView(planoEditorActivity);
                    resetView.setText("Restablecer valores estándar");
                    resetView.setTextColor(Color.parseColor("#00E5FF"));
                    resetView.setTextSize(13.0f);
                    resetView.setPadding(2, padding14, 0, 0);
                    // The reset listener gets all four inputs, the band holder and the radius
                    // text, so it can rewrite every field and the radius line together.
                    resetView.setOnClickListener(new PlanoFieldsClickListener(powerInput, planoEditorActivity, gainInput, signalInput, mountInput, frequency, radiusText));
                    LinearLayout content = new LinearLayout(planoEditorActivity);
                    content.setOrientation(1);
                    int padding24 = (int) (24 * density);
                    content.setPadding(padding24, (int) (8 * density), padding24, margin4);
                    content.addView(PlanoEditorActivity.createLabel(planoEditorActivity, density, "Frecuencia", 0));
                    content.addView(frequencyRow);
                    content.addView(PlanoEditorActivity.createLabel(planoEditorActivity, density, "Potencia de transmisión (dBm)", 14));
                    content.addView(powerInput);
                    content.addView(PlanoEditorActivity.createLabel(planoEditorActivity, density, "Ganancia de antena (dBi)", 14));
                    content.addView(gainInput);
                    content.addView(PlanoEditorActivity.createLabel(planoEditorActivity, density, "Señal mínima aceptable (dBm, escribe 67 para -67)", 14));
                    content.addView(signalInput);
                    content.addView(PlanoEditorActivity.createLabel(planoEditorActivity, density, "Altura de montaje (metros)", 14));
                    content.addView(mountInput);
                    content.addView(radiusText);
                    TextView note = new TextView(planoEditorActivity);
                    note.setText("Si no conoces los datos de tu equipo, " + "déjalos como están: son valores estándar y el radio sale " + "igual que siempre. Más potencia o ganancia alargan el alcance; " + "exigir una señal mínima más fuerte lo acorta.");
                    note.setTextColor(Color.parseColor("#8E8E93"));
                    note.setTextSize(10.5f);
                    note.setPadding(2, padding10, 0, 0);
                    content.addView(note);
                    content.addView(resetView);
                    // These two calls set the starting button state and radius text, because
                    // neither the watcher nor any listener runs until an edit or a click happens.
                    PlanoEditorActivity.refreshFrequencyButtons(frequency, button24, button5);
                    PlanoEditorActivity.updateRadiusText(planoEditorActivity, frequency, radiusText, powerInput, gainInput, signalInput);
                    // A ScrollView wraps the form so all four inputs and the notes stay reachable
                    // when the screen is short.
                    ScrollView scrollView = new ScrollView(planoEditorActivity);
                    scrollView.addView(content);
                    h7.b_2 dialogBuilder = new h7.b_2(planoEditorActivity);
                    h.b_2 params = (h.b_2) dialogBuilder.c;
                    params.d = "Editar AP";
                    params.r = scrollView;
                    // "Guardar cambios" is registered with a null listener. The dialog is built
                    // here rather than shown, so that DialogShowListener, which receives the
                    // dialog, the AP and every input, can be attached first.
                    dialogBuilder.p("Guardar cambios", null);
                    dialogBuilder.o("Cancelar", null);
                    h.f_2 alertDialog = dialogBuilder.d();
                    DialogShowListener showListener = new DialogShowListener(powerInput, gainInput, signalInput, mountInput, planoEditorActivity, frequency, alertDialog, apPoint);
                    Dialog dialog = alertDialog;
                    // The show listener has to be set before show(), or it would not run for this
                    // showing.
                    dialog.setOnShowListener(showListener);
                    dialog.show();
                }
                return unit;
            }
            case 3: {
                // The list is only null-checked before it is handed to mostrarSimbologia.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "lista");
                int stable = PlanoEditorActivity.$stable;
                planoEditorActivity.mostrarSimbologia(list);
                return unit;
            }
            case 4: {
                Trazo stripe = (Trazo) obj;
                Intrinsics.checkNotNullParameter(stripe, "trazo");
                int stable = PlanoEditorActivity.$stable;
                // The snapshot is taken before the stroke is added, so undoing returns to the plan
                // without it.
                planoEditorActivity.pushSnapshot();
                PlanoProyecto project = planoEditorActivity.proyecto;
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                project.trazos.add(stripe);
                DrawingScreenBinding binding = planoEditorActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlanoCanvasView planoCanvasView = (PlanoCanvasView) binding.planoCanvas;
                PlanoProyecto currentProject = planoEditorActivity.proyecto;
                if (currentProject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // The canvas is given the project's own list, so after this call it includes the
                // new stroke.
                planoCanvasView.setTrazos(currentProject.trazos);
                // The undo buttons, the save and the coverage refresh follow the change in that
                // order.
                planoEditorActivity.updateUndoButtons();
                planoEditorActivity.saveProject();
                planoEditorActivity.refreshCoverage();
                PlanoProyecto scaledProject = planoEditorActivity.proyecto;
                if (scaledProject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // A scale of zero or less means the plan is not calibrated yet. The hint appears
                // once per activity, since scaleHintShown is set before it is shown, and its
                // wording names detectors, cameras or APs by the current mode, checked in that
                // order.
                if (scaledProject.escalaPxPorCm <= 0.0 && !planoEditorActivity.scaleHintShown) {
                    planoEditorActivity.scaleHintShown = true;
                    planoEditorActivity.showHint("Cuando puedas, calibra la escala " + "con la herramienta Regla — usa la medida de un muro real " + "(no un detalle chico) para evitar errores, y así se puede " + "calcular el radio real de cobertura de " + (planoEditorActivity.isDetectorMode() ? "los detectores" : planoEditorActivity.isCameraMode() ? "las cámaras" : "los AP") + ".", true);
                }
                return unit;
            }
            case 5: {
                ((Number) obj).doubleValue();
                int stable = PlanoEditorActivity.$stable;
                // Whatever number arrives, the selection becomes "Calor" and the frequency buttons
                // are refreshed to match.
                planoEditorActivity.setSelectedDevice("Calor");
                planoEditorActivity.updateFrequencyButtons();
                return unit;
            }
            case 6:
                // The opening passed in is only null-checked, and the selection is cleared before
                // onOpeningsChanged runs, so that callback sees no selected opening.
                Intrinsics.checkNotNullParameter((Opening) obj, "<anonymous parameter 0>");
                planoEditorActivity.selectedOpening = null;
                planoEditorActivity.onOpeningsChanged();
                return unit;
            case 7:
                // As with openings, the selection is cleared before onObjectsChanged runs.
                Intrinsics.checkNotNullParameter((PlanObject) obj, "<anonymous parameter 0>");
                planoEditorActivity.selectedObject = null;
                planoEditorActivity.onObjectsChanged();
                return unit;
            default: {
                float floatValue = ((Number) obj).floatValue();
                DrawingScreenBinding binding = planoEditorActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.zoomLabel).setText(((int) (floatValue * 100)) + "%");
                return unit;
            }
        }
    }
}

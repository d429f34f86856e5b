/*
 * Single no-argument action class for the DWG plan viewer, where the action code fixed at
 * construction picks the handler. The handlers save annotations in the background, clear
 * annotations, choose the drawing input mode, export changes to share, restore hidden plan
 * objects, offer other tools, confirm a clear, close the screen and finish the loading step.
 * Several handlers create further instances of this class: the clear confirmation runs action 1,
 * and the layer picker is given action 7. Every branch returns Unit.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ActionLambda;
import app.ui3.DrawingScreenBinding;
import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgActivity;
import u3.HashUtils;
import app.messaging.LoadingOverlay;
import tasks.ExportTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.text.StringsKt;

public final class PlanoActionsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int action;

    public final VisorPlanosDwgActivity activity;

    public PlanoActionsLambda(VisorPlanosDwgActivity visorPlanosDwgActivity, int i) {
        super(0);
        this.action = i;
        this.activity = visorPlanosDwgActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
                PlanoView vistaLienzo = visorPlanosDwgActivity.vistaLienzo;
                // Annotations are copied into a new list, so the background ExportTask works on a
                // snapshot that later edits on the canvas do not change.
                ArrayList shapes = new ArrayList(vistaLienzo.annotations);
                PlanoView vistaLienzo2 = visorPlanosDwgActivity.vistaLienzo;
                List hiddenList = qb.h_2.f1(vistaLienzo2.hiddenEntities);
                String filePath = visorPlanosDwgActivity.filePath;
                // With a blank file path nothing is queued, but the undo/redo buttons are still
                // refreshed below.
                if (!StringsKt.isBlank(filePath)) {
                    visorPlanosDwgActivity.executor.execute(new ExportTask(filePath, shapes, hiddenList, 15));
                }
                visorPlanosDwgActivity.updateUndoRedoAlpha();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PlanoView vistaLienzo3 = this.activity.vistaLienzo;
                ArrayList shapes2 = vistaLienzo3.annotations;
                // The undo snapshot is pushed only when there is something to clear, so an empty
                // canvas adds no undo step.
                if (!shapes2.isEmpty()) {
                    vistaLienzo3.pushUndo();
                    shapes2.clear();
                    vistaLienzo3.notifyAnnotationsChanged();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                VisorPlanosDwgActivity visorPlanosDwgActivity2 = this.activity;
                InputSource modo = visorPlanosDwgActivity2.vistaLienzo.inputSource;
                SheetDialog bottomSheetBuilder = new SheetDialog(visorPlanosDwgActivity2);
                bottomSheetBuilder.setIcon(R.drawable.ic_edit_pencil_thin);
                bottomSheetBuilder.setTitle("Modo de dibujo");
                bottomSheetBuilder.setMessage("Elige con qué se dibuja y escribe sobre el plano. Lo que no esté permitido solo mueve el plano, así la palma o el dedo no rayan por accidente.");
                InputSource[] modeArray = {InputSource.LAPIZ, InputSource.DEDO, InputSource.AMBOS};
                for (InputSource item : (List<InputSource>) qb.i.l0(modeArray)) {
                    // The three modes are listed in a fixed order. The current one gets a
                    // check-mark prefix and the green tone, and the others stay grey.
                    boolean seleccionado = item == modo;
                    // Each button hands the activity and its own InputSource to an ActionLambda
                    // with code 15.
                    bottomSheetBuilder.addToneButton((seleccionado ? "✓ " : "").concat(VisorPlanosDwgActivity.inputModeLabel(item)), seleccionado ? ButtonTone.VERDE : ButtonTone.GRIS, true, new ActionLambda(15, visorPlanosDwgActivity2, item));
                }
                SheetDialog.addButtonDefault(bottomSheetBuilder, "Cerrar", null, 2);
                bottomSheetBuilder.show();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                VisorPlanosDwgActivity visorPlanosDwgActivity3 = this.activity;
                PlanoView vistaLienzo4 = visorPlanosDwgActivity3.vistaLienzo;
                ArrayList shapes3 = new ArrayList(vistaLienzo4.annotations);
                PlanoView vistaLienzo5 = visorPlanosDwgActivity3.vistaLienzo;
                List hiddenList = qb.h_2.f1(vistaLienzo5.hiddenEntities);
                // The handler stops with a hint only when there are neither annotations nor hidden
                // entities; either one alone is enough to export.
                if (shapes3.isEmpty() && hiddenList.isEmpty()) {
                    visorPlanosDwgActivity3.showHint("Primero dibuja, escribe o borra algo para tener cambios que compartir", ButtonTone.AMBAR);
                } else {
                    String fileSheetPath = visorPlanosDwgActivity3.filePath;
                    if (!StringsKt.isBlank(fileSheetPath)) {
                        DrawingScreenBinding bindingInstance = visorPlanosDwgActivity3.binding;
                        String filterText = bindingInstance.titleLabel.getText().toString();
                        LoadingOverlay cargaWrapper = visorPlanosDwgActivity3.overlayCarga;
                        // The loading overlay is shown before the export thread starts.
                        // ExportDwgTask receives the activity, the path, the title text and both
                        // snapshots.
                        cargaWrapper.show("Preparando archivo con tus cambios…");
                        new Thread(new ExportDwgTask(visorPlanosDwgActivity3, fileSheetPath, filterText, shapes3, hiddenList)).start();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                VisorPlanosDwgActivity visorPlanosDwgActivity4 = this.activity;
                PlanoView vistaLienzo6 = visorPlanosDwgActivity4.vistaLienzo;
                // The count is read before clearing so the message can report how many objects
                // came back: with 5 hidden entities, the hint reports 5.
                int size = vistaLienzo6.hiddenEntities.size();
                if (size == 0) {
                    visorPlanosDwgActivity4.showHint("No hay objetos borrados del plano que restaurar", ButtonTone.AMBAR);
                } else {
                    PlanoView vistaLienzo7 = visorPlanosDwgActivity4.vistaLienzo;
                    HashSet hiddenSet = vistaLienzo7.hiddenEntities;
                    if (!hiddenSet.isEmpty()) {
                        // The undo snapshot is taken before clearing, so the restore can itself be
                        // undone.
                        vistaLienzo7.pushUndo();
                        hiddenSet.clear();
                        vistaLienzo7.invalidate();
                        vistaLienzo7.renderVisible();
                    }
                    visorPlanosDwgActivity4.showHint(HashUtils.formatCount(size, "Restaurados ", " objetos del plano"), ButtonTone.VERDE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                VisorPlanosDwgActivity visorPlanosDwgActivity5 = this.activity;
                int i3 = VisorPlanosDwgActivity.baseValue;
                // Sizes in this dialog are dp values multiplied by density. At a density of 2.0,
                // the 20 dp side padding becomes 40 px.
                float f = visorPlanosDwgActivity5.getResources().getDisplayMetrics().density;
                LinearLayout linearLayout = new LinearLayout(visorPlanosDwgActivity5);
                // Orientation 1 stacks the tool options vertically.
                linearLayout.setOrientation(1);
                int i4 = (int) (20 * f);
                linearLayout.setPadding(i4, (int) (8 * f), i4, (int) (4 * f));
                // Holds the dialog once it is created so the options can close it
                kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef();
                // Each option holds a label, the key passed to ToolOpenListener, and a hex color
                // for the dot drawn before the label.
                pb.l_2[] options = {new pb.l_2("Asistente de Diseño WiFi", "wifi", "#4CAF50"), new pb.l_2("Ubicar Cámaras (CCTV)", "camaras", "#2196F3"), new pb.l_2("Ubicar Detectores (incendio)", "detectores", "#FF7043")};
                for (pb.l_2 configOption : (List<pb.l_2>) qb.i.l0(options)) {
                    String label = (String) configOption.a;
                    String configKey = (String) configOption.b;
                    String colorHex = (String) configOption.c;
                    TextView textView = new TextView(visorPlanosDwgActivity5);
                    textView.setText(label);
                    textView.setTextColor(-1);
                    textView.setTextSize(15.5f);
                    textView.setGravity(16);
                    int i5 = (int) (12 * f);
                    textView.setCompoundDrawablePadding(i5);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Shape 1 is an oval, and with equal width and height the dot becomes a circle
                    // 12 dp across.
                    gradientDrawable.setShape(1);
                    gradientDrawable.setColor(Color.parseColor(colorHex));
                    gradientDrawable.setSize(i5, i5);
                    textView.setCompoundDrawablesWithIntrinsicBounds(gradientDrawable, null, null, null);
                    textView.setBackgroundResource(R.drawable.bg_card_trabajo_vidrio);
                    int horizontalPadding = (int) (16 * f);
                    int verticalPadding = (int) (14 * f);
                    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    textView.setClickable(true);
                    textView.setFocusable(true);
                    // Each row is full width and wraps its content height, with a 10 dp gap below
                    // it.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.bottomMargin = (int) (10 * f);
                    textView.setLayoutParams(layoutParams);
                    // dialogRef is still empty at this point and is filled only at the end of this
                    // branch.
                    textView.setOnClickListener(new ToolOpenListener(dialogRef, visorPlanosDwgActivity5, configKey, 10));
                    linearLayout.addView(textView);
                }
                h7.b_2 dialogBuilder = new h7.b_2(visorPlanosDwgActivity5);
                h.b_2 dialogParams = (h.b_2) dialogBuilder.c;
                dialogParams.d = "Abrir en una herramienta";
                dialogParams.r = linearLayout;
                dialogBuilder.o("Cancelar", null);
                dialogRef.element = dialogBuilder.l();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                VisorPlanosDwgActivity visorPlanosDwgActivity6 = this.activity;
                PlanoView vistaLienzo8 = visorPlanosDwgActivity6.vistaLienzo;
                // With no annotations, a hint replaces the confirmation sheet.
                if (new ArrayList(vistaLienzo8.annotations).isEmpty()) {
                    visorPlanosDwgActivity6.showHint("Este plano aún no tiene anotaciones", ButtonTone.AMBAR);
                } else {
                    SheetDialog softBuilder = new SheetDialog(visorPlanosDwgActivity6);
                    softBuilder.setIcon(R.drawable.ic_delete);
                    softBuilder.setTitle("¿Borrar todas las anotaciones?");
                    softBuilder.setMessage("Se quitan todos los trazos y textos que dibujaste sobre este plano. El plano original no se toca. Puedes deshacerlo con el botón de deshacer mientras sigas en Anotar.");
                    // Confirming runs action 1 of this class, which clears the annotations with an
                    // undo step.
                    softBuilder.addToneButton("Borrar todo", ButtonTone.ROJO, true, new PlanoActionsLambda(visorPlanosDwgActivity6, 1));
                    SheetDialog.addButtonDefault(softBuilder, null, null, 3);
                    softBuilder.show();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7:
                // Action 7 closes the viewer and is handed to the layer picker in the default
                // branch.
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            // Runs when loading is done, and the overlay is hidden on both paths. Only when a
            // direct tool was requested does the layer picker open, with action 7 as its first
            // callback and a CapasMuroCallback carrying directToolExtra.
            default:
                VisorPlanosDwgActivity visorPlanosDwgActivity7 = this.activity;
                String directToolExtra = visorPlanosDwgActivity7.directToolExtra;
                if (directToolExtra != null) {
                    LoadingOverlay cargaWrapper2 = visorPlanosDwgActivity7.overlayCarga;
                    cargaWrapper2.hide();
                    visorPlanosDwgActivity7.showLayerPicker(new PlanoActionsLambda(visorPlanosDwgActivity7, 7), new CapasMuroCallback(visorPlanosDwgActivity7, directToolExtra, 1));
                } else {
                    LoadingOverlay cargaWrapper3 = visorPlanosDwgActivity7.overlayCarga;
                    cargaWrapper3.hide();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

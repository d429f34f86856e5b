/*
 * Handles the buttons and list choices of several PlanoEditorActivity dialogs in one
 * DialogInterface listener. The opcion fixed at construction picks the behaviour; `which`, the
 * clicked item, matters only to the coverage, export and input-mode choices. The behaviours are:
 * switching to view mode, clearing all strokes, starting a coverage calculation, deleting the
 * plan, choosing an export type, and setting the drawing input source. Whenever a branch needs the
 * activity's proyecto or binding and that property is uninitialized, it throws instead of
 * continuing.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoEditorDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 is view mode, 1 clears strokes, 2 is coverage, 3 deletes, 4 exports. Any other value runs
     * the input-mode branch.
     */
    public final int opcion;
    public final PlanoEditorActivity activity;

    public PlanoEditorDialogListener(PlanoEditorActivity activity, int i) {
        this.opcion = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.opcion;
        final PlanoEditorActivity planoEditorActivity = this.activity;
        switch (i) {
            case 0: {
                int flag = PlanoEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planoEditorActivity, "this$0");
                planoEditorActivity.setDrawMode(DrawMode.VER);
                return;
            }
            case 1: {
                int flag = PlanoEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planoEditorActivity, "this$0");
                // The undo snapshot is taken before the list is emptied, so it holds the strokes
                // that are about to be cleared.
                planoEditorActivity.saveUndoState();
                PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                if (planoProyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // The list is cleared in place rather than replaced. The canvas is then handed
                // that same list again before the trazos refresh and the save.
                planoProyecto.trazos.clear();
                DrawingScreenBinding drawingBinding = planoEditorActivity.binding;
                if (drawingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlanoCanvasView planoCanvasView = (PlanoCanvasView) drawingBinding.planoCanvas;
                PlanoProyecto planoProyecto2 = planoEditorActivity.proyecto;
                if (planoProyecto2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                planoCanvasView.setTrazos(planoProyecto2.trazos);
                planoEditorActivity.actualizarTrazos();
                planoEditorActivity.saveProject();
                planoEditorActivity.showMessage("Se limpiaron todos los trazos", false);
                return;
            }
            case 2: {
                int flag = PlanoEditorActivity.DEFAULT_FLAG;
                // which 0 starts the preset 18.0 with label 2.4GHz, and 1 the preset 7.0 with
                // label 5GHz. 2 opens a dialog for a custom radius; any other value does nothing.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            return;
                        }
                        // The second argument to createInputField is passed as true.
                        final EditText radioInput = planoEditorActivity.createInputField("Radio en metros, ej. 12", true);
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(planoEditorActivity);
                        materialAlertDialogBuilder.setTitle("Radio de cobertura personalizado");
                        materialAlertDialogBuilder.setView(planoEditorActivity.wrapInputField(radioInput));
                        // The listener receives the input field itself, so on Aceptar it reads
                        // whatever the user typed at that moment.
                        materialAlertDialogBuilder.setPositiveButton("Aceptar", new DialogClickListener3(radioInput, planoEditorActivity, 1));
                        materialAlertDialogBuilder.setNegativeButton("Cancelar", null);
                        materialAlertDialogBuilder.show();
                        return;
                    }
                    planoEditorActivity.startCoverageCalculation(7.0d, "5GHz", "");
                    return;
                }
                planoEditorActivity.startCoverageCalculation(18.0d, "2.4GHz", "");
                return;
            }
            case 3: {
                int flag = PlanoEditorActivity.DEFAULT_FLAG;
                PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                if (planoProyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // The image file is deleted first and the stored project entry second. Then the
                // editor closes, because the plan no longer exists.
                String imagenPath = planoProyecto.imagenPath;
                new File(imagenPath).delete();
                PlanoProyecto planoProyecto2 = planoEditorActivity.proyecto;
                if (planoProyecto2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                editor.ProjectStorage.delete(planoEditorActivity, planoProyecto2.planoId);
                planoEditorActivity.finish();
                return;
            }
            case 4: {
                int flag = PlanoEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planoEditorActivity, "this$0");
                // Item 0 stores solo_final and exports with false. Any other item stores
                // final_y_borrador and exports with true. In both cases the project is saved
                // before the export starts.
                if (which == 0) {
                    PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                    if (planoProyecto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    planoProyecto.tipoExportacion = "solo_final";
                    planoEditorActivity.saveProject();
                    planoEditorActivity.exportPlano(false);
                    return;
                }
                PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                if (planoProyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                planoProyecto.tipoExportacion = "final_y_borrador";
                planoEditorActivity.saveProject();
                planoEditorActivity.exportPlano(true);
                return;
            }
            default: {
                int flag = PlanoEditorActivity.DEFAULT_FLAG;
                // which 0 selects DEDO, 1 selects LAPIZ, and anything else selects AMBOS.
                InputMode modo = which != 0 ? which != 1 ? InputMode.AMBOS : InputMode.LAPIZ : InputMode.DEDO;
                DrawingScreenBinding drawingBinding = planoEditorActivity.binding;
                if (drawingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PlanoCanvasView) drawingBinding.planoCanvas).setModoEntrada(modo);
                // The stored string follows the constant's ordinal: 0 is dedo, 1 is lapiz, 2 is
                // ambos. Reordering InputMode's constants would change what gets saved, and an
                // ordinal beyond 2 throws.
                int ordinal = modo.ordinal();
                String valor;
                if (ordinal == 0) {
                    valor = "dedo";
                } else if (ordinal == 1) {
                    valor = "lapiz";
                } else if (ordinal == 2) {
                    valor = "ambos";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Mode 0 opens the file privately. The choice is stored under modo_entrada_global
                // in PlanosAP, and apply() writes it asynchronously.
                SharedPreferences prefs = planoEditorActivity.getSharedPreferences("PlanosAP", 0);
                Intrinsics.checkNotNull(prefs);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("modo_entrada_global", valor);
                editor.apply();
                int ordinal2 = modo.ordinal();
                String mensaje;
                if (ordinal2 == 0) {
                    mensaje = "Ahora solo el dedo dibuja/borra/calibra — el S Pen se ignora en el canvas.";
                } else if (ordinal2 == 1) {
                    mensaje = "Ahora solo el S Pen dibuja/borra/calibra — se rechaza la palma de la mano.";
                } else if (ordinal2 == 2) {
                    mensaje = "Ahora tanto el dedo como el S Pen pueden dibujar/borrar/calibrar.";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                planoEditorActivity.showMessage(mensaje, true);
                // The dialog is closed only after the canvas, the preference and the message have
                // all been updated.
                dialog.dismiss();
                return;
            }
        }
    }
}

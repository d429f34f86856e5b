/*
 * Handles clicks on the plan editor's popup menu, with one class serving every item and the action
 * field choosing the behaviour. Each branch works on the editor's project and binding, and each of
 * those throws if it was never set. The branches cover switching to view mode, choosing a detector
 * type or an AP radius, starting a coverage calculation that follows the walls, choosing what to
 * share, choosing the drawing input, and confirming deletion. Choices made in a dialog are passed
 * on to DialogClickListener or PlanoEditorDialogListener, with a kind number telling the listener
 * which menu item it answers.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import app.ui3.DrawingScreenBinding;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;

import eg.StringConcat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoMenuClickListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final PlanoEditorActivity editor;
    /**
     * action picks the item: 0 view mode, 1 detector or AP radius choice, 2 coverage calculation,
     * 3 sharing, 4 input mode, anything else deletion.
     */
    public final int action;

    public PlanoMenuClickListener(final PopupWindow popup, final PlanoEditorActivity editor, final int action) {
        this.action = action;
        this.popup = popup;
        this.editor = editor;
    }

    @Override
    public final void onClick(final View view) {
        final PlanoEditorActivity editor = this.editor;
        final PopupWindow popup = this.popup;
        // Every branch dismisses the popup before doing anything else, so the popup closes even
        // when a check below stops the action.
        switch (this.action) {
            case 0:
                final int action = PlanoEditorActivity.CLASS_INIT_MARKER;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(editor, "this$0");
                popup.dismiss();
                // Only the draw mode changes; the project itself is not touched.
                editor.setDrawMode(DrawMode.VER);
                break;
            case 1:
                final int action2 = PlanoEditorActivity.CLASS_INIT_MARKER;
                popup.dismiss();
                final PlanoProyecto proyecto = editor.proyecto;
                if (proyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // A scale of zero or less means the ruler calibration has not been done, so no
                // choice is offered and a message explains why.
                if (proyecto.escalaPxPorCm <= 0.0) {
                    editor.showMessage("Primero calibra la escala con la herramienta Regla", true);
                    break;
                }
                if (editor.isDetectorMode()) {
                    // The dialog items are the detector names in DETECTORS order, so the chosen
                    // index matches the same list handed to DialogClickListener.
                    final List detectors = DetectorSpacing.DETECTORS;
                    final Iterable iterable = detectors;
                    final ArrayList items = new ArrayList<Object>(qb.j.q0(iterable, 10));
                    final Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        items.add(((DetectorType) iterator.next()).name);
                    }
                    final CharSequence[] array = (String[]) items.toArray(new String[0]);
                    final h7.b_2 alertDialogBuilder = new h7.b_2(editor);
                    ((h.b_2)alertDialogBuilder.c).d = "Tipo de detector a sugerir";
                    alertDialogBuilder.n(array, new DialogClickListener(5, detectors, editor));
                    alertDialogBuilder.l();
                    break;
                }
                // There are three fixed choices, the last for a custom value; the chosen index (0,
                // 1 or 2) goes to PlanoEditorDialogListener kind 2.
                final CharSequence[] array2 = {"Interior 2.4GHz (radio ~18 m)", "Interior 5GHz (radio ~7 m)", "Personalizado"};
                final h7.b_2 alertDialogBuilder2 = new h7.b_2(editor);
                ((h.b_2)alertDialogBuilder2.c).d = "Radio de cobertura por AP";
                alertDialogBuilder2.n(array2, new PlanoEditorDialogListener(editor, 2));
                alertDialogBuilder2.l();
                break;
            case 2:
                final int action3 = PlanoEditorActivity.CLASS_INIT_MARKER;
                popup.dismiss();
                final PlanoProyecto proyecto2 = editor.proyecto;
                if (proyecto2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // At least one placed point is needed. The noun in the message follows the editor
                // mode: detector mode is checked before camera mode, and AP is the fallback.
                if (proyecto2.puntosAp.isEmpty()) {
                    String s;
                    if (editor.isDetectorMode()) {
                        s = "un detector";
                    } else if (editor.isCameraMode()) {
                        s = "una cámara";
                    } else {
                        s = "un AP";
                    }
                    editor.showMessage("Primero sugiere o coloca al menos ".concat(s), false);
                    break;
                }
                final PlanoProyecto proyecto3 = editor.proyecto;
                if (proyecto3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // Wall strokes are required as well, because the calculation works from the traced
                // walls.
                if (proyecto3.trazos.isEmpty()) {
                    editor.showMessage("Traza al menos los muros exteriores para que el cálculo tenga con qué trabajar", true);
                    break;
                }
                final DrawingScreenBinding binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final Bitmap bitmapFondo = ((PlanoCanvasView) binding.dividerA0).getBitmapFondo();
                // Without a background bitmap the item does nothing at all; the popup is already
                // closed and no progress is shown.
                if (bitmapFondo == null) {
                    break;
                }
                // Progress is shown before the job starts; the job receives the editor, the points
                // passed through qb.h_2.f1, and the background bitmap.
                editor.showProgress("Calculando cobertura respetando los muros…", null);
                final PlanoProyecto proyecto4 = editor.proyecto;
                if (proyecto4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                nc.g0_2.u(androidx.lifecycle.a1_2.f(editor), null, new AsyncJob(editor, qb.h_2.f1(proyecto4.puntosAp), bitmapFondo, null), 3);
                break;
            case 3:
                final int action4 = PlanoEditorActivity.CLASS_INIT_MARKER;
                popup.dismiss();
                // The chosen index (0 for the clean plan, 1 for the plan plus the working draft)
                // goes to PlanoEditorDialogListener kind 4.
                final CharSequence[] array3 = {"Compartir plano final (limpio)", "Compartir plano final + borrador de trabajo (con trazos)"};
                final h7.b_2 alertDialogBuilder3 = new h7.b_2(editor);
                ((h.b_2)alertDialogBuilder3.c).d = "¿Qué quieres compartir?";
                alertDialogBuilder3.n(array3, new PlanoEditorDialogListener(editor, 4));
                alertDialogBuilder3.l();
                break;
            case 4:
                final int action5 = PlanoEditorActivity.CLASS_INIT_MARKER;
                popup.dismiss();
                final CharSequence[] array4 = {"Solo dedo", "Solo S Pen (lápiz)", "Ambos (por defecto)"};
                final DrawingScreenBinding binding2 = editor.binding;
                if (binding2 != null) {
                    // Input mode ordinals 0, 1 and 2 map to the dialog rows in the same order
                    // (finger, pen, both), so the current mode is preselected; any other ordinal
                    // throws NoWhenBranchMatchedException.
                    final int ordinal = ((PlanoCanvasView)binding2.dividerA0).getModoEntrada().ordinal();
                    int checkedItem;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            checkedItem = 2;
                        }
                        else {
                            checkedItem = 1;
                        }
                    }
                    else {
                        checkedItem = 0;
                    }
                    final h7.b_2 alertDialogBuilder4 = new h7.b_2(editor);
                    final h.b_2 alertController = (h.b_2)alertDialogBuilder4.c;
                    alertController.d = "¿Con qué se traza/borra/calibra?";
                    final PlanoEditorDialogListener listener = new PlanoEditorDialogListener(editor, 5);
                    alertController.o = array4;
                    alertController.q = listener;
                    alertController.t = checkedItem;
                    alertController.s = true;
                    // The close button has no listener; a selection is handled by
                    // PlanoEditorDialogListener kind 5.
                    alertDialogBuilder4.o("Cerrar", null);
                    alertDialogBuilder4.l();
                    break;
                }
                // A missing binding throws instead of showing the dialog.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                final int action6 = PlanoEditorActivity.CLASS_INIT_MARKER;
                popup.dismiss();
                final h7.b_2 alertDialogBuilder5 = new h7.b_2(editor);
                final h.b_2 alertController2 = (h.b_2)alertDialogBuilder5.c;
                alertController2.d = "Eliminar plano";
                final PlanoProyecto proyecto5 = editor.proyecto;
                if (proyecto5 != null) {
                    // The confirmation quotes the project name. Only the Eliminar button triggers
                    // PlanoEditorDialogListener kind 3; Cancelar just closes the dialog.
                    alertController2.f = StringConcat.concat("¿Seguro que quieres eliminar \"", proyecto5.nombre, "\"?");
                    alertDialogBuilder5.p("Eliminar", new PlanoEditorDialogListener(editor, 3));
                    alertDialogBuilder5.o("Cancelar", null);
                    alertDialogBuilder5.l();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
        }
    }
}

/*
 * Deletes the editor's selected strokes when the confirmation dialog is clicked. It records an
 * undo state, clears the selection and removes each stored stroke from the project. It then hands
 * the project's list to the canvas, refreshes toolbar and selection, marks the plan modified and
 * shows a count message.
 */
package app.ui2;

import android.content.DialogInterface;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import app.ui3.DrawingScreenBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteStrokesClickListener implements DialogInterface.OnClickListener {

    public final int strokeCount;
    public final PlanoEditorActivity activity;

    public DeleteStrokesClickListener(PlanoEditorActivity activity, int strokeCount) {
        this.activity = activity;
        this.strokeCount = strokeCount;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlanoEditorActivity activity = this.activity;
        List<Trazo> list = qb.h_2.f1(activity.trazosSeleccionados);
        // The undo state is saved before any stroke is removed, while the project still holds
        // every stroke.
        activity.saveUndoState();
        activity.clearSelection();
        for (Trazo trazo : list) {
            PlanoProyecto proyecto = activity.proyecto;
            // proyecto is a late-initialised property; reading it while unset throws instead of
            // returning null.
            if (proyecto == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
            }
            proyecto.trazos.remove(trazo);
        }
        DrawingScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlanoCanvasView planoCanvasView = (PlanoCanvasView) binding.planoCanvas;
        PlanoProyecto proyecto = activity.proyecto;
        if (proyecto == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        planoCanvasView.setTrazos(proyecto.trazos);
        activity.refreshToolbar();
        activity.refreshSelection();
        activity.markModified();
        // strokeCount comes from the constructor, so the message shows that number rather than how
        // many strokes the loop actually removed.
        activity.showMessage("Se borraron " + this.strokeCount + " trazo(s)", false);
    }

}

/*
 * Click handler whose state is fixed at construction. On click it reads the dialog from a shared
 * reference, closes it, and passes tool on to a CapasMuroCallback through the viewer's layer
 * picker.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.VisorPlanosDwgActivity;

import kotlin.jvm.internal.Ref;

/**
 * Opens the plan in a design tool, by kind: 10 = from the DWG viewer's "Abrir en una herramienta"
 * dialog: closes the dialog, then asks for the wall layers and prepares the plan for the tool.
 */
public final class ToolOpenListener implements View.OnClickListener {
    public final Ref.ObjectRef dialogRef;
    public final Object activity;
    public final String tool;
    public final int kind;

    public ToolOpenListener(Ref.ObjectRef dialogRef, Object activity, String tool, int kind) {
        this.dialogRef = dialogRef;
        this.activity = activity;
        this.tool = tool;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VisorPlanosDwgActivity visor = (VisorPlanosDwgActivity) activity;
        // The reference is read at click time, so the dialog may be stored after this listener is
        // built; null or a non-Dialog value is skipped.
        Object dialog = dialogRef.element;
        if (dialog instanceof android.app.Dialog) {
            ((android.app.Dialog) dialog).dismiss();
        }
        visor.showLayerPicker(ValorLazyGemini.SIN_ACCION_5, new CapasMuroCallback(visor, tool, 0));
    }
}

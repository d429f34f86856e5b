/*
 * Opens an edit dialog when a layer is long-pressed. An EditText prefilled with the PageItem's
 * name is placed in an h7.b_2 built for the VisorDiagramasActivity. The "Guardar" and "Cancelar"
 * listeners share one DiagramViewerInvoker created from the diagram binding.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import com.example.obbevo.VisorDiagramasActivity;

import kotlin.jvm.internal.Intrinsics;
import t7.DiagramBinding;

public final class LayerRenameListener implements View.OnLongClickListener {

    public final VisorDiagramasActivity activity;
    public final PageItem layer;
    public final DiagramBinding binding;

    public LayerRenameListener(VisorDiagramasActivity activity, PageItem pageItem, DiagramBinding diagramBinding) {
        this.activity = activity;
        this.layer = pageItem;
        this.binding = diagramBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultIndex = VisorDiagramasActivity.DEFAULT_INDEX;
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        Intrinsics.checkNotNullParameter(visorDiagramasActivity, "this$0");
        DiagramBinding diagramBinding = this.binding;
        Intrinsics.checkNotNullParameter(diagramBinding, "$binding");
        DiagramViewerInvoker diagramViewerInvoker = new DiagramViewerInvoker(diagramBinding, visorDiagramasActivity, 0);
        // Padding is given in dp and scaled by density. At density 2.0 the field gets 40 px left
        // and right and 32 px top and bottom, and the int cast drops any fraction.
        float density = visorDiagramasActivity.getResources().getDisplayMetrics().density;
        EditText editText = new EditText(visorDiagramasActivity);
        PageItem pageItem = this.layer;
        editText.setText(pageItem.name);
        // -1 is 0xFFFFFFFF, opaque white.
        editText.setTextColor(-1);
        int horizontalPadding = (int) (20 * density);
        int verticalPadding = (int) (density * 16);
        editText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        h7.b_2 builder = new h7.b_2(visorDiagramasActivity);
        ((h.b_2) builder.c).d = "Nombre de la capa";
        h.b_2 alertParams = (h.b_2) builder.c;
        alertParams.r = editText;
        // The save listener gets the field, the layer, the activity, the shared invoker and code
        // 3; the cancel listener gets the same invoker with code 5.
        builder.p("Guardar", new DialogClickListener2(editText, pageItem, visorDiagramasActivity, diagramViewerInvoker, 3));
        builder.o("Cancelar", new DialogClickHandler(diagramViewerInvoker, 5));
        builder.l();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

/*
 * Two-argument callback whose behaviour depends on variant. Variant 0 forwards a touch and the
 * stored number to the target PdfPaginasAdapter's touchHandlerOtro and returns its Boolean. Any
 * other variant treats the target as a PlanoEditorActivity: it applies the WallMaterial and double
 * it receives, pushes a snapshot and clears the selection. It then sets each previously selected
 * stroke's colorHex to the material's colour, reloads the canvas, saves, and shows a message
 * containing the number.
 */
package app.ui2;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;

import java.util.Iterator;
import java.util.List;

import app.ui3.DrawingScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaterialUpdateLambda extends Lambda implements Function2 {

    public final int variant, number;

    public final Object target;

    /**
     * Arguments arrive as target, number, variant, while the fields are assigned variant first.
     */
    public MaterialUpdateLambda(Object obj, int i, int i2) {
        super(2);
        this.variant = i2;
        this.target = obj;
        this.number = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.variant) {
            case 0:
                // arg0 is read as userY and arg1 as userX, and both are forwarded in that order.
                float userY = ((Number) arg0).floatValue();
                float userX = ((Number) arg1).floatValue();
                PdfPaginasAdapter pdfPaginasAdapter = (PdfPaginasAdapter) this.target;
                // The handler's result is cast to Boolean, so any other return type throws
                // ClassCastException.
                return (Boolean) pdfPaginasAdapter.touchHandlerOtro.invoke(Integer.valueOf(this.number), Float.valueOf(userY), Float.valueOf(userX));
            default:
                WallMaterial material = (WallMaterial) arg0;
                double d = ((Number) arg1).doubleValue();
                Intrinsics.checkNotNullParameter(material, "material");
                PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) this.target;
                PlanoEditorActivity.applyMaterial(planoEditorActivity, material, d);
                // The selection is read here, before pushSnapshot and clearSelection run further
                // down.
                List trazosSeleccionados = qb.h_2.f1(planoEditorActivity.trazosSeleccionados);
                // The snapshot is taken before any stroke's colorHex changes.
                planoEditorActivity.pushSnapshot();
                planoEditorActivity.clearSelection();
                Iterator it = ((Iterable) trazosSeleccionados).iterator();
                while (it.hasNext()) {
                    ((Trazo) it.next()).colorHex = material.colorHex;
                }
                DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                // An unset binding or project throws UninitializedPropertyAccessException naming
                // the property.
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlanoCanvasView planoCanvas = (PlanoCanvasView) drawingScreenBinding.planoCanvas;
                PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                if (planoProyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // Hands the canvas the project's stroke list so it redraws with the new colours.
                planoCanvas.setTrazos(planoProyecto.trazos);
                planoEditorActivity.actualizarTrazos();
                planoEditorActivity.saveProject();
                // The count shown is the stored number, not the size of the list; number 3 gives
                // "Material actualizado en 3 trazo(s)".
                planoEditorActivity.showMessage("Material actualizado en " + this.number + " trazo(s)", false);
                return Unit.INSTANCE;
        }
    }
}

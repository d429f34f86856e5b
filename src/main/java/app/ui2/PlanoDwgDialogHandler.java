/*
 * Three-argument callback for the DWG plan viewer, chosen by kind. Kind 0 opens a bottom sheet to
 * write new text on the plan or to edit an existing annotation; any other kind hands a
 * delete-confirmation request to the activity. The text sheet passes the field, the annotation and
 * the two plan coordinates to TextEditAction, which runs when Guardar is pressed.
 */
package app.ui2;

import android.widget.EditText;

import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoDwgDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final VisorPlanosDwgActivity activity;

    public PlanoDwgDialogHandler(VisorPlanosDwgActivity visorPlanosDwgActivity, int i) {
        super(3);
        this.kind = i;
        this.activity = visorPlanosDwgActivity;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A null annotation means new text at the coordinates given in the second and
                // third arguments. A non-null one means editing that annotation, which changes the
                // title, fills the field with its text and adds a delete button.
                PlanAnnotation planShape = (PlanAnnotation) obj;
                double doubleValue = ((Number) obj2).doubleValue();
                double doubleValue2 = ((Number) obj3).doubleValue();
                VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
                SheetDialog sheetDialog = new SheetDialog(visorPlanosDwgActivity);
                sheetDialog.setIcon(R.drawable.ic_teclado);
                sheetDialog.setTitle(planShape == null ? "Escribir en el plano" : "Editar texto");
                EditText addInputField = sheetDialog.addInputField("Escribe el texto…", 400, true);
                if (planShape != null) {
                    addInputField.setText(planShape.text);
                }
                sheetDialog.addToneButton("Guardar", ButtonTone.VERDE, true, new TextEditAction(addInputField, planShape, visorPlanosDwgActivity, doubleValue, doubleValue2));
                if (planShape != null) {
                    sheetDialog.addToneButton("Borrar texto", ButtonTone.ROJO, true, new app.ui.ActionLambda(16, visorPlanosDwgActivity, planShape));
                }
                SheetDialog.addButtonDefault(sheetDialog, null, null, 3);
                sheetDialog.show();
                // Focus is requested once the sheet is showing, and a LongPressTask on the field
                // is posted to run 250 ms later.
                addInputField.requestFocus();
                addInputField.postDelayed(new app.dispatch2.LongPressTask(25, visorPlanosDwgActivity, addInputField), 250);
                return unit;
            default:
                String str = (String) obj;
                kotlin.jvm.functions.Function0 eliminar = (kotlin.jvm.functions.Function0) obj2;
                kotlin.jvm.functions.Function0 cancelar = (kotlin.jvm.functions.Function0) obj3;
                // The message and both callbacks must be non-null; they are forwarded unchanged to
                // confirmDeletePlan.
                Intrinsics.checkNotNullParameter(str, "mensaje");
                Intrinsics.checkNotNullParameter(eliminar, "alConfirmar");
                Intrinsics.checkNotNullParameter(cancelar, "alCancelar");
                this.activity.confirmDeletePlan(str, eliminar, cancelar);
                return unit;
        }
    }
}

/*
 * Save action of a settings dialog in PlanoEditorActivity. On tap it parses the amount field,
 * writes the description into a shared ObjectRef and copies marca, frecuencia and resolucion onto
 * the activity. It then dismisses the dialog held in a second ObjectRef and hands an
 * ApplySettingsLambda to mostrarSelectorDispositivo. Both holders are read at tap time, not at
 * construction, so their contents can be filled after this listener is built.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class PlanoSaveClickListener implements View.OnClickListener {
    public final EditText amountInput;
    /**
     * Fallback amount used when the amount text does not parse as a double.
     */
    public final double idAutogen;
    /**
     * Shared mutable holder: the description typed at tap time goes into its element, and the same
     * holder is passed on to ApplySettingsLambda.
     */
    public final ObjectRef holder;

    public final EditText descriptionInput;

    public final PlanoEditorActivity activity;

    public final String marca;
    public final String frecuencia;
    public final String resolucion;
    /**
     * Holds the AlertDialog. Its element must be set before the button is tapped, or onClick
     * throws.
     */
    public final ObjectRef dialog;
    public final float scaleFactor;
    public final ApPoint ap;

    public PlanoSaveClickListener(EditText amountInput, double idAutogen, ObjectRef holder, EditText descriptionInput, PlanoEditorActivity activity, String marca, String frecuencia, String resolucion, ObjectRef dialog, float scaleFactor, ApPoint ap) {
        this.amountInput = amountInput;
        this.idAutogen = idAutogen;
        this.holder = holder;
        this.descriptionInput = descriptionInput;
        this.activity = activity;
        this.marca = marca;
        this.frecuencia = frecuencia;
        this.resolucion = resolucion;
        this.dialog = dialog;
        this.scaleFactor = scaleFactor;
        this.ap = ap;
    }

    @Override
    public final void onClick(View view) {
        int i = PlanoEditorActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this.marca, "$marca");
        Intrinsics.checkNotNullParameter(this.frecuencia, "$frecuencia");
        Intrinsics.checkNotNullParameter(this.resolucion, "$resolucion");
        Intrinsics.checkNotNullParameter(this.ap, "$ap");
        Double parsed = StringsKt.toDoubleOrNull(this.amountInput.getText().toString());
        double d = parsed != null ? parsed.doubleValue() : this.idAutogen;
        this.holder.element = this.descriptionInput.getText().toString();
        PlanoEditorActivity activity = this.activity;
        // These three fields are written before the dialog check, so they are already changed on
        // the activity even when a missing dialog then throws.
        activity.marcaSeleccionada = this.marca;
        activity.lenteSeleccionado = this.frecuencia;
        activity.selectedResolution = this.resolucion;
        ObjectRef dialogRef = this.dialog;
        Object obj = dialogRef.element;
        if (obj != null) {
            ((AlertDialog) obj).dismiss();
            // The lambda captures the parsed amount, the activity, the scale factor, the shared
            // description holder and the access point.
            this.activity.mostrarSelectorDispositivo(new ApplySettingsLambda(d, this.activity, this.scaleFactor, this.holder, this.ap));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogo");
            throw null;
        }
    }
}

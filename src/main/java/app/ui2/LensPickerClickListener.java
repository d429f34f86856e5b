package app.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.internal.Ref;

/**
 * "Cambiar lente / marca" in the camera edit dialog: keeps the typed mounting height and tilt,
 * closes the dialog and opens the device picker on the camera's brand and resolution; the
 * lens picked there reopens the edit dialog (ApplySettingsLambda).
 */
public final class LensPickerClickListener implements View.OnClickListener {
    public final EditText heightInput;
    public final double height;
    public final Ref.ObjectRef tiltHolder;
    public final EditText tiltInput;
    public final PlanoEditorActivity activity;
    public final String brand;
    public final String lens;
    public final String resolution;
    public final Ref.ObjectRef dialogRef;
    public final float scale;
    public final ApPoint camera;

    public LensPickerClickListener(EditText heightInput, double height, Ref.ObjectRef tiltHolder, EditText tiltInput,
            PlanoEditorActivity activity, String brand, String lens, String resolution, Ref.ObjectRef dialogRef,
            float scale, ApPoint camera) {
        this.heightInput = heightInput;
        this.height = height;
        this.tiltHolder = tiltHolder;
        this.tiltInput = tiltInput;
        this.activity = activity;
        this.brand = brand;
        this.lens = lens;
        this.resolution = resolution;
        this.dialogRef = dialogRef;
        this.scale = scale;
        this.camera = camera;
    }

    @Override
    public void onClick(View view) {
        double mountHeight = height;
        try {
            mountHeight = Double.parseDouble(heightInput.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            // an unreadable height keeps the camera's own
        }
        tiltHolder.element = tiltInput.getText().toString().trim();
        activity.marcaSeleccionada = brand;
        activity.selectedResolution = resolution;
        Dialog dialog = (Dialog) dialogRef.element;
        if (dialog != null) dialog.dismiss();
        activity.mostrarSelectorDispositivo(new ApplySettingsLambda(mountHeight, activity, scale, tiltHolder, camera));
    }
}

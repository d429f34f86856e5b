/*
 * Dialog button handler that turns a typed length into the project's pixels-per-centimetre scale.
 * It parses the text, multiplies it by 100 when the shared flag is set, stores realLengthCm
 * divided by that value as the scale, and gives the canvas the scale times 100. It then redraws,
 * reports the new scale, updates the stroke controls and switches to view mode.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui3.DrawingScreenBinding;

public final class ScaleCalibrationListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final PlanoEditorActivity activity;
    public final BooleanRef option;
    public final double realLengthCm;

    public ScaleCalibrationListener(EditText input, PlanoEditorActivity planoEditorActivity, BooleanRef refBoolean, double realLengthCm) {
        this.input = input;
        this.activity = planoEditorActivity;
        this.option = refBoolean;
        this.realLengthCm = realLengthCm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlanoEditorActivity planoEditorActivity = activity;
        Double value = StringsKt.toDoubleOrNull(input.getText().toString());
        // Text that does not parse gives null, and zero or negative values are rejected too, so
        // the scale is never divided by zero or set negative. The handler returns without changing
        // anything.
        if (value == null || value <= 0.0) {
            planoEditorActivity.showMessage("Ingresa un número válido", false);
            return;
        }
        BooleanRef refBoolean = option;
        if (refBoolean.element) {
            // For example, with the flag set, a typed 2 becomes 200. With realLengthCm 500 this
            // gives a scale of 2.5 px/cm.
            value *= 100;
        }
        PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
        if (planoProyecto == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        planoProyecto.escalaPxPorCm = realLengthCm / value;
        DrawingScreenBinding binding = planoEditorActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlanoCanvasView planoCanvasView = (PlanoCanvasView) binding.planoCanvas;
        // The canvas takes pixels per metre, so the per-centimetre scale is multiplied by 100: 2.5
        // px/cm becomes 250.
        planoCanvasView.setPxPorMetro((float) (planoProyecto.escalaPxPorCm * 100));
        // The canvas is redrawn after its scale is set, so the redraw uses the new value.
        planoEditorActivity.refreshCanvas();
        PlanoProyecto planoProyecto2 = planoEditorActivity.proyecto;
        if (planoProyecto2 != null) {
            // String.format without a locale uses the device default, so the two-decimal value may
            // show a comma as its decimal separator.
            planoEditorActivity.showMessage("Escala calibrada: " + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(planoProyecto2.escalaPxPorCm)}, 1)) + " px/cm", true);
            planoEditorActivity.updateStrokeControls();
            planoEditorActivity.setMode(DrawMode.VER);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
        throw null;
    }
}

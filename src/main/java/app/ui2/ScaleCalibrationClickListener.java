/*
 * Handles confirmation of the plan's scale calibration dialog. It reads the real length the user
 * typed, divides it by the reference length measured on the plan and stores the result as the
 * canvas's metersPerUnit. Invalid input only shows a toast and leaves the scale unchanged. In
 * every case the canvas is then asked to refresh its measurement and the normal bar is shown
 * again.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.obbevo.VisorPlanosDwgActivity;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import ra.DwgCalibrationBinding;
import kotlin.text.StringsKt;

public final class ScaleCalibrationClickListener implements DialogInterface.OnClickListener {
    public final DwgCalibrationBinding dialogViews;
    /**
     * Length of the reference in plan units; it must be above 0 for calibration to happen, which
     * also keeps the division below from dividing by zero.
     */
    public final double referenceLength;
    public final VisorPlanosDwgActivity activity;

    public ScaleCalibrationClickListener(DwgCalibrationBinding dialogViews, double referenceLength, VisorPlanosDwgActivity activity) {
        this.dialogViews = dialogViews;
        this.referenceLength = referenceLength;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DwgCalibrationBinding dialogViews = this.dialogViews;
        // A comma is turned into a dot so that both decimal separators parse, e.g. "2,5" gives
        // 2.5; text that does not parse gives null.
        Double numero = StringsKt.toDoubleOrNull(StringsKt.replace(String.valueOf(((TextInputEditText) dialogViews.textInputEditText).getText()), ",", ".", false));
        VisorPlanosDwgActivity activity = this.activity;
        if (numero != null && !(numero <= 0.0)) {
            double referenceLength = this.referenceLength;
            if (!(referenceLength <= 0.0)) {
                boolean esPorcentaje = ((RadioGroup) dialogViews.radioGroup).getCheckedRadioButtonId() == ((RadioButton) dialogViews.radioButtonPorcentaje).getId();
                // With the percentage option checked the number is divided by 100, so 150 becomes
                // 1.5; with a reference of 50 units this stores 1.5 / 50 = 0.03.
                double realLength = esPorcentaje ? numero.doubleValue() / 100.0 : numero.doubleValue();
                PlanoView vistaLienzo = activity.vistaLienzo;
                if (vistaLienzo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                vistaLienzo.metersPerUnit = realLength / referenceLength;
                Toast.makeText(activity, "Calibrado \u2014 las medidas de este plano ya usan esa escala", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Escribe un n\u00famero v\u00e1lido mayor a 0", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Escribe un n\u00famero v\u00e1lido mayor a 0", Toast.LENGTH_SHORT).show();
        }
        PlanoView vistaLienzo = activity.vistaLienzo;
        if (vistaLienzo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
            throw null;
        }
        vistaLienzo.notifyMeasure();
        activity.showNormalBar();
    }
}

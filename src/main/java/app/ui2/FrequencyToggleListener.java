/*
 * Click handler for the smoke/heat detector choice in the plan editor. Mode 0 stores "Humo" and
 * any other mode stores "Calor" in the shared selection holder. Both branches then call
 * PlanoEditorActivity.updateDetectorToggle with the same four holders.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.PlanoEditorActivity;

public final class FrequencyToggleListener implements View.OnClickListener {
    public final int mode;

    /**
     * Shared mutable holder: every listener built with the same ObjectRef sees the value written
     * here, which is how the two buttons switch one selection between them.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef frecuenciaSeleccionada;

    public final kotlin.jvm.internal.Ref.ObjectRef btnHumo;

    public final kotlin.jvm.internal.Ref.ObjectRef btnCalor;

    /**
     * Passed through unchanged to updateDetectorToggle together with the two button holders.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef filaAltura;

    public FrequencyToggleListener(kotlin.jvm.internal.Ref.ObjectRef frecuenciaSeleccionada, kotlin.jvm.internal.Ref.ObjectRef btnHumo, kotlin.jvm.internal.Ref.ObjectRef btnCalor, kotlin.jvm.internal.Ref.ObjectRef filaAltura, int i) {
        this.mode = i;
        this.frecuenciaSeleccionada = frecuenciaSeleccionada;
        this.btnHumo = btnHumo;
        this.btnCalor = btnCalor;
        this.filaAltura = filaAltura;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = PlanoEditorActivity.baseValue;
                kotlin.jvm.internal.Ref.ObjectRef frecuencia = this.frecuenciaSeleccionada;
                kotlin.jvm.internal.Ref.ObjectRef humo = this.btnHumo;
                kotlin.jvm.internal.Ref.ObjectRef calor = this.btnCalor;
                kotlin.jvm.internal.Ref.ObjectRef altura = this.filaAltura;
                // The string is written before updateDetectorToggle is called, so the holder it
                // receives already has the new value.
                frecuencia.element = "Humo";
                PlanoEditorActivity.updateDetectorToggle(frecuencia, humo, calor, altura);
                return;
            default:
                int i2 = PlanoEditorActivity.baseValue;
                kotlin.jvm.internal.Ref.ObjectRef frecuencia2 = this.frecuenciaSeleccionada;
                kotlin.jvm.internal.Ref.ObjectRef humo2 = this.btnHumo;
                kotlin.jvm.internal.Ref.ObjectRef calor2 = this.btnCalor;
                kotlin.jvm.internal.Ref.ObjectRef altura2 = this.filaAltura;
                frecuencia2.element = "Calor";
                PlanoEditorActivity.updateDetectorToggle(frecuencia2, humo2, calor2, altura2);
                return;
        }
    }
}

package app.ui2;

import android.view.View;

import com.example.obbevo.PlanoEditorActivity;

/**
 * Mode 0 selects "Humo" and any other mode selects "Calor". Both then refresh the controls with
 * the same four holders, so the buttons and the height row stay in step with the selection.
 */
public final class FrequencyToggleListener implements View.OnClickListener {
    public final int mode;

    public final dc.u_2 frecuenciaSeleccionada;

    public final dc.u_2 btnHumo;

    public final dc.u_2 btnCalor;

    public final dc.u_2 filaAltura;

    public FrequencyToggleListener(dc.u_2 frecuenciaSeleccionada, dc.u_2 btnHumo, dc.u_2 btnCalor, dc.u_2 filaAltura, int i) {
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
                dc.u_2 frecuencia = this.frecuenciaSeleccionada;
                dc.u_2 humo = this.btnHumo;
                dc.u_2 calor = this.btnCalor;
                dc.u_2 altura = this.filaAltura;
                // The new value is written before the refresh, so the refresh reads the updated
                // selection.
                frecuencia.a = "Humo";
                PlanoEditorActivity.refreshFrequencySelection(frecuencia, humo, calor, altura);
                return;
            default:
                int i2 = PlanoEditorActivity.baseValue;
                dc.u_2 frecuencia2 = this.frecuenciaSeleccionada;
                dc.u_2 humo2 = this.btnHumo;
                dc.u_2 calor2 = this.btnCalor;
                dc.u_2 altura2 = this.filaAltura;
                frecuencia2.a = "Calor";
                PlanoEditorActivity.refreshFrequencySelection(frecuencia2, humo2, calor2, altura2);
                return;
        }
    }
}

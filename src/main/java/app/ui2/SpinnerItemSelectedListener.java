/*
 * Reacts to item selection in CalcBalanceCargasActivity's spinners; caseId 0 handles the panel
 * size, and any other value handles the number of phases. Each branch writes to the activity only
 * when the selected value differs from the current one, and then calls reacomodarCircuitos.
 * Selecting the same item again therefore triggers no relayout.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * listener para los spinners desplegables de CalcBalanceCargasActivity
 */
public final class SpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final int caseId;
    public final CalcBalanceCargasActivity activity;

    public SpinnerItemSelectedListener(CalcBalanceCargasActivity calcBalanceCargasActivity, int i) {
        this.caseId = i;
        this.activity = calcBalanceCargasActivity;
    }

    /**
     * Turns the spinner position into a space count through tamanosPanel, so spinner positions
     * must line up with that list. For example, if tamanosPanel were [12, 24], position 1 would
     * set totalEspacios to 24. A position outside the list throws IndexOutOfBoundsException.
     */
    private final void applyPanelSize(AdapterView<?> adapterView, int position) {
        CalcBalanceCargasActivity calcBalanceCargasActivity = this.activity;
        int intValue = ((Number) calcBalanceCargasActivity.tamanosPanel.get(position)).intValue();
        if (intValue != calcBalanceCargasActivity.totalEspacios) {
            calcBalanceCargasActivity.totalEspacios = intValue;
            CalcBalanceCargasActivity.reacomodarCircuitos(calcBalanceCargasActivity);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.caseId) {
            case 0:
                applyPanelSize(adapterView, i);
                return;
            default:
                // Position 0 means 2 phases, and every other position means 3; for example,
                // position 1 gives 3.
                int i2 = i == 0 ? 2 : 3;
                CalcBalanceCargasActivity calcBalanceCargasActivity = this.activity;
                if (i2 != calcBalanceCargasActivity.numFases) {
                    calcBalanceCargasActivity.numFases = i2;
                    // The third-phase row and the 3-pole button are shown only with 3 phases.
                    calcBalanceCargasActivity.findViewById(R.id.filaFase3).setVisibility(calcBalanceCargasActivity.numFases == 3 ? View.VISIBLE : View.GONE);
                    View polo3 = calcBalanceCargasActivity.btnPolo3;
                    if (polo3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPolo3");
                        throw null;
                    }
                    polo3.setVisibility(calcBalanceCargasActivity.numFases == 3 ? View.VISIBLE : View.GONE);
                    // Moving to 2 phases while 3 poles are selected falls back to 1 pole and
                    // refreshes the pole buttons, because the 3-pole button was just hidden.
                    if (calcBalanceCargasActivity.numFases == 2 && calcBalanceCargasActivity.polosSeleccionados == 3) {
                        calcBalanceCargasActivity.polosSeleccionados = 1;
                        calcBalanceCargasActivity.actualizarBotonesPolo();
                    }
                    // Relayout runs after the pole fallback, so it sees the corrected phase and
                    // pole values.
                    CalcBalanceCargasActivity.reacomodarCircuitos(calcBalanceCargasActivity);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // The switch has no cases, so clearing a selection changes nothing in either mode.
        switch (this.caseId) {
        }
    }
}

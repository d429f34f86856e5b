/*
 * Groups the views of three layouts under one binding type. The six-argument constructor fills the
 * device picker, and the kind constructor fills one of two three-view sets, leaving every other
 * field null. Callers must read only the fields that their constructor filled.
 */
package ra;

import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** Views of the plan editor's device picker (layout_picker_dispositivo) and of the support list. */
public final class DwgCalibrationBinding {
    /**
     * root is the only field that every constructor sets.
     */
    public final LinearLayout root;
    public final GridLayout gridDispositivos;
    public final LinearLayout llMarcasCamara;
    public final LinearLayout llResolucionCamara;
    public final HorizontalScrollView scrollMarcasCamara;
    public final HorizontalScrollView scrollResolucionCamara;
    // The DWG viewer's scale calibration dialog (layout_dialogo_calibrar_dwg) shares this binding:
    // the real length, the centimetre button and the unit group.
    public android.view.View textInputEditText;
    public android.view.View radioButtonPorcentaje;
    public android.view.View radioGroup;

    public DwgCalibrationBinding(LinearLayout root, GridLayout gridDispositivos, LinearLayout llMarcasCamara,
            LinearLayout llResolucionCamara, HorizontalScrollView scrollMarcasCamara, HorizontalScrollView scrollResolucionCamara) {
        this.root = root;
        this.gridDispositivos = gridDispositivos;
        this.llMarcasCamara = llMarcasCamara;
        this.llResolucionCamara = llResolucionCamara;
        this.scrollMarcasCamara = scrollMarcasCamara;
        this.scrollResolucionCamara = scrollResolucionCamara;
    }

    // The support screen's list (fragment_soporte, kind 16): back button, list and empty text.
    public android.view.View btnBackSoporte;
    public android.view.View rvSoporte;
    public android.view.View tvEmpty;

    /**
     * Kind is the merged binding's tag: 16 the support list (back button, list, empty text), 17 the DWG
     * viewer's calibration dialog (real length, centimetre button, unit group).
     */
    public DwgCalibrationBinding(LinearLayout root, android.view.View first, android.view.View second,
            android.view.View third, int kind) {
        // Delegating with nulls leaves the picker's grid, lists and scroll views null in this
        // form.
        this(root, null, null, null, null, null);
        // Only 16 selects the support views; any other kind, 17 or not, fills the calibration
        // fields. For example, kind 17 puts first into textInputEditText, second into
        // radioButtonPorcentaje and third into radioGroup.
        if (kind == 16) {
            this.btnBackSoporte = first;
            this.rvSoporte = second;
            this.tvEmpty = third;
        } else {
            this.textInputEditText = first;
            this.radioButtonPorcentaje = second;
            this.radioGroup = third;
        }
    }
}

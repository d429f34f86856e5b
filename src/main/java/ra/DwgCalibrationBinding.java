package ra;

import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** Views of the plan editor's device picker (layout_picker_dispositivo) and of the support list. */
public final class DwgCalibrationBinding {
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

    public DwgCalibrationBinding(LinearLayout root, android.view.View btnBackSoporte, android.view.View rvSoporte,
            android.view.View tvEmpty, int kind) {
        this.root = root;
        this.gridDispositivos = null;
        this.llMarcasCamara = null;
        this.llResolucionCamara = null;
        this.scrollMarcasCamara = null;
        this.scrollResolucionCamara = null;
        this.btnBackSoporte = btnBackSoporte;
        this.rvSoporte = rvSoporte;
        this.tvEmpty = tvEmpty;
    }

    /** The DWG viewer's calibration dialog; kind is the merged binding's tag and picks nothing. */
    public DwgCalibrationBinding(LinearLayout root, android.view.View value, android.view.View centimetres,
            android.view.View unit, int kind) {
        this(root, null, null, null, null, null);
        this.textInputEditText = value;
        this.radioButtonPorcentaje = centimetres;
        this.radioGroup = unit;
    }
}

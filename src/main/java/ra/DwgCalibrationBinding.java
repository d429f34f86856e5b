package ra;

import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** Views of the plan editor's device picker (layout_picker_dispositivo). */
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

    /** The DWG viewer's calibration dialog; kind is the merged binding's tag and picks nothing. */
    public DwgCalibrationBinding(LinearLayout root, android.view.View value, android.view.View centimetres,
            android.view.View unit, int kind) {
        this(root, null, null, null, null, null);
        this.textInputEditText = value;
        this.radioButtonPorcentaje = centimetres;
        this.radioGroup = unit;
    }
}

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
}

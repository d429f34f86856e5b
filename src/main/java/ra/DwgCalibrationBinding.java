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

    public DwgCalibrationBinding(LinearLayout root, GridLayout gridDispositivos, LinearLayout llMarcasCamara,
            LinearLayout llResolucionCamara, HorizontalScrollView scrollMarcasCamara, HorizontalScrollView scrollResolucionCamara) {
        this.root = root;
        this.gridDispositivos = gridDispositivos;
        this.llMarcasCamara = llMarcasCamara;
        this.llResolucionCamara = llResolucionCamara;
        this.scrollMarcasCamara = scrollMarcasCamara;
        this.scrollResolucionCamara = scrollResolucionCamara;
    }
}

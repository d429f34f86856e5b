package databinding;

import android.view.View;

/**
 * The views of activity_verificar_camara under the names the click handling reads: the captured
 * photo, the live preview, the shutter, the zoom legend and the confirm bar.
 */
public class ActivityVerificarCamaraBinding {
    public final View fotoCapturada;
    public final View previewView;
    public final View btnRepetir;
    public final View txtInstrucciones;
    public final View controles;

    public ActivityVerificarCamaraBinding(View fotoCapturada, View previewView, View btnRepetir, View txtInstrucciones, View controles) {
        this.fotoCapturada = fotoCapturada;
        this.previewView = previewView;
        this.btnRepetir = btnRepetir;
        this.txtInstrucciones = txtInstrucciones;
        this.controles = controles;
    }
}

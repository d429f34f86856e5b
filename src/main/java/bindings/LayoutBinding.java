/*
 * A plain holder for the camera verification screen's views: the root FrameLayout and nine
 * children, each stored once through the constructor in a public final field. Only the root keeps
 * a specific type; the children are plain View, so a caller that needs a widget method must cast.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The views of activity_verificar_camara under their ids, as the camera screen binds them.
 */
public final class LayoutBinding {
    public final FrameLayout rootView;
    public final View barraConfirmarFoto;
    public final View btnAceptarFoto;
    public final View btnCerrarVerificar;
    public final View btnObturador;
    public final View btnRepetirFoto;
    public final View ivFotoCapturada;
    public final View previewView;
    public final View tvAvisoZoomLimitado;
    public final View tvLeyendaZoom;

    /**
     * Parameters follow the field order: root first, then the children in alphabetical order of
     * their names. None is checked for null.
     */
    public LayoutBinding(FrameLayout rootView, View barraConfirmarFoto, View btnAceptarFoto, View btnCerrarVerificar, View btnObturador,
            View btnRepetirFoto, View ivFotoCapturada, View previewView, View tvAvisoZoomLimitado, View tvLeyendaZoom) {
        this.rootView = rootView;
        this.barraConfirmarFoto = barraConfirmarFoto;
        this.btnAceptarFoto = btnAceptarFoto;
        this.btnCerrarVerificar = btnCerrarVerificar;
        this.btnObturador = btnObturador;
        this.btnRepetirFoto = btnRepetirFoto;
        this.ivFotoCapturada = ivFotoCapturada;
        this.previewView = previewView;
        this.tvAvisoZoomLimitado = tvAvisoZoomLimitado;
        this.tvLeyendaZoom = tvLeyendaZoom;
    }
}

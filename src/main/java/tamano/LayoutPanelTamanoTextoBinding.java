/*
 * Holds the text-size panel's views, all set once in the constructor: the plus and minus buttons,
 * the slider, and the label that shows the value.
 */
package tamano;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** View binding of layout_panel_tamano_texto: the text-size panel of the viewer. */
public final class LayoutPanelTamanoTextoBinding {
    public final LinearLayout root;
    public final TextView btnTamanoMas;
    public final TextView btnTamanoMenos;
    public final SeekBar sliderTamanoTexto;
    public final TextView tvTamanoValor;

    /**
     * The arguments come in field order with the plus button before the minus button, so swapping
     * them at a call site swaps the buttons' roles.
     */
    public LayoutPanelTamanoTextoBinding(LinearLayout root, TextView btnTamanoMas, TextView btnTamanoMenos, SeekBar sliderTamanoTexto, TextView tvTamanoValor) {
        this.root = root;
        this.btnTamanoMas = btnTamanoMas;
        this.btnTamanoMenos = btnTamanoMenos;
        this.sliderTamanoTexto = sliderTamanoTexto;
        this.tvTamanoValor = tvTamanoValor;
    }
}

/*
 * A holder for the layer panel's root and its two child views, all fixed at construction; getRoot
 * returns the same LinearLayout held in the root field.
 */
package capas;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout_panel_capas: the viewer's layer panel (new-layer button and the list of layers). */
public class LayoutPanelCapasBinding {
    public final LinearLayout root;
    public final TextView btnNuevaCapa;
    public final LinearLayout contenedorCapas;

    public LayoutPanelCapasBinding(LinearLayout root, TextView btnNuevaCapa, LinearLayout contenedorCapas) {
        this.root = root;
        this.btnNuevaCapa = btnNuevaCapa;
        this.contenedorCapas = contenedorCapas;
    }

    public final LinearLayout getRoot() {
        return root;
    }
}

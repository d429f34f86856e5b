/*
 * Adds no views or behaviour; it lets listeners take the layer panel binding under this type.
 */
package t7;

import android.widget.LinearLayout;
import android.widget.TextView;

import capas.LayoutPanelCapasBinding;

/** The viewer's layer panel binding under the name the layer-row listeners use. */
public class DiagramBinding extends LayoutPanelCapasBinding {
    public DiagramBinding(LinearLayout root, TextView btnNuevaCapa, LinearLayout contenedorCapas) {
        super(root, btnNuevaCapa, contenedorCapas);
    }
}

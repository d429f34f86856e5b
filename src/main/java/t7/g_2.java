/*
 * Passes the same three views straight through, so any g_2 can go wherever a DiagramBinding is
 * expected.
 */
package t7;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The viewer's layer panel binding under its minified name. */
public final class g_2 extends DiagramBinding {
    public g_2(LinearLayout root, TextView btnNuevaCapa, LinearLayout contenedorCapas) {
        super(root, btnNuevaCapa, contenedorCapas);
    }
}

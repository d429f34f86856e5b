/*
 * Holds the root LinearLayout, three views typed only as View, and a kind, all final and set once
 * by the constructor. Any widget-specific call on the three views needs a cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** Views of layout/activity_papelera_pdf (kind 15): the close button, the trash grid and the empty state. */
public final class DwgCalibrationBinding {
    public final LinearLayout root;
    public final View btnCerrar;
    public final View rvPapelera;
    public final View tvPapeleraVacia;
    public final int kind;

    public DwgCalibrationBinding(LinearLayout root, View btnCerrar, View rvPapelera, View tvPapeleraVacia, int kind) {
        this.root = root;
        this.btnCerrar = btnCerrar;
        this.rvPapelera = rvPapelera;
        this.tvPapeleraVacia = tvPapeleraVacia;
        this.kind = kind;
    }
}

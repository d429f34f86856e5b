/*
 * Stores the PoE calculator's views as the constructor receives them and gives eight of them a
 * second name. Each second name is a reference to the same object, not a new view. Every field is
 * final and set once, so the two names cannot drift apart after construction. btnAgregarEquipo and
 * btnCalcularPoe have no second name.
 */
package app.ui3;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_calc_poe (CalcPoeActivity), under their layout ids and, second, under the
 * names the calculation and the row removal read them by.
 */
public final class CalcPoeBinding {
    public final ScrollView root;
    public final MaterialButton btnAgregarEquipo;
    public final TextView btnCalcularPoe;
    public final CardView cardResultadosPoe;
    public final LinearLayout containerAvisosPoe;
    public final LinearLayout containerDetalleEnlaces;
    public final LinearLayout containerEquipos;
    public final TextView tvConsumoTotal;
    public final TextView tvPresupuestoSwitch;
    public final TextView tvSwitchRecomendado;
    public final TextView tvTipoPoe;

    /**
     * listContainer is containerEquipos, so equipment rows added or removed through either name
     * change one list.
     */
    public final LinearLayout listContainer;
    public final TextView totalWatts;
    public final TextView switchText;
    public final TextView minPoeText;
    public final TextView summary;
    public final LinearLayout portsContainer;
    public final LinearLayout warningsContainer;
    public final CardView resultCard;

    /**
     * Views are bound by position. Four arguments are TextViews and three are LinearLayouts, so a
     * swapped pair still compiles; for example, it can send the recommended switch text to the PoE
     * type line.
     */
    public CalcPoeBinding(ScrollView root, MaterialButton btnAgregarEquipo, TextView btnCalcularPoe, CardView cardResultadosPoe,
                          LinearLayout containerAvisosPoe, LinearLayout containerDetalleEnlaces, LinearLayout containerEquipos,
                          TextView tvConsumoTotal, TextView tvPresupuestoSwitch, TextView tvSwitchRecomendado, TextView tvTipoPoe) {
        this.root = root;
        this.btnAgregarEquipo = btnAgregarEquipo;
        this.btnCalcularPoe = btnCalcularPoe;
        this.cardResultadosPoe = cardResultadosPoe;
        this.containerAvisosPoe = containerAvisosPoe;
        this.containerDetalleEnlaces = containerDetalleEnlaces;
        this.containerEquipos = containerEquipos;
        this.tvConsumoTotal = tvConsumoTotal;
        this.tvPresupuestoSwitch = tvPresupuestoSwitch;
        this.tvSwitchRecomendado = tvSwitchRecomendado;
        this.tvTipoPoe = tvTipoPoe;
        this.listContainer = containerEquipos;
        // The budget (with reserve) goes to the switch budget line, the plain total to the summary.
        this.totalWatts = tvPresupuestoSwitch;
        this.switchText = tvSwitchRecomendado;
        this.minPoeText = tvTipoPoe;
        this.summary = tvConsumoTotal;
        // portsContainer is the link-detail container and warningsContainer the notices container,
        // each bound from its own argument, so rows placed through one name never land in the
        // other.
        this.portsContainer = containerDetalleEnlaces;
        this.warningsContainer = containerAvisosPoe;
        this.resultCard = cardResultadosPoe;
    }
}

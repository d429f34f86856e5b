/*
 * Inflates the row layout and looks up its four text views once, in the field initializers, so
 * later code reaches them without repeated findViewById calls. The constructor is private, so
 * instances come only from inflate, which casts the inflated view to LinearLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.example.obbevo.R

/** View binding of item_concepto_fila_cotizacion, one concept row of the quote. */
class ItemConceptoFilaCotizacionBinding private constructor(@JvmField val root: LinearLayout) {
    @JvmField val tvDetalleConcepto: TextView = root.findViewById(R.id.tvDetalleConcepto)
    @JvmField val tvNombreConcepto: TextView = root.findViewById(R.id.tvNombreConcepto)
    @JvmField val tvNumeroConcepto: TextView = root.findViewById(R.id.tvNumeroConcepto)
    @JvmField val tvSubtotalConcepto: TextView = root.findViewById(R.id.tvSubtotalConcepto)

    companion object {
        // @JvmField and @JvmStatic let Java callers use plain fields and a static inflate method;
        // when parent is given, it supplies the row's layout params.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemConceptoFilaCotizacionBinding =
            ItemConceptoFilaCotizacionBinding(inflater.inflate(R.layout.item_concepto_fila_cotizacion, parent, attachToParent) as LinearLayout)
    }
}

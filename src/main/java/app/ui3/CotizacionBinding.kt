/*
 * Inflates the quote screen itself and binds its views. inflate() inflates fragment_cotizacion,
 * casts the result to DrawerLayout and hands it to the private constructor. The constructor's
 * property initializers then run findViewById once for each id, in declaration order. The later
 * blocks add second names that only copy references already found, so no view is looked up twice.
 * @JvmField exposes every property to Java callers as a plain field rather than a getter.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.example.obbevo.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch

/** View binding of fragment_cotizacion (CotizacionFragment and the click listeners and actions that fill it). */
class CotizacionBinding private constructor(@JvmField val root: DrawerLayout) {
    /**
     * drawerLayout, listaCotizaciones and conceptsList are all root, the DrawerLayout itself, so
     * opening or closing the drawer through any of them acts on one view.
     */
    @JvmField val drawerLayout: DrawerLayout = root
    /**
     * Properties typed as plain View expose only View methods; code that needs a widget method on
     * one of them must cast it.
     */
    @JvmField val contenidoCotizacion: View = root.findViewById(R.id.contenidoCotizacion)
    @JvmField val panelCotizaciones: View = root.findViewById(R.id.panelCotizaciones)
    @JvmField val llListaCotizaciones: LinearLayout = root.findViewById(R.id.llListaCotizaciones)
    @JvmField val containerConceptos: LinearLayout = root.findViewById(R.id.containerConceptos)
    @JvmField val barraTotalFija: View = root.findViewById(R.id.barraTotalFija)
    @JvmField val divisorAgregarConcepto: View = root.findViewById(R.id.divisorAgregarConcepto)
    @JvmField val btnAgregarConcepto: View = root.findViewById(R.id.btnAgregarConcepto)
    @JvmField val btnDatosFacturacion: View = root.findViewById(R.id.btnDatosFacturacion)
    /**
     * btnGenerarIA is the one button kept as MaterialButton, and btnGenerarPrecio inherits that
     * type, so MaterialButton calls through either name need no cast.
     */
    @JvmField val btnGenerarIA: MaterialButton = root.findViewById(R.id.btnGenerarIA)
    @JvmField val btnGenerarPDF: View = root.findViewById(R.id.btnGenerarPDF)
    @JvmField val btnMenuCotizacion: View = root.findViewById(R.id.btnMenuCotizacion)
    @JvmField val btnNuevaCotizacion: View = root.findViewById(R.id.btnNuevaCotizacion)
    @JvmField val btnTotalDesglose: View = root.findViewById(R.id.btnTotalDesglose)
    @JvmField val btnVolverCotizacion: View = root.findViewById(R.id.btnVolverCotizacion)
    @JvmField val filaAlcance: LinearLayout = root.findViewById(R.id.filaAlcance)
    @JvmField val filaCliente: LinearLayout = root.findViewById(R.id.filaCliente)
    @JvmField val filaIva: LinearLayout = root.findViewById(R.id.filaIva)
    @JvmField val filaVigencia: LinearLayout = root.findViewById(R.id.filaVigencia)
    @JvmField val etClienteCorreo: EditText = root.findViewById(R.id.etClienteCorreo)
    @JvmField val etClienteDireccion: EditText = root.findViewById(R.id.etClienteDireccion)
    @JvmField val etClienteNombre: EditText = root.findViewById(R.id.etClienteNombre)
    @JvmField val etServicioDescripcion: EditText = root.findViewById(R.id.etServicioDescripcion)
    @JvmField val etTiempoEjecucion: EditText = root.findViewById(R.id.etTiempoEjecucion)
    @JvmField val etVigenciaCotizacion: EditText = root.findViewById(R.id.etVigenciaCotizacion)
    @JvmField val switchIncluirFacturacion: MaterialSwitch = root.findViewById(R.id.switchIncluirFacturacion)
    @JvmField val switchIncluirIva: MaterialSwitch = root.findViewById(R.id.switchIncluirIva)
    @JvmField val tvConceptosVacio: TextView = root.findViewById(R.id.tvConceptosVacio)
    @JvmField val tvContadorCotizaciones: TextView = root.findViewById(R.id.tvContadorCotizaciones)
    @JvmField val tvResumenAlcance: TextView = root.findViewById(R.id.tvResumenAlcance)
    @JvmField val tvResumenAlcanceDetalle: TextView = root.findViewById(R.id.tvResumenAlcanceDetalle)
    @JvmField val tvResumenCliente: TextView = root.findViewById(R.id.tvResumenCliente)
    @JvmField val tvResumenClienteDetalle: TextView = root.findViewById(R.id.tvResumenClienteDetalle)
    @JvmField val tvResumenVigencia: TextView = root.findViewById(R.id.tvResumenVigencia)
    @JvmField val tvResumenVigenciaDetalle: TextView = root.findViewById(R.id.tvResumenVigenciaDetalle)
    @JvmField val tvSubtituloCotizacion: TextView = root.findViewById(R.id.tvSubtituloCotizacion)
    @JvmField val tvTotalGeneralVivo: TextView = root.findViewById(R.id.tvTotalGeneralVivo)

    // The same views under the names CotizacionClickListener uses: the drawer holds the saved
    // quotes list, and the six client/job fields in the order the quote is written.
    @JvmField val listaCotizaciones: DrawerLayout = root
    /**
     * Each alias is initialized from a property declared above it, and Kotlin runs initializers
     * top to bottom. An alias must therefore stay below the property it copies.
     */
    @JvmField val btnGenerarPrecio: MaterialButton = btnGenerarIA
    @JvmField val chkIva: MaterialSwitch = switchIncluirIva
    @JvmField val chkFactura: MaterialSwitch = switchIncluirFacturacion
    @JvmField val nombreCliente: EditText = etClienteNombre
    @JvmField val telefono: EditText = etClienteDireccion
    @JvmField val direccion: EditText = etClienteCorreo
    @JvmField val alcance: EditText = etServicioDescripcion
    @JvmField val empresa: EditText = etTiempoEjecucion
    @JvmField val vigencia: EditText = etVigenciaCotizacion

    // ... and under the names of the saved-quote loader (ViewClickAction) and the client sheet
    // (DialogActionLambda); the drawer is closed once a quote is opened.
    @JvmField val titleView: EditText = etClienteNombre
    @JvmField val clientAddressInput: EditText = etClienteDireccion
    @JvmField val clientEmailInput: EditText = etClienteCorreo
    @JvmField val scopeInput: EditText = etServicioDescripcion
    @JvmField val executionTimeInput: EditText = etTiempoEjecucion
    @JvmField val validityInput: EditText = etVigenciaCotizacion
    /**
     * includeBillingCheck and chkFactura are switchIncluirFacturacion, and includeVatCheck and
     * chkIva are switchIncluirIva. Toggling through one name changes what the other reads.
     */
    @JvmField val includeBillingCheck: MaterialSwitch = switchIncluirFacturacion
    @JvmField val includeVatCheck: MaterialSwitch = switchIncluirIva
    @JvmField val conceptsList: DrawerLayout = root
    @JvmField val txtClienteNombre: EditText = etClienteNombre
    @JvmField val txtClienteTelefono: EditText = etClienteDireccion
    @JvmField val txtClienteDireccion: EditText = etClienteCorreo

    /**
     * inflate is the only way to build a binding, because the constructor is private.
     */
    companion object {
        /**
         * With attachToParent true, LayoutInflater.inflate returns parent instead of the inflated
         * layout. The cast then succeeds only if parent is itself a DrawerLayout, and every lookup
         * searches parent. With a null parent, the layout's own layout_ attributes are ignored.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CotizacionBinding =
            CotizacionBinding(inflater.inflate(R.layout.fragment_cotizacion, parent, attachToParent) as DrawerLayout)
    }
}

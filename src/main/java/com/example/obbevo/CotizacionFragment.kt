/*
 * Builds a service quotation on screen: a list of editable line items (conceptos) with material
 * and labour prices, client and scope details, an optional 16% VAT, and a running total. The
 * `conceptos` list is the single source of truth. Every change ends in `renderConceptos`, which
 * rebuilds the rows and the index-aligned `conceptoViews` list and then recalculates the total.
 * Prices can be filled from Groq with Gemini as backup, or from a small built-in table; accepted
 * AI prices are cached in SharedPreferences and, once a state is known, in Firebase. Quotes are
 * saved as one JSON array locally and mirrored under the signed-in user. `generarPdf` draws a
 * paginated PDF through shared Ref holders that `saltoPaginaPdf` updates whenever it opens a new
 * page.
 */
package com.example.obbevo

import actions.ClienteFiscalAction
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.dispatch2.FragmentHost as Fragment
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.BlockThreshold
import com.google.ai.client.generativeai.type.HarmCategory
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.generationConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import app.ui3.CotizacionBinding as FragmentCotizacionBinding
import app.ui3.LightingViews as HojaConceptoCotizacionBinding
import databinding.ItemConceptoFilaCotizacionBinding
import ui.AlcanceGuardarAction as DialogActionLambda
import app.background.BackgroundWorkLambda as GroqPeticion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.ui2.AiProvider
import common.AppUtils
import app.ui2.BottomSheetBuilder
import app.ui2.ButtonTone
import ui.ClienteGuardarAction
import app.ui2.ConceptoGuardado
import app.ui2.ControlCantidadClickListener
import app.ui2.CotizacionClickListener
import app.ui2.CotizacionCallback as CotizacionTaskCallback
import app.ui2.EditableConcept
import app.ui2.ClientInfo as EvidenceData
import app.ui2.InvoiceData
import app.ui2.ItemData
import app.ui2.LayoutDebounceListener
import app.ui2.LongClickHandler as LongPressTask
import app.ui2.PdfLine
import app.ui2.QuotationTextWatcher
import app.ui2.QuoteItemAction
import app.ui2.SavedQuote
import app.ui2.ServiceToggleClickListener
import app.ui2.StrokeAnimatorListener
import app.ui2.SwipeDismissTouchListener
import app.ui2.ObbevoActionHandler
import app.ui2.ViewClickAction
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Fragment (through the aliased host type) whose view state lives in `viewBinding` between
 * `onCreateView` and `onDestroyView`; plain fields such as `conceptos` and the client data outlive
 * the view.
 */
class CotizacionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Methods that can run from callbacks after
     * the view is gone test it for null and return early instead of using `binding`.
     */
    @JvmField var viewBinding: FragmentCotizacionBinding? = null
    /**
     * Non-null accessor that throws if the view has been destroyed. Only use it on paths that run
     * while the view exists, or after a `viewBinding` null check.
     */
    private val binding: FragmentCotizacionBinding get() = viewBinding!!

    /**
     * The technician fields feed the PDF header. Each empty value skips its line, and
     * `tecnicoNombre` is also the second choice for the PDF title after `tituloCotizacion`.
     */
    var tecnicoNombre: String = ""
    var tecnicoCorreo: String = ""
    var tecnicoTelefono: String = ""
    var tituloCotizacion: String = ""
    /**
     * When set, the PDF draws it as a 46 pt square at the left margin and moves the header text
     * from x=40 to x=100.
     */
    var logoBitmap: Bitmap? = null
    @JvmField var observaciones: String = ""
    // The cloud price cache (cache_precios_ia) is kept per detected state.
    val cacheUid: String get() = estadoDetectado
    /**
     * Assigned in onViewCreated before either location path runs. The permission callback only
     * fires after `launch`, which is called after this assignment.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    // Toast visible, para poder ocultarlo al momento
    @JvmField var toast: Toast? = null
    // Handler/animador para poder detener la animación del botón de IA
    var uiHandler: Handler? = null
    /**
     * Cancelled and cleared by resetPendingUi, so the AI button stops animating when loading ends
     * or the view is destroyed.
     */
    @JvmField var pendingAnimator: ValueAnimator? = null
    // Listener de layout que se quita al destruir la vista
    var layoutListener: LayoutDebounceListener? = null

    /**
     * Registered in a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. If the user denies, nothing runs, so `estadoDetectado` stays
     * blank and no cloud price cache is written.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        // Con el permiso concedido se lee la última ubicación conocida
        if (isGranted) {
            // Same callback code (2) as the already-granted path in onViewCreated, so both routes
            // deliver the last known location to one handler. `lastLocation` may succeed with a
            // null location.
            val onUbicacion = CotizacionTaskCallback(this, 2)
            fusedLocationClient.lastLocation.addOnSuccessListener { onUbicacion.invoke(it) }
        }
    }

    /*
     * Listas de datos con cantidad y campos adicionales del modelo de concepto
     */
    @JvmField val conceptos = ArrayList<EditableConcept>()
    /**
     * Filled by renderConceptos in the same order as `conceptos`. Position i in one list is row i
     * in the other, which is how AI and local pricing find the row to animate.
     */
    @JvmField val conceptoViews = ArrayList<View>()
    /**
     * Key is the lowercased, trimmed concept name and value is material, labour, note and sheet.
     * It is loaded from the "PreciosIA" preferences in onViewCreated and extended in
     * aplicarRespuestaIA.
     */
    @JvmField val preciosPorConcepto = LinkedHashMap<String, ItemData>()
    // Estado (entidad) de la ubicación del técnico; los precios de su región en la nube se suman a los locales
    @JvmField var estadoDetectado: String = ""
    /**
     * Same map instance as `preciosPorConcepto`, not a copy: writing through either name changes
     * both.
     */
    @JvmField val preciosRegionales = preciosPorConcepto

    // Identificador local de la cotización que se está editando (para no duplicarla)
    @JvmField var cotizacionId: String = UUID.randomUUID().toString()

    // Datos fiscales del cliente dentro de la cotización (se guardan junto con ella)
    @JvmField var clienteRfc: String = ""
    /**
     * Together with `clienteRfc`, these are written into SavedQuote and passed back in from saved
     * quotes. A non-empty RFC adds "con datos fiscales" to the client summary and a check mark to
     * the fiscal-data button.
     */
    @JvmField var clienteRazonSocial: String = ""
    @JvmField var clienteRegimen: String = ""
    @JvmField var clienteCodigoPostal: String = ""
    @JvmField var clienteUsoCfdi: String = ""

    /*
     * Tasa de IVA aplicada cuando se incluye el IVA
     */
    @JvmField val ivaRate = 0.16

    /*
     * =========================================================================
     * MODELO DE IA — precios con Groq + Gemini de respaldo
     * =========================================================================
     *
     *   1. Primero se llama a GROQ (proveedor principal). Si responde, se usa
     *      su texto.
     *   2. Si Groq falla o responde en blanco, se usa GEMINI como respaldo.
     *   3. Los conceptos que reciben precio se marcan con un brillo cuyo color
     *      depende del proveedor (verde=Groq, azul=Gemini, cian=precios locales).
     */

    // -----------------------------------------------------------------------
    // GEMINI — modelo de texto de respaldo. Solo se invoca si Groq no
    // responde.
    // -----------------------------------------------------------------------
    val geminiModel = GenerativeModel(
        modelName = "gemini-3.5-flash",
        apiKey = "YOUR_GEMINI_API_KEY",
        generationConfig = generationConfig { temperature = 0.2f },

        safetySettings = listOf(
            SafetySetting(HarmCategory.HARASSMENT, BlockThreshold.NONE),
            SafetySetting(HarmCategory.HATE_SPEECH, BlockThreshold.NONE),
            SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, BlockThreshold.NONE),
            SafetySetting(HarmCategory.DANGEROUS_CONTENT, BlockThreshold.NONE)
        )
    )

    // Palabras que no cuentan al buscar palabras clave de un concepto
    val palabrasIgnoradas: Set<String> = setOf(
        "de", "la", "el", "los", "las", "y", "a", "para", "con", "en", "del", "al", "un",
        "una", "unos", "unas", "metros", "metro", "mts", "mt", "m", "cm", "cms", "instalacion"
    )

    /**
     * Inflated with attachToRoot=false because the fragment machinery attaches the returned root
     * to `container` itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val nuevaBinding = FragmentCotizacionBinding.inflate(inflater, container, false)
        viewBinding = nuevaBinding
        return nuevaBinding.root
    }

    /**
     * Order matters: resetPendingUi and the listener removal both read `binding`, so they must run
     * before `viewBinding` is set to null.
     */
    override fun onDestroyView() {
        // Quitar el listener global de layout para no dejar referencias vivas al destruir la vista
        resetPendingUi()
        // Must be the same listener instance that onViewCreated added; otherwise the observer
        // keeps a reference to this fragment after its view is gone.
        layoutListener?.let { binding.drawerLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        // Passing null removes every pending callback and message posted by the debounce listener,
        // so none runs after the binding is cleared.
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        viewBinding = null
        super.onDestroyView()
    }

    // The AI pricing coroutine (completarConIA) reaches these under its own names.
    fun ocultarCarga() = resetPendingUi()
    /**
     * Alias kept for the AI pricing coroutine. It returns the response text and the provider that
     * produced it, with Groq tried first.
     */
    suspend fun consultarIA(prompt: String): Pair<String, AiProvider> = pedirPreciosIA(prompt)
    /**
     * Alias for the fallback path that fills the given positions from the built-in price table.
     */
    fun aplicarValoresRespaldo(posiciones: ArrayList<Int>) = aplicarPreciosLocales(posiciones)

    /**
     * Cancels any visible toast and the button animation, then restores the AI button's default
     * tint and re-enables it. It reads `binding`, so it needs a live view.
     */
    fun resetPendingUi() {
        toast?.cancel()
        toast = null
        pendingAnimator?.cancel()
        pendingAnimator = null
        binding.btnGenerarIA.backgroundTintList = null
        binding.btnGenerarIA.isEnabled = true
    }

    /*
     * Palabras clave de un texto: en minúsculas, de 3 letras o más, sin palabras
     * ignoradas ni números.
     */
    fun extraerPalabrasClave(texto: String): Set<String> =
        texto.lowercase(Locale.ROOT)
            .split(Regex("[^a-záéíóúñ0-9]+"))
            .filter { it.length >= 3 && !palabrasIgnoradas.contains(it) && it.toDoubleOrNull() == null }
            .toSet()

    /**
     * Rebuilds every row from scratch: it clears the container and `conceptoViews`, inflates one
     * row per concept, then updates the empty state, the subtitle count and the total. It returns
     * silently when the view is gone.
     */
    fun renderConceptos() {
        val binding = viewBinding ?: return
        val container = binding.containerConceptos
        container.removeAllViews()
        conceptoViews.clear()

        conceptos.forEachIndexed { index, concepto ->
            val i = index + 1
            val fila = ItemConceptoFilaCotizacionBinding.inflate(layoutInflater, container, false)
            val tvDetalle = fila.tvDetalleConcepto
            val tvNombre = fila.tvNombreConcepto
            val tvNumero = fila.tvNumeroConcepto
            val tvSubtotal = fila.tvSubtotalConcepto

            tvNumero.text = i.toString()
            tvNombre.text = concepto.name
            // Blank, non-numeric, zero or negative quantities count as 1.0 (see cantidadConcepto),
            // so a row never shows a zero quantity.
            val cantidadNumero = cantidadConcepto(concepto)
            val cantidadTexto = formatCantidad(cantidadNumero)
            // A name that mentions metres wins over the service flag. "Cable 20 metros" shows "por
            // metro" even when marked service-only.
            val tipoTexto = when {
                parseMetros(concepto.name) != null -> "por metro"
                concepto.serviceOnly -> "solo mano de obra"
                else -> "material + mano de obra"
            }
            // Unit price is material (skipped when service-only) plus labour. Example:
            // productPrice "950", installPrice "450", quantity "2" shows "2 × $1,400.00 · material
            // + mano de obra" and a subtotal of "$2,800.00".
            tvDetalle.text = "$cantidadTexto × $${formatMoneda(calcularCostoConcepto(concepto))} · $tipoTexto"
            tvSubtotal.text = "$${formatMoneda(calcularCostoConcepto(concepto) * cantidadConcepto(concepto))}"

            // Toque en la fila de detalle: editar
            fila.root.setOnClickListener(ViewClickAction(7, this, concepto))

            // Gesto de deslizar para eliminar la fila
            val params = QuoteItemAction(this, concepto, 2)
            // Converts dp to pixels for the swipe listener's two distance thresholds below (12 dp
            // and 70 dp).
            val density = resources.displayMetrics.density
            // Each row gets its own fresh Ref holders, so touch tracking state is never shared
            // between rows. The listener also receives the row view, the fragment and the delete
            // action built just above.
            fila.root.setOnTouchListener(
                SwipeDismissTouchListener(
                    Ref.FloatRef(),
                    Ref.FloatRef(),
                    Ref.BooleanRef(),
                    12 * density,
                    fila.root,
                    70 * density,
                    this,
                    params
                )
            )

            // Both lists are appended in the same step, which keeps `conceptoViews` index-aligned
            // with `conceptos`.
            container.addView(fila.root)
            conceptoViews.add(fila.root)
        }

        // With no concepts the empty hint is shown and the "add concept" divider hidden, and vice
        // versa.
        val vacio = conceptos.isEmpty()
        binding.tvConceptosVacio.isVisible = vacio
        binding.divisorAgregarConcepto.isVisible = !vacio
        // The subtitle only changes wording for 0 and 1; any larger count uses the plural form.
        binding.tvSubtituloCotizacion.text = when (conceptos.size) {
            0 -> "Se guarda sola al salir"
            1 -> "1 concepto · se guarda sola al salir"
            else -> "${conceptos.size} conceptos · se guarda sola al salir"
        }
        // Every rebuild ends by recomputing the live total, so callers that change `conceptos`
        // only need to call renderConceptos.
        actualizarTotal()
    }

    /*
     * Dibuja la lista de cotizaciones guardadas en el panel lateral
     */
    fun renderCotizaciones() {
        // Returns without drawing if the view has been destroyed, for example when a saved-quote
        // callback arrives late.
        val binding = viewBinding ?: return
        val llList = binding.llListaCotizaciones
        llList.removeAllViews()

        // Loaded from local preferences each time and sorted newest first by saved timestamp
        // (epoch millis).
        val guardadas = cargarCotizacionesGuardadas().sortedByDescending { it.date }
        // Pattern like "5 mar 2024 · 14:30"; the es-MX locale gives Spanish month abbreviations.
        val sdf = SimpleDateFormat("d MMM yyyy · HH:mm", Locale("es", "MX"))
        // Every size in this method is given in dp and multiplied by this density to get pixels.
        val density = resources.displayMetrics.density
        val colorTenue = ContextCompat.getColor(requireContext(), R.color.dwg_texto_tenue)

        // The counter wording changes for 0, 1, and more than one saved quote.
        binding.tvContadorCotizaciones.text = when (guardadas.size) {
            0 -> "Aún no tienes guardadas"
            1 -> "1 guardada · toca para retomarla"
            else -> "${guardadas.size} guardadas · toca una para retomarla"
        }

        // The empty state is built in code (icon, title, hint), and the method returns before the
        // row loop.
        if (guardadas.isEmpty()) {
            val vacio = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding((16 * density).toInt(), (28 * density).toInt(), (16 * density).toInt(), (28 * density).toInt())
            }
            vacio.addView(ImageView(requireContext()).apply {
                setImageResource(R.drawable.ic_factura_recibo)
                setColorFilter(colorTenue)
                layoutParams = LinearLayout.LayoutParams((44 * density).toInt(), (44 * density).toInt())
            })
            val tvTit = TextView(requireContext()).apply {
                text = "Aún no tienes cotizaciones"
                setTextColor(Color.WHITE)
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(0, (14 * density).toInt(), 0, 0)
            }
            vacio.addView(tvTit)
            vacio.addView(TextView(requireContext()).apply {
                text = "Se guardan aquí solas cuando sales o empiezas una nueva."
                setTextColor(colorTenue)
                textSize = 12.5f
                gravity = Gravity.CENTER
                setPadding(0, (6 * density).toInt(), 0, 0)
            })
            llList.addView(vacio)
            return
        }

        // One clickable row per saved quote: title and "N conceptos · date" on the left, a
        // half-transparent chevron on the right.
        guardadas.forEach { item ->
            val tvindex = TypedValue()
            // Resolves the theme's selectable background so each row shows the platform's touch
            // ripple or highlight.
            requireContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, tvindex, true)
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = (64 * density).toInt()
                setPadding((14 * density).toInt(), (12 * density).toInt(), (12 * density).toInt(), (12 * density).toInt())
                setBackgroundResource(tvindex.resourceId)
                isClickable = true
                isFocusable = true
            }
            val texto = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            texto.addView(TextView(requireContext()).apply {
                text = item.title
                setTextColor(Color.WHITE)
                textSize = 15f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
            // The item count uses the saved items list, which guardarCotizacionActual already
            // filtered to named concepts.
            val nc = item.items
            texto.addView(TextView(requireContext()).apply {
                text = "${nc.size} ${if (nc.size == 1) "concepto" else "conceptos"} · ${sdf.format(Date(item.date))}"
                setTextColor(colorTenue)
                textSize = 12.5f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setPadding(0, (2 * density).toInt(), 0, 0)
            })
            // Width 0 with weight 1 lets the text column take all space left after the fixed 18 dp
            // chevron, so long titles ellipsize rather than push it off.
            row.addView(texto, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(ImageView(requireContext()).apply {
                setImageResource(R.drawable.ic_chevron_right)
                alpha = 0.5f
            }, LinearLayout.LayoutParams((18 * density).toInt(), (18 * density).toInt()).also {
                it.marginStart = (8 * density).toInt()
            })
            // Tap and long press both receive the saved quote. What each does lives in those
            // handler classes, picked by the numeric code.
            row.setOnClickListener(ViewClickAction(5, this, item))
            row.setOnLongClickListener(LongPressTask(2, this, item))
            llList.addView(row)
        }
    }

    /*
     * Da 10dp de margen superior a un campo si su layout admite márgenes.
     */
    fun aplicarMargenSuperior(
        campo: EditText,
    ) {
        (campo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            (10 * resources.displayMetrics.density).toInt()
    }

    /**
     * The activity's scrim view is shown only while this fragment is resumed and hidden again in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<View>(R.id.nav_scrim)?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        activity?.findViewById<View>(R.id.nav_scrim)?.visibility = View.GONE
    }

    /**
     * Setup order: load cached prices, request the cloud profile, draw the current concepts and
     * summaries, fetch cloud quotes, install the keyboard and inset listeners, request location,
     * then wire the buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 1. CARGA LOCAL DE PRECIOS
        val todasLasLlavesLocales = AppUtils.getSharedPreferences(requireContext(), "PreciosIA").all
        // Only String values containing "|" are parsed; other preference entries are skipped.
        // Example value "950.0|450.0|Instalación a 3m máx.|1080p" becomes ItemData(950.0, 450.0,
        // note, sheet).
        for ((palabra, datos) in todasLasLlavesLocales) {
            if (datos is String && datos.contains("|")) {
                try {
                    val p = datos.split("|")
                    // The string is split at every "|", so fewer than four pieces are ignored. A
                    // non-numeric price throws, the catch logs it, and only that key is lost.
                    if (p.size >= 4) preciosPorConcepto[palabra] = ItemData(p[0].toDouble(), p[1].toDouble(), p[2], p[3])
                } catch (e: Exception) {
                    Log.e("OBBEVO", "Error parse local: $palabra", e)
                }
            }
        }

        // 2. PERFIL DEL USUARIO EN LA NUBE
        FirebaseAuth.getInstance().currentUser?.uid?.let { uid ->
            val onPerfil = CotizacionTaskCallback(this, 1)
            // Runs only when a user is signed in. The profile snapshot goes to callback code 1.
            FirebaseDatabase.getInstance().getReference("usuarios").child(uid).get().addOnSuccessListener { onPerfil.invoke(it) }
        }

        // Draws local state right away; the cloud profile and quotes arrive later through their
        // callbacks.
        renderConceptos()
        actualizarResumenes()

        // userQuotesRef() is null when signed out, so the safe calls skip the fetch entirely. The
        // stored JSON string under "data" goes to callback code 3.
        userQuotesRef()?.child("data")?.get()?.addOnSuccessListener { snap ->
            CotizacionTaskCallback(this, 3).invoke(snap)
        }

        // Listener de layout: oculta la barra del total mientras el teclado está abierto
        val contenedor = binding.drawerLayout
        // 150 dp in pixels is the height loss that counts as "keyboard open".
        val minH = (150 * resources.displayMetrics.density).toInt()

        // Created on the main looper and kept in `uiHandler` so onDestroyView can clear its
        // pending posts.
        val handler = Handler(Looper.getMainLooper())
        uiHandler = handler
        // The debounce listener gets the handler to delay its work. The block reads `viewBinding`
        // with a safe call because it may run after the view is gone.
        val ajustar = LayoutDebounceListener(this, handler) {
            // Con el teclado abierto la zona visible pierde más de minH de alto
            val visible = Rect()
            contenedor.getWindowVisibleDisplayFrame(visible)
            // Example at density 3: minH is 450 px. A root 2400 px tall with the visible frame
            // ending at 1500 gives 900 > 450, so the keyboard is treated as open and the total bar
            // is hidden.
            val tecladoAbierto = contenedor.rootView.height - visible.bottom > minH
            viewBinding?.barraTotalFija?.isVisible = !tecladoAbierto
        }
        // Registered on the drawer layout's observer; onDestroyView removes this same instance.
        contenedor.viewTreeObserver.addOnGlobalLayoutListener(ajustar)
        // Kept so onDestroyView can remove exactly this listener.
        layoutListener = ajustar

        // Relleno superior según las barras del sistema
        val initialHeaderPadding = binding.contenidoCotizacion.paddingTop
        // Both starting paddings are read once, before any insets are applied, so repeated inset
        // passes add to the original padding instead of stacking.
        val initialToolbarPadding = binding.panelCotizaciones.paddingTop
        val rootManager = binding.drawerLayout

        // Status bar, navigation bar and display cutout insets push the main content and the side
        // panel down.
        ViewCompat.setOnApplyWindowInsetsListener(rootManager) { _, intentoSalto ->
            val insidesSystem = intentoSalto.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )

            // Example: an XML top padding of 16 px plus a 63 px status bar gives 79 px. A later
            // pass with different insets recomputes from 16, not from 79.
            binding.contenidoCotizacion.updatePadding(top = initialHeaderPadding + insidesSystem.top)
            binding.panelCotizaciones.updatePadding(top = initialToolbarPadding + insidesSystem.top)

            // Returned unconsumed, so child views still receive the same insets.
            intentoSalto
        }
        // Forces a first inset dispatch so the padding is right before any system bar change.
        ViewCompat.requestApplyInsets(binding.drawerLayout)

        // Pide la ubicación, o el permiso para leerla
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Coarse location is enough here; with it granted, the last known location goes straight
        // to callback code 2.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val onUbicacion = CotizacionTaskCallback(this, 2)
            fusedLocationClient.lastLocation.addOnSuccessListener { onUbicacion.invoke(it) }
        } else {
            // The answer comes back to `permissionLauncher` above.
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Every button goes through CotizacionClickListener with its own numeric code, 0 to 12,
        // each used once. The action for a code lives in that class.
        binding.btnGenerarIA.setOnClickListener(CotizacionClickListener(this, 4))
        binding.btnGenerarPDF.setOnClickListener(CotizacionClickListener(this, 9))
        binding.btnAgregarConcepto.setOnClickListener(CotizacionClickListener(this, 10))
        binding.filaCliente.setOnClickListener(CotizacionClickListener(this, 11))
        binding.filaAlcance.setOnClickListener(CotizacionClickListener(this, 12))
        binding.filaVigencia.setOnClickListener(CotizacionClickListener(this, 0))
        binding.btnTotalDesglose.setOnClickListener(CotizacionClickListener(this, 1))
        // The VAT switch needs no handler class; toggling it only recomputes the live total.
        binding.switchIncluirIva.setOnCheckedChangeListener { _, _ -> actualizarTotal() }
        binding.filaIva.setOnClickListener(CotizacionClickListener(this, 2))
        binding.btnDatosFacturacion.setOnClickListener(CotizacionClickListener(this, 3))
        binding.switchIncluirFacturacion.setOnClickListener(CotizacionClickListener(this, 5))
        binding.btnMenuCotizacion.setOnClickListener(CotizacionClickListener(this, 6))
        binding.btnVolverCotizacion.setOnClickListener(CotizacionClickListener(this, 7))
        binding.btnNuevaCotizacion.setOnClickListener(CotizacionClickListener(this, 8))
    }

    /**
     * Bottom sheet for the scope text and execution time. It edits the hidden fields in the
     * layout, which the summaries, the PDF and saving all read.
     */
    fun mostrarDialogoAlcance() {
        if (viewBinding == null) return
        val sheet = BottomSheetBuilder(requireContext())
        sheet.setTitle("Alcance del trabajo")
        sheet.setMessage("En qué consiste, para que quede claro en el PDF. La IA también lo usa para dar precios.")
        val inputAlcance = sheet.addInputField("Ej. 4 cámaras IP y cableado", 600, true)
        // Pre-filled from the layout fields, so cancelling leaves them untouched; only the Save
        // action (code 3) copies the inputs back.
        inputAlcance.setText(binding.etServicioDescripcion.text)
        val inputTiempoEjecucion = sheet.addInputField("Tiempo de ejecución (ej. 3 días hábiles)", 80, false)
        inputTiempoEjecucion.setText(binding.etTiempoEjecucion.text)
        // Adds a 10 dp gap above the second input only.
        aplicarMargenSuperior(inputTiempoEjecucion)
        sheet.addToneButton("Guardar", ButtonTone.CYAN, true, DialogActionLambda(this, inputAlcance, inputTiempoEjecucion, 3))
        sheet.addCancelButton()
        sheet.show()
    }

    /**
     * Saves the current quote into the local list and the cloud copy. Without a client name
     * nothing is saved.
     */
    fun guardarCotizacionActual() {
        val titulo = binding.etClienteNombre.text.toString().trim()
        if (titulo.isEmpty()) return
        // The timestamp is refreshed on every save, so the quote moves to the top of the
        // newest-first list.
        val saved = SavedQuote(
            id = cotizacionId,
            title = titulo,
            date = System.currentTimeMillis(),
            clientAddress = binding.etClienteDireccion.text.toString().trim(),
            clientEmail = binding.etClienteCorreo.text.toString().trim(),
            scope = binding.etServicioDescripcion.text.toString().trim(),
            executionTime = binding.etTiempoEjecucion.text.toString().trim(),
            validity = binding.etVigenciaCotizacion.text.toString().trim(),
            includeBilling = binding.switchIncluirFacturacion.isChecked,
            includeVat = binding.switchIncluirIva.isChecked,
            clientTaxId = clienteRfc,
            clientTaxName = clienteRazonSocial,
            clientTaxRegime = clienteRegimen,
            clientTaxZip = clienteCodigoPostal,
            clientCfdiUse = clienteUsoCfdi,
            items = conceptos.filter { it.name.isNotBlank() }
                .mapTo(ArrayList()) { ConceptoGuardado(it.name, it.sheet, it.note, it.quantity, it.productPrice, it.installPrice, it.serviceOnly) }
        )
        // Upsert by id: an existing entry with `cotizacionId` is replaced in place, otherwise the
        // quote is appended. Quotes loaded without an id get a "legacy_" id from parseCotizacion.
        val lista = cargarCotizacionesGuardadas().toMutableList()
        val idx = lista.indexOfFirst { it.id == cotizacionId }
        if (idx != -1) lista[idx] = saved else lista.add(saved)
        // Rewrites the whole list both locally and in the cloud.
        guardarListaCotizaciones(ArrayList(lista))
    }

    /**
     * Serialises every quote into one JSON array. The Spanish key names must stay in step with
     * parseCotizacion, which reads the same keys with defaults.
     */
    fun guardarListaCotizaciones(lista: ArrayList<SavedQuote>) {
        val array = JSONArray()
        lista.forEach { c ->
            val obj = JSONObject()
                .put("id", c.id)
                .put("titulo", c.title)
                .put("fecha", c.date)
                .put("clienteDireccion", c.clientAddress)
                .put("clienteCorreo", c.clientEmail)
                .put("alcance", c.scope)
                .put("tiempoEjecucion", c.executionTime)
                .put("vigencia", c.validity)
                .put("incluirFacturacion", c.includeBilling)
                .put("incluirIva", c.includeVat)
                .put("clienteFiscalRfc", c.clientTaxId)
                .put("clienteFiscalRazonSocial", c.clientTaxName)
                .put("clienteFiscalRegimen", c.clientTaxRegime)
                .put("clienteFiscalCP", c.clientTaxZip)
                .put("clienteFiscalUsoCfdi", c.clientCfdiUse)
            // Item fields are stored as their raw strings (quantity and prices included), exactly
            // as typed or filled in.
            val conceptosArr = JSONArray()
            c.items.forEach { p ->
                conceptosArr.put(
                    JSONObject()
                        .put("nombre", p.nombre)
                        .put("ficha", p.ficha)
                        .put("nota", p.nota)
                        .put("cantidad", p.cantidad)
                        .put("precioProd", p.precioProd)
                        .put("precioInst", p.precioInst)
                        .put("esSoloServicio", p.esSoloServicio)
                )
            }
            obj.put("conceptos", conceptosArr)
            array.put(obj)
        }
        // The ktx `edit` block applies asynchronously. Both this copy and the cloud one hold the
        // full array as a single string.
        AppUtils.getSharedPreferences(requireContext(), "Cotizaciones").edit { putString("cotizaciones_json", array.toString()) }
        // Copia en la nube del usuario con sesión
        userQuotesRef()?.child("data")?.setValue(array.toString())
    }

    /**
     * Draws a Letter-size PDF (612×792 points) in this order: accent strip, header, issuer block,
     * folio/date/validity, client, scope, execution time, item table, totals, terms, page footer.
     * Cursor, canvas, page and page number sit in Ref holders so saltoPaginaPdf can swap to a new
     * page mid-loop. The file goes under filesDir/cotizaciones and the File is returned.
     */
    fun generarPdf(
        titulo: String,
        clienteDireccion: String,
        clienteCorreo: String,
        alcance: String,
        tiempoEjecucion: String,
        vigencia: String,
        items: ArrayList<PdfLine>,
        datosFacturacion: InvoiceData,
        incluirFacturacion: Boolean,
        datosCliente: EvidenceData,
        incluirIva: Boolean
    ): File {
        // Issuer (technician) fiscal data comes from `datosFacturacion`, and the client's from
        // `datosCliente`.
        val fiscalCfdiUsoCfdi = datosFacturacion.usoCfdi
        val fiscalCp = datosFacturacion.codigoPostal
        val fiscalRegimen = datosFacturacion.regimenFiscal
        val fiscalRazonSocial = datosFacturacion.razonSocial
        val fiscalContraparteRazonSocial = datosCliente.razonSocial
        // Shared vertical cursor in points. saltoPaginaPdf resets it to 45 when it opens a page.
        var cursorY = Ref.FloatRef()
        val document = PdfDocument()
        // Holds the canvas of the page currently being drawn. After any saltoPaginaPdf call it may
        // point to a new page, so drawing always goes through `n.element`.
        var n = Ref.ObjectRef<Canvas>()
        val pageWidth = 612
        val pageHeight = 792
        // The first page is number 1; later pages are built in saltoPaginaPdf with the updated
        // folio.
        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
        var bb = Ref.ObjectRef<PdfDocument.PageInfo>()
        bb.element = pageInfo
        var pageClone = Ref.ObjectRef<PdfDocument.Page>()
        val startPage = document.startPage(pageInfo)
        pageClone.element = startPage
        n.element = startPage.canvas
        // Page counter printed in each footer and bumped on every page break.
        val baseFolio = 1
        var folio = Ref.IntRef()
        folio.element = baseFolio
        val accentColor = Color.parseColor("#0E7490")
        val darkSlate = Color.parseColor("#1E293B")
        val lightText = Color.parseColor("#64748B")
        val mutedText = Color.parseColor("#CBD5E1")
        val tableHeader = Color.parseColor("#F8FAFC")
        val totalBg = Color.parseColor("#E0F2FE")

        val paintTitulo = Paint().apply { color = accentColor; textSize = 16f; isFakeBoldText = true; isAntiAlias = true }
        val paintSub = Paint().apply { color = lightText; textSize = 10f; isAntiAlias = true }
        val paintLabelBold = Paint().apply { color = darkSlate; textSize = 11f; isFakeBoldText = true; isAntiAlias = true }
        val paintBody = Paint().apply { color = darkSlate; textSize = 10f; isAntiAlias = true }
        val paintBodyLight = Paint().apply { color = lightText; textSize = 8.5f; isAntiAlias = true }
        val paintTableLabel = Paint().apply { color = lightText; textSize = 10.5f; isAntiAlias = true }
        val paintTableValBold = Paint().apply { color = darkSlate; textSize = 10.5f; isFakeBoldText = true; isAntiAlias = true }
        val paintTotalLabel = Paint().apply { color = darkSlate; textSize = 12f; isFakeBoldText = true; isAntiAlias = true }
        val paintTotalVal = Paint().apply { color = accentColor; textSize = 16f; isFakeBoldText = true; isAntiAlias = true }
        val paintLine = Paint().apply { color = mutedText; strokeWidth = 1f }
        val paintTableHeader = Paint().apply { color = darkSlate; textSize = 10f; isFakeBoldText = true; isAntiAlias = true }
        val paintDesc = Paint().apply { color = lightText; textSize = 8.5f; isAntiAlias = true }
        val paintDescLabel = Paint().apply { color = lightText; textSize = 9f; isAntiAlias = true }
        val paintFooter = Paint().apply { color = lightText; textSize = 8f; isAntiAlias = true; textAlign = Paint.Align.CENTER }
        val paintAccent = Paint().apply { color = accentColor }
        val paintLightBg = Paint().apply { color = tableHeader }
        val paintTotalRowBg = Paint().apply { color = totalBg }

        // 5-point accent strip across the top. saltoPaginaPdf repeats it on each new page.
        n.element.drawRect(0f, 0f, 612f, 5f, paintAccent)

        AppUtils.drawHeader(requireContext(), n.element)
        // Baseline of the title line. The logo is placed relative to it.
        cursorY.element = 50f
        val pdfLogoSize = 46f
        var textoX = 40f            // Sin logo, el texto va pegado al margen izquierdo

        if (logoBitmap != null) {
            val destinoLogo = RectF(40f, cursorY.element - 8f, 40f + pdfLogoSize, cursorY.element - 8f + pdfLogoSize)
            n.element.drawBitmap(logoBitmap!!, null, destinoLogo, null)
            textoX = 100f
        }

        val textoEmpresaX = textoX

        // Title fallback: custom quote title, then technician name, then a fixed heading.
        val titleText = if (tituloCotizacion.isNotEmpty()) tituloCotizacion else if (tecnicoNombre.isNotEmpty()) tecnicoNombre else "Cotización de Servicios"

        n.element.drawText(titleText, textoEmpresaX, cursorY.element + 6f, paintTitulo)
        cursorY.element += 20f
        // Each optional header line advances 13 points; empty values add no space.
        if (tecnicoNombre.isNotEmpty()) { n.element.drawText("Técnico: $tecnicoNombre", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
        if (tecnicoTelefono.isNotEmpty()) { n.element.drawText("Tel: $tecnicoTelefono", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
        if (tecnicoCorreo.isNotEmpty()) { n.element.drawText("Correo: $tecnicoCorreo", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
        // The issuer RFC line is printed whenever billing is included, even if the RFC is empty.
        // The remaining fiscal lines appear only when filled.
        if (incluirFacturacion) {
            n.element.drawText("RFC: ${datosFacturacion.rfc}", textoEmpresaX, cursorY.element, paintSub)
            cursorY.element += 13f
            if (fiscalRazonSocial.isNotEmpty()) { n.element.drawText("Razón Social: $fiscalRazonSocial", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
            if (fiscalRegimen.isNotEmpty()) { n.element.drawText("Régimen Fiscal: $fiscalRegimen", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
            if (fiscalCp.isNotEmpty()) { n.element.drawText("C.P. Fiscal: $fiscalCp", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
            if (fiscalCfdiUsoCfdi.isNotEmpty()) { n.element.drawText("Uso de CFDI: $fiscalCfdiUsoCfdi", textoEmpresaX, cursorY.element, paintSub); cursorY.element += 13f }
        }

        // Folio y vigencia
        val cfdi = "COT-" + SimpleDateFormat("yyMMdd-HHmm", Locale("es", "MX")).format(Date())
        // Example: "2 semanas" gives 14, "15 días naturales" gives 15, and text without a number
        // gives null, which leaves out the "Válida hasta" line.
        val matchVigencia = parseDiasVigencia(vigencia)
        // Adds the days to today. Calendar.add rolls over month and year ends.
        val validaHasta = if (matchVigencia != null) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, matchVigencia)
            SimpleDateFormat("dd/MM/yyyy", Locale("es", "MX")).format(cal.time)
        } else null

        // Keeps the divider below the logo and a short header. A header that ended at 70 puts the
        // line at 116, and one that ended at 130 puts it at 150.
        cursorY.element = kotlin.math.max(cursorY.element, 96f) + 20f
        // Lines run from margin to margin: x 40 to 572.
        n.element.drawLine(40f, cursorY.element, 612f - 40f, cursorY.element, paintLine)

        // The 40-point gap leaves room for the folio and date, drawn 24 and 12 points above this
        // baseline on the right.
        cursorY.element += 40f

        val fecha = SimpleDateFormat("dd/MM/yyyy", Locale("es", "MX")).format(Date())
        n.element.drawText("COTIZACIÓN PARA:", 40f, cursorY.element, paintLabelBold)
        paintSub.textAlign = Paint.Align.RIGHT
        n.element.drawText("Folio: $cfdi", 612f - 40f, cursorY.element - 24f, paintSub)
        n.element.drawText("Fecha: $fecha", 612f - 40f, cursorY.element - 12f, paintSub)
        if (validaHasta != null) {
            n.element.drawText("Válida hasta: $validaHasta", 612f - 40f, cursorY.element, paintSub)
        }
        paintSub.textAlign = Paint.Align.LEFT

        cursorY.element += 16f
        // The `titulo` argument is the client name, printed under "COTIZACIÓN PARA:".
        n.element.drawText(titulo, 40f, cursorY.element, paintBody)
        cursorY.element += 14f
        if (clienteDireccion.isNotEmpty()) { n.element.drawText(clienteDireccion, 40f, cursorY.element, paintBodyLight); cursorY.element += 12f }
        if (clienteCorreo.isNotEmpty()) { n.element.drawText(clienteCorreo, 40f, cursorY.element, paintBodyLight); cursorY.element += 12f }
        // The client's fiscal lines appear only when the client RFC is set; without it, name,
        // regime, ZIP and CFDI use are left out.
        if (datosCliente.rfc.isNotEmpty()) {
            n.element.drawText("RFC: ${datosCliente.rfc}", 40f, cursorY.element, paintBodyLight)
            cursorY.element += 12f
            if (fiscalContraparteRazonSocial.isNotEmpty()) {
                n.element.drawText("Razón Social: $fiscalContraparteRazonSocial", 40f, cursorY.element, paintBodyLight)
                cursorY.element += 12f
            }
            if (datosCliente.regimenFiscal.isNotEmpty()) {
                n.element.drawText("Régimen Fiscal: ${datosCliente.regimenFiscal}", 40f, cursorY.element, paintBodyLight)
                cursorY.element += 12f
            }
            if (datosCliente.codigoPostal.isNotEmpty()) {
                n.element.drawText("C.P. Fiscal: ${datosCliente.codigoPostal}", 40f, cursorY.element, paintBodyLight)
                cursorY.element += 12f
            }
            if (datosCliente.usoCfdi.isNotEmpty()) {
                n.element.drawText("Uso de CFDI: ${datosCliente.usoCfdi}", 40f, cursorY.element, paintBodyLight)
                cursorY.element += 12f
            }
        }

        // ALCANCE
        cursorY.element += 6f
        // The scope is wrapped to the 532-point content width and each line advances 13 points. It
        // is drawn without page-break checks.
        if (alcance.isNotEmpty()) {
            n.element.drawText("ALCANCE DEL TRABAJO:", 40f, cursorY.element, paintLabelBold)
            cursorY.element += 15f
            val cajaAlcanceW = 612f - 2 * 40f
            val lineas = ajustarTexto(cajaAlcanceW, paintBody, alcance)
            for (texto in lineas) {
                n.element.drawText(texto, 40f, cursorY.element, paintBody)
                cursorY.element += 13f
            }
            cursorY.element += 6f
        }

        // TIEMPO DE EJECUCIÓN
        if (tiempoEjecucion.isNotEmpty()) {
            // The execution time is drawn as one line, without wrapping.
            n.element.drawText("TIEMPO DE EJECUCIÓN ESTIMADO:", 40f, cursorY.element, paintLabelBold)
            cursorY.element += 15f
            n.element.drawText(tiempoEjecucion, 40f, cursorY.element, paintBody)
            cursorY.element += 15f
        }

        // TABLA ENCABEZADOS
        n.element.drawLine(40f, cursorY.element, 612f - 40f, cursorY.element, paintLine)
        // Column headings are right-aligned at x 392 (quantity), 472 (unit price) and 572
        // (subtotal). The price lines in the loop use the same x positions.
        cursorY.element += 20f
        n.element.drawText("DESCRIPCIÓN", 40f, cursorY.element, paintLabelBold)
        paintLabelBold.textAlign = Paint.Align.RIGHT
        n.element.drawText("CANT.", 612f - 40f - 180f, cursorY.element, paintLabelBold)
        n.element.drawText("P. UNIT", 612f - 40f - 100f, cursorY.element, paintLabelBold)
        n.element.drawText("SUBTOTAL", 612f - 40f, cursorY.element, paintLabelBold)
        // Reset because `paintLabelBold` is drawn left-aligned again in later sections.
        paintLabelBold.textAlign = Paint.Align.LEFT

        cursorY.element += 8f
        n.element.drawLine(40f, cursorY.element, 612f - 40f, cursorY.element, paintLine)
        cursorY.element += 16f

        // LOOP ITEMS (subtotalPdfInst acumula materiales, subtotalPdfTot mano de obra)
        var subtotalPdfInst = 0.0
        // Both sums are the pre-VAT figures used for the totals block and the final amount.
        var subtotalPdfTot = 0.0

        // Each item reserves its full height before drawing, so one row never splits across pages.
        for ((index, item) in items.withIndex()) {
            val pNombre = item.name
            val pPrecioProd = item.unitProductPrice
            val pEsSoloServicio = item.serviceOnly
            val prodInst = item.unitInstallPrice
            val pCantidad = item.quantity

            // Service-only items add nothing to materials even if a product price is stored,
            // matching calcularCostoConcepto.
            val subTotalInst = prodInst * pCantidad
            val subTotalProd = if (pEsSoloServicio) 0.0 else pPrecioProd * pCantidad
            subtotalPdfInst += subTotalProd
            subtotalPdfTot += subTotalInst

            // The detail text is indented 10 points, and its wrap width is 512 points.
            val detalleWidth = 612f - 2 * 40f - 20f
            val tFicha = if (item.sheet.isNotEmpty()) ajustarTexto(detalleWidth, paintDesc, "Especificaciones: ${item.sheet}") else emptyList()
            val tNota = if (item.note.isNotEmpty()) ajustarTexto(detalleWidth, paintDesc, "Nota: ${item.note}") else emptyList()
            // 11 points per wrapped sheet or note line plus 12 for the name line.
            val notaAltura = tFicha.size * 11f + 12f + tNota.size * 11f
            val filaHeight = if (pEsSoloServicio) 16f.let { notaAltura + it } else notaAltura + 15f + 14f // altura base

            // The extra 20 points cover the separator and spacing after the row.
            saltoPaginaPdf(cursorY, n, folio, paintFooter, document, pageClone, bb, paintAccent, this, filaHeight + 20f)

            // Fondo alterno en las filas impares
            if (index % 2 == 1) {
                 // Rows at odd indexes (2nd, 4th, …) get a light band covering the row height,
                 // starting 10 points above the name baseline.
                 n.element.drawRect(34f, cursorY.element - 10f, 612f - 40f + 6f, cursorY.element - 10f + filaHeight + 8f, paintLightBg)
            }

            // The quantity uses formatCantidad, so 2.0 prints as "x2" and 2.5 as "x2.5".
            n.element.drawText("${pNombre} (x${formatCantidad(pCantidad)})", 40f, cursorY.element, paintBody)
            cursorY.element += 12f

            for (fLinea in tFicha) {
                n.element.drawText(fLinea, 50f, cursorY.element, paintDesc)
                cursorY.element += 11f
            }
            for (nLinea in tNota) {
                n.element.drawText(nLinea, 50f, cursorY.element, paintDesc)
                cursorY.element += 11f
            }

            // Marks unit prices as per metre when the item name mentions metres, for example
            // "Cable UTP 30 metros".
            val modoTexto = if (parseMetros(item.name) != null) " (precio por metro)" else ""
            // Service-only items show one price line (labour); others show a material line and a
            // labour line, each with its own quantity, unit and line total.
            if (pEsSoloServicio) {
                n.element.drawText("Servicio$modoTexto", 50f, cursorY.element, paintDesc)
                paintDesc.textAlign = Paint.Align.RIGHT
                n.element.drawText(formatCantidad(pCantidad), 612f - 40f - 180f, cursorY.element, paintDesc)
                n.element.drawText("$${formatMoneda(prodInst)}", 612f - 40f - 100f, cursorY.element, paintDesc)
                n.element.drawText("$${formatMoneda(prodInst * pCantidad)}", 612f - 40f, cursorY.element, paintDesc)
                paintDesc.textAlign = Paint.Align.LEFT
                cursorY.element += 16f
            } else {
                n.element.drawText("Material$modoTexto", 50f, cursorY.element, paintDesc)
                paintDesc.textAlign = Paint.Align.RIGHT
                n.element.drawText(formatCantidad(pCantidad), 612f - 40f - 180f, cursorY.element, paintDesc)
                n.element.drawText("$${formatMoneda(pPrecioProd)}", 612f - 40f - 100f, cursorY.element, paintDesc)
                n.element.drawText("$${formatMoneda(pPrecioProd * pCantidad)}", 612f - 40f, cursorY.element, paintDesc)
                paintDesc.textAlign = Paint.Align.LEFT
                cursorY.element += 13f

                n.element.drawText("Mano de obra$modoTexto", 50f, cursorY.element, paintDesc)
                paintDesc.textAlign = Paint.Align.RIGHT
                n.element.drawText(formatCantidad(pCantidad), 612f - 40f - 180f, cursorY.element, paintDesc)
                n.element.drawText("$${formatMoneda(prodInst)}", 612f - 40f - 100f, cursorY.element, paintDesc)
                n.element.drawText("$${formatMoneda(prodInst * pCantidad)}", 612f - 40f, cursorY.element, paintDesc)
                paintDesc.textAlign = Paint.Align.LEFT
                cursorY.element += 16f
            }
            // A new Paint is made for each row to draw the faint separator.
            val lineSub = Paint().apply { color = Color.parseColor("#EEF1F5"); strokeWidth = 1f }
            n.element.drawLine(40f, cursorY.element, 612f - 40f, cursorY.element, lineSub)
            cursorY.element += 14f
        }

        // Example: materials 1,000 and labour 500 give 1,500; with VAT that is 1,500 + 240 =
        // 1,740.
        val totalCotMXN = subtotalPdfTot + subtotalPdfInst + if (incluirIva) (subtotalPdfTot + subtotalPdfInst) * ivaRate else 0.0

        // TOTALES
        saltoPaginaPdf(cursorY, n, folio, paintFooter, document, pageClone, bb, paintAccent, this, 150f)
        // The 150-point reservation just before this keeps the whole totals block on one page.
        cursorY.element += 10f
        // Labels start at x 342 and values are right-aligned at 572.
        val offsetLbl = 612f - 40f - 150f - 40f

        n.element.drawText("Total materiales:", offsetLbl, cursorY.element, paintTableLabel)
        paintTableValBold.textAlign = Paint.Align.RIGHT
        n.element.drawText("$${formatMoneda(subtotalPdfInst)}", 612f - 40f, cursorY.element, paintTableValBold)
        cursorY.element += 16f

        n.element.drawText("Total mano de obra / servicio:", offsetLbl, cursorY.element, paintTableLabel)
        n.element.drawText("$${formatMoneda(subtotalPdfTot)}", 612f - 40f, cursorY.element, paintTableValBold)
        cursorY.element += 16f

        if (incluirIva) {
            n.element.drawText("Subtotal:", offsetLbl, cursorY.element, paintTableLabel)
            n.element.drawText("$${formatMoneda(subtotalPdfInst + subtotalPdfTot)}", 612f - 40f, cursorY.element, paintTableValBold)
            cursorY.element += 16f
            // The label is fixed at "16%" while the amount uses `ivaRate`, so both have to change
            // together.
            n.element.drawText("IVA (16%):", offsetLbl, cursorY.element, paintTableLabel)
            n.element.drawText("$${formatMoneda((subtotalPdfInst + subtotalPdfTot) * ivaRate)}", 612f - 40f, cursorY.element, paintTableValBold)
            cursorY.element += 16f
        }
        paintTableValBold.textAlign = Paint.Align.LEFT

        cursorY.element += 12f
        // The short rule spans only the totals column, from 342 to 572.
        n.element.drawLine(offsetLbl, cursorY.element, 612f - 40f, cursorY.element, paintLine)
        cursorY.element += 28f

        // Light band behind the grand total, slightly wider than the margins (32 to 580).
        n.element.drawRect(32f, cursorY.element - 18f, 612f - 40f + 8f, cursorY.element + 8f, paintTotalRowBg)
        n.element.drawText("TOTAL A PAGAR:", 40f, cursorY.element, paintTotalLabel)
        paintTotalVal.textAlign = Paint.Align.RIGHT
        n.element.drawText("$${formatMoneda(totalCotMXN)} MXN", 612f - 40f, cursorY.element, paintTotalVal)
        paintTotalVal.textAlign = Paint.Align.LEFT
        cursorY.element += 16f
        n.element.drawText(if (incluirIva) "Moneda: Peso Mexicano (MXN) · Precio incluye IVA" else "Moneda: Peso Mexicano (MXN) · Precio sin IVA", 40f, cursorY.element, paintDescLabel)

        // SECCIÓN TÉRMINOS Y CONDICIONES DINÁMICA
        cursorY.element += 30f
        // Reserves 140 points so the heading does not end up alone at the bottom of a page.
        saltoPaginaPdf(cursorY, n, folio, paintFooter, document, pageClone, bb, paintAccent, this, 140f)
        n.element.drawText("TÉRMINOS Y CONDICIONES", 40f, cursorY.element, paintTableHeader)
        cursorY.element += 16f
        // `all` is true for an empty list, so a quote with no items gets the service-only wording.
        val esSoloServicio = items.all { it.serviceOnly }

        val condiciones = listOf(
            if (esSoloServicio) "• Los precios incluyen la mano de obra y/o servicio técnico especializado."
            else "• Los precios incluyen materiales y mano de obra técnica especializada, o el servicio completo cuando aplique.",
            "• Instalación estándar a altura máxima de 3 metros. Alturas mayores requieren equipo especial no incluido.",
            if (esSoloServicio) "• Garantía de 30 días en la mano de obra/servicio realizado."
            else "• Garantía de 1 año en equipos por defecto de fábrica y 30 días en mano de obra/servicio.",
            "• Vigencia de la cotización: $vigencia.",
            "• No se incluye obra civil, ranurado ni resanado a menos que se especifique.",
            if (esSoloServicio) "• Condiciones de pago: 50% anticipo y 50% al finalizar satisfactoriamente."
            else "• Condiciones de pago: 60% anticipo para materiales y 40% al finalizar satisfactoriamente."
        )

        // Each condition reserves 24 points (about two lines) before it is wrapped and drawn.
        for (c in condiciones) {
            saltoPaginaPdf(cursorY, n, folio, paintFooter, document, pageClone, bb, paintAccent, this, 24f)
            for (lineaTexto in ajustarTexto(612f - 2 * 40f, paintDesc, c)) {
                n.element.drawText(lineaTexto, 40f, cursorY.element, paintDesc)
                cursorY.element += 12f
            }
            cursorY.element += 2f
        }

        // FOOTER PDF
        n.element.drawText("Página ${folio.element}", 612f / 2f, 792 - 25f, paintFooter)

        // The last page still has to be finished here; saltoPaginaPdf only finishes pages it
        // replaces.
        document.finishPage(pageClone.element)
        // Spaces and slashes in the client name become "_", and the timestamp keeps each file name distinct.
        val nombreArchivo = "Cotizacion_${titulo.replace(" ", "_").replace("/", "_")}_${System.currentTimeMillis()}.pdf"
        // The directory lives in app-private storage and is created on first use.
        val directorio = File(requireContext().filesDir, "cotizaciones")
        if (!directorio.exists()) directorio.mkdirs()
        val archivo = File(directorio, nombreArchivo)
        // `use` closes the stream even if writeTo throws. The document is closed only after a
        // successful write.
        FileOutputStream(archivo).use { document.writeTo(it) }
        document.close()
        return archivo
    }

    /*
     * DIÁLOGOS Y FORMULARIOS (CONCEPTOS, ALCANCE, CLIENTE)
     */
    fun mostrarDialogoCliente() {
        // Client sheet: name (capitalised words), optional address and email, a Save action, and a
        // link to the client's fiscal data.
        if (viewBinding == null) return
        val sheet = BottomSheetBuilder(requireContext())
        sheet.setTitle("Cliente")
        val inputNombre = sheet.addInputField("Nombre del cliente o empresa", 120, false)
        // Capitalises the first letter of each word in the client name field.
        inputNombre.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        inputNombre.setText(binding.etClienteNombre.text)
        val inputDireccion = sheet.addInputField("Dirección (opcional)", 200, false)
        inputDireccion.setText(binding.etClienteDireccion.text)
        aplicarMargenSuperior(inputDireccion)
        val inputCorreo = sheet.addInputField("Correo (opcional)", 120, false)
        inputCorreo.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        inputCorreo.setText(binding.etClienteCorreo.text)
        aplicarMargenSuperior(inputCorreo)
        // The Save action (code 0) gets the three inputs and writes them back to the layout
        // fields.
        sheet.addToneButton("Guardar", ButtonTone.CYAN, true, ClienteGuardarAction(this, inputNombre, inputDireccion, inputCorreo, 0))
        // The label gets a check mark when the client RFC is already set.
        sheet.addToneButton(
            if (clienteRfc.isNotEmpty()) "Datos fiscales del cliente ✓" else "Datos fiscales del cliente (opcional)",
            ButtonTone.GRIS,
            false,
            ClienteFiscalAction(this, 17)
        )
        sheet.addCancelButton()
        sheet.show()
    }

    /*
     * Abre la hoja para agregar o editar un concepto.
     * - i fuera de rango → hoja de "nuevo concepto".
     * - i en rango       → edita ese concepto.
     */
    fun mostrarHojaConcepto(i: Int) {
        // Adds a new concept or edits an existing one in a bottom sheet.
        if (viewBinding == null) return
        // getOrNull returns null for negative or out-of-range indexes, so callers pass any such
        // value (for example -1) to open an empty "new concept" sheet.
        val editando = conceptos.getOrNull(i)
        val esNuevo = editando == null
        val bottom = BottomSheetBuilder(requireContext())
        val ln = HojaConceptoCotizacionBinding.inflate(layoutInflater)
        val contenedorDetalles = ln.contenedorDetalles
        val inputCantidad = ln.etConceptoCantidad
        val inputFichaTecnica = ln.etConceptoFicha
        val inputManoObra = ln.etConceptoManoObra
        val inputMaterial = ln.etConceptoMaterial
        val inputNombre = ln.etConceptoNombre
        val inputNotas = ln.etConceptoNotas
        // One mutable flag is shared by the mode toggles, the text watchers, refrescarHoja and the
        // save action, so they all see the same mode.
        val modoServicio = Ref.BooleanRef()
        val modoInicial = editando?.serviceOnly ?: false
        modoServicio.element = modoInicial
        inputNombre.setText(editando?.name ?: "")
        // Por defecto 1 (se cobra una vez); así el costo se muestra como precio normal.
        inputCantidad.setText(editando?.quantity?.takeIf { it.isNotBlank() } ?: "1")
        // A stored "0" material price (written for service-only items) is shown as an empty field
        // instead of 0.
        inputMaterial.setText(editando?.productPrice?.takeIf { it != "0" } ?: "")
        inputManoObra.setText(editando?.installPrice ?: "")
        inputFichaTecnica.setText(editando?.sheet ?: "")
        inputNotas.setText(editando?.note ?: "")
        // The optional details section opens only when the concept already has a sheet or a note.
        if (!editando?.sheet.isNullOrBlank() || !editando?.note.isNullOrBlank())
            contenedorDetalles.visibility = View.VISIBLE
        val colorAcento = ContextCompat.getColor(requireContext(), R.color.cotiz_texto_acento)
        val colorTenue = ContextCompat.getColor(requireContext(), R.color.dwg_texto_tenue)
        // The two segment buttons share a listener class; the last argument (0 or 1) picks which
        // mode the button sets.
        ln.segServicioEquipo.setOnClickListener(ServiceToggleClickListener(modoServicio, ln, colorAcento, colorTenue, this, 0))
        ln.segSoloServicio.setOnClickListener(ServiceToggleClickListener(modoServicio, ln, colorAcento, colorTenue, this, 1))
        // Minus and plus quantity buttons, told apart by codes 0 and 1.
        ln.btnMenosCantidad.setOnClickListener(ControlCantidadClickListener(ln, this, 0))
        ln.btnMasCantidad.setOnClickListener(ControlCantidadClickListener(ln, this, 1))
        // Only name, quantity, material and labour affect labels and the live subtotal, so only
        // they get watchers; the sheet and notes do not.
        for (campo in listOf(inputNombre, inputCantidad, inputMaterial, inputManoObra)) {
            campo.addTextChangedListener(QuotationTextWatcher(ln, modoServicio, colorAcento, colorTenue, this))
        }
        // The "more details" link uses the one-argument form of the same listener class.
        ln.tvMasDetalles.setOnClickListener(ControlCantidadClickListener(ln))
        // Run once before showing, so labels and subtotal match the loaded concept and mode.
        refrescarHoja(ln, modoServicio, colorAcento, colorTenue, this)
        bottom.setTitle(if (esNuevo) "Nuevo concepto" else "Editar concepto")
        bottom.buildDrawer(ln.root)
        // The save action gets `editando` (null when new) and the shared mode flag; it decides
        // whether to add or replace.
        bottom.addToneButton(if (esNuevo) "Agregar concepto" else "Guardar cambios", ButtonTone.CYAN, false, ObbevoActionHandler(ln, this, bottom, editando, modoServicio, 1))
        if (editando != null) {
            // Delete is offered only when editing an existing concept.
            bottom.addToneButton("Eliminar concepto", ButtonTone.ROJO, true, QuoteItemAction(this, editando, 1))
        }
        bottom.addCancelButton()
        bottom.show()
        // Runs 250 ms after show(), so the name field is focused and the soft keyboard requested
        // once the sheet is already on screen.
        if (esNuevo) inputNombre.postDelayed({
            // Enfoca el nombre y abre el teclado en un concepto nuevo
            inputNombre.requestFocus()
            // getSystemService can return null, hence the safe call before showSoftInput.
            val teclado = inputNombre.context.getSystemService(InputMethodManager::class.java)
            teclado?.showSoftInput(inputNombre, InputMethodManager.SHOW_IMPLICIT)
        }, 250L)
    }

    /*
     * Actualiza los resúmenes de cliente, alcance y vigencia del panel principal.
     */
    fun actualizarResumenes() {
        // Refreshes the three summary rows (client, scope, validity) from the layout fields;
        // returns when the view is gone.
        if (viewBinding == null) return
        val nombre = binding.etClienteNombre.text.toString().trim()
        val direccion = binding.etClienteDireccion.text.toString().trim()
        val correo = binding.etClienteCorreo.text.toString().trim()
        // Example: address and email set plus an RFC give "address · email · con datos fiscales";
        // empty parts are skipped without leaving extra separators.
        val detalle = listOfNotNull(
            direccion.takeIf { it.isNotEmpty() },
            correo.takeIf { it.isNotEmpty() },
            if (clienteRfc.isNotEmpty()) "con datos fiscales" else null
        ).joinToString(" · ")
        // With no name the row shows a prompt in the accent colour; otherwise the name in white.
        binding.tvResumenCliente.text = if (nombre.isEmpty()) "Agregar cliente" else nombre
        binding.tvResumenCliente.setTextColor(
            if (nombre.isEmpty()) ContextCompat.getColor(requireContext(), R.color.cotiz_texto_acento) else Color.WHITE
        )
        // The missing-name message takes priority; after that, an empty detail shows "Sin
        // dirección ni correo".
        binding.tvResumenClienteDetalle.text = when {
            nombre.isEmpty() -> "¿A quién le vas a cotizar? (obligatorio para el PDF)"
            detalle.isEmpty() -> "Sin dirección ni correo"
            else -> detalle
        }
        val alcance = binding.etServicioDescripcion.text.toString().trim()
        val tiempo = binding.etTiempoEjecucion.text.toString().trim()
        // Only the first line of the scope is shown. A blank first line falls back to the prompt,
        // though the colour check below looks at the whole text.
        binding.tvResumenAlcance.text =
            alcance.lineSequence().firstOrNull()?.takeIf { it.isNotBlank() } ?: "Describe qué vas a hacer"
        binding.tvResumenAlcance.setTextColor(
            if (alcance.isEmpty()) ContextCompat.getColor(requireContext(), R.color.cotiz_texto_acento) else Color.WHITE
        )
        binding.tvResumenAlcanceDetalle.text = if (tiempo.isNotEmpty()) "Ejecución: $tiempo" else "Sin tiempo de ejecución"
        val vigencia = binding.etVigenciaCotizacion.text.toString().trim()
        // An empty validity is shown as the 15-day default.
        binding.tvResumenVigencia.text = "Vigencia: " + (if (vigencia.isEmpty()) "15 días naturales" else vigencia)
        // Empty text is parsed as "15". "1 mes" gives 30 days, and text without any number gives
        // null and the "no expiry" message.
        val dias = parseDiasVigencia(if (vigencia.isEmpty()) "15" else vigencia)
        binding.tvResumenVigenciaDetalle.text = if (dias != null) {
            val cal = Calendar.getInstance()
            // Adds the days to today; "d 'de' MMMM" prints, for example, "5 de marzo".
            cal.add(Calendar.DAY_OF_YEAR, dias)
            "Válida hasta el " + SimpleDateFormat("d 'de' MMMM", Locale("es", "MX")).format(cal.time)
        } else {
            "Sin fecha de vencimiento en el PDF"
        }
    }

    // The client sheets and the saved-quote loader refresh the client row through this name.
    fun actualizarResumenCliente() = actualizarResumenes()

    /**
     * Recalculates the live total from `conceptos` and the VAT switch.
     */
    fun actualizarTotal() {
        if (viewBinding == null) return
        // Sum of unit cost × quantity. Example: two concepts of 1,400 × 2 and 500 × 1 give 3,300.
        val subtotal = conceptos.sumOf { concepto -> calcularCostoConcepto(concepto) * cantidadConcepto(concepto) }
        // With VAT on, 3,300 becomes 3,828.
        val total = if (binding.switchIncluirIva.isChecked) subtotal * (1 + ivaRate) else subtotal
        binding.tvTotalGeneralVivo.text = "$${formatMoneda(total)}"
    }

    /*
     * Efecto de brillo en el borde de un concepto que recibió precios; el color
     * depende del proveedor (verde para Groq, azul para Gemini, cian para precios locales).
     */
    fun animarBrilloConcepto(vista: View, proveedor: AiProvider) {
        // Adds a temporary coloured border to one row; returns if the view is gone or the drawable
        // is not a GradientDrawable.
        if (viewBinding == null) return
        // mutate() gives this row its own drawable state, so changing its stroke does not affect
        // other users of the same resource.
        val brillo = ContextCompat.getDrawable(requireContext(), R.drawable.bg_concepto_glow_ia)?.mutate() as? GradientDrawable ?: return
        vista.foreground = brillo
        // Stroke width of 1.5 dp in pixels, passed to the update listener with the drawable.
        val grosor = (resources.displayMetrics.density * 1.5f).toInt()
        val (colorInicio, colorFin) = when (proveedor) {
            AiProvider.GROQ -> Pair(Color.parseColor("#4CAF50"), Color.parseColor("#81C784"))
            AiProvider.GEMINI -> Pair(Color.parseColor("#4285F4"), Color.parseColor("#9B72F3"))
            AiProvider.LOCAL -> Pair(Color.parseColor("#00BCD4"), Color.parseColor("#4DD0E1"))
        }
        // The colour goes start → end → start over 2 s. repeatCount 2 means three runs in all,
        // about 6 s.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorInicio, colorFin, colorInicio)
        animator.duration = 2000L
        animator.repeatCount = 2
        animator.addUpdateListener(StrokeAnimatorListener(brillo, grosor))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clears the foreground only if it is still this glow, so a newer glow already
                // placed on the view is not removed.
                if (vista.foreground === brillo) vista.foreground = null
            }
        })
        animator.start()
    }

    /*
     * Rellena los conceptos indicados con precios de referencia locales cuando su
     * nombre contiene una palabra conocida; solo llena los campos vacíos.
     */
    fun aplicarPreciosLocales(posiciones: ArrayList<Int>) {
        // Fills the listed positions from a fixed table of three keywords, keeping any value the
        // user already entered, then redraws and animates the changed rows in the local colour.
        if (viewBinding == null) return
        // Values are material, labour, note and sheet. Only these three keywords have reference
        // prices.
        val preciosBase = mapOf(
            "camara" to ItemData(950.0, 450.0, "Instalación a 3m máx.", "1080p, Visión Nocturna 20m, IP67"),
            "cable" to ItemData(18.0, 12.0, "Precio por metro lineal.", "Cat6, 100% Cobre, Exterior"),
            "disco" to ItemData(1300.0, 150.0, "Instalación en DVR.", "1TB, Especial para vigilancia 24/7")
        )
        val actualizados = ArrayList<Int>()
        for (posicion in posiciones) {
            // Positions outside the list are skipped.
            val concepto = conceptos.getOrNull(posicion) ?: continue
            val nombre = concepto.name.lowercase(Locale.ROOT)
            // Whole-word match on the lowercased name against the unaccented keys. "camara ip"
            // matches "camara", but "camaras" or "cámara" do not.
            val clave = preciosBase.keys.firstOrNull {
                Regex("\\b" + Regex.escape(it) + "\\b").containsMatchIn(nombre)
            }
            if (clave != null) {
                val base = preciosBase.getValue(clave)
                // Reference prices are stored as whole-number strings: 950.0 becomes "950".
                val material = concepto.productPrice.ifEmpty { base.precioMaterial.toInt().toString() }
                val manoObra = concepto.installPrice.ifEmpty { base.precioManoObra.toInt().toString() }
                val ficha = concepto.sheet.ifEmpty { base.ficha }
                val nota = concepto.note.ifEmpty { base.nota }
                // copy keeps the name, quantity and service flag; only empty price and text fields
                // are filled.
                conceptos[posicion] = concepto.copy(sheet = ficha, note = nota, productPrice = material, installPrice = manoObra)
                actualizados.add(posicion)
            }
        }
        // The rows are rebuilt first, so the views animated below are the new ones at the same
        // positions.
        renderConceptos()
        for (posicion in actualizados) {
            conceptoViews.getOrNull(posicion)?.let { animarBrilloConcepto(it, AiProvider.LOCAL) }
        }
    }

    /*
     * Pide precios a Groq y, si falla o responde en blanco, a Gemini (respaldo).
     * Devuelve el texto recibido y el proveedor que lo dio.
     */
    suspend fun pedirPreciosIA(prompt: String): Pair<String, AiProvider> {
        // Tries Groq first. Any exception from it is logged and ignored, and a null or blank
        // answer also falls through to Gemini.
        try {
            // consultarGroq throws on a network or JSON-shape problem; the catch below turns that
            // into the Gemini fallback.
            val respuesta = consultarGroq(prompt)
            if (respuesta != null && !respuesta.isBlank()) {
                Log.d("OBBEVO_IA", "Groq (proveedor principal) respondió")
                return Pair(respuesta, AiProvider.GROQ)
            }
        } catch (e: Exception) {
            Log.w(
                "OBBEVO_IA",
                "Groq no respondió, se usa Gemini de respaldo: " + e.javaClass.simpleName + " - " + e.message
            )
        }
        // Gemini errors are not caught here and reach the caller. A null text becomes an empty
        // string, which aplicarRespuestaIA treats as zero rows.
        val texto = geminiModel.generateContent(prompt).text
        return Pair(texto ?: "", AiProvider.GEMINI)
    }

    /*
     * Aplica la respuesta de la IA a los conceptos indicados, en orden.
     * Renglones: nombre | material | mano de obra | nota | ficha técnica (opcional).
     * Guarda los precios en caché local (y en la nube si hay categoría) y devuelve
     * cuántos conceptos se actualizaron.
     */
    fun aplicarRespuestaIA(posiciones: ArrayList<Int>, respuesta: String, proveedor: AiProvider): Int {
        // Returns 0 without touching anything if the view is gone.
        if (viewBinding == null) return 0
        // Backticks (code fences) are removed and only lines containing "|" are kept, so prose
        // around the table is dropped. Row i is applied to posiciones[i].
        val filas = respuesta.replace("`", "").trim().split("\n").filter { it.contains("|") }
        val actualizados = ArrayList<Int>()
        // Extra rows or extra positions beyond the shorter list are ignored.
        val total = min(filas.size, posiciones.size)
        var aplicados = 0
        for (i in 0 until total) {
            val partes = filas[i].split("|").map { it.trim() }
            // A row with fewer than four fields is skipped but still uses up its index, so that
            // position gets nothing and later rows keep their positions.
            if (partes.size >= 4) {
                val nombre = partes[0]
                // Everything but digits and dots is removed: "$1,250 MXN" becomes 1250.0. Text
                // that still does not parse gives 0.0.
                val material = Regex("[^0-9.]").replace(partes[1], "").toDoubleOrNull() ?: 0.0
                val manoObra = Regex("[^0-9.]").replace(partes[2], "").toDoubleOrNull() ?: 0.0
                val nota = partes[3]
                val ficha = if (partes.size >= 5) partes[4] else ""
                val precio = ItemData(material, manoObra, nota, ficha)
                val preferencias = AppUtils.getSharedPreferences(requireContext(), "PreciosIA")
                // The cache key uses the name as the AI returned it, lowercased and trimmed, not
                // the concept's own name.
                val clave = nombre.lowercase(Locale.ROOT).trim()
                // Solo se guardan nombres con al menos dos palabras clave
                if (extraerPalabrasClave(clave).size >= 2) {
                    // Same "material|labour|note|sheet" format that onViewCreated parses back at
                    // startup.
                    val valor = "$material|$manoObra|$nota|$ficha"
                    preferencias.edit().putString(clave, valor).apply()
                    preciosPorConcepto[clave] = precio
                    // The cloud copy is written only once a state has been detected; `cacheUid` is
                    // that state.
                    if (!cacheUid.isBlank()) {
                        // Replaces characters Firebase does not allow in keys (. # $ [ ] /) with
                        // "_".
                        val claveNube = Regex("[.#$\\[\\]/]").replace(nombre.lowercase(Locale.ROOT).trim(), "_")
                        if (extraerPalabrasClave(nombre).size >= 2) {
                            // The state name itself is cleaned again by preciosNubeRef before it
                            // becomes a path.
                            preciosNubeRef(cacheUid).child(claveNube).setValue("$material|$manoObra|$nota|$ficha")
                        }
                    }
                }
                val posicion = posiciones[i]
                val concepto = conceptos.getOrNull(posicion)
                if (concepto != null) {
                    // Service-only concepts keep "0" material. Prices the user already typed are
                    // never overwritten by the AI's.
                    val precioMaterial = if (concepto.serviceOnly) "0"
                    else concepto.productPrice.ifEmpty { material.toInt().toString() }
                    var cantidad = concepto.quantity
                    val metros = parseMetros(concepto.name)
                    // Example: a concept "Cable 20 metros" still at quantity "1" becomes quantity
                    // "20", matching the per-metre price.
                    if (metros != null && cantidad.trim() == "1") {
                        cantidad = metros.toString()
                    }
                    // toInt truncates, so an AI labour price of 12.9 becomes "12".
                    val precioManoObra = concepto.installPrice.ifEmpty { manoObra.toInt().toString() }
                    val notaFinal = concepto.note.ifEmpty { nota }
                    // The sheet is filled only when the concept had none; the note likewise keeps
                    // any existing text.
                    conceptos[posicion] = concepto.copy(
                        sheet = if (concepto.sheet.isEmpty() && ficha.isNotEmpty()) ficha else concepto.sheet,
                        note = notaFinal,
                        quantity = cantidad,
                        productPrice = precioMaterial,
                        installPrice = precioManoObra
                    )
                    actualizados.add(posicion)
                    aplicados++
                }
            }
        }
        renderConceptos()
        for (posicion in actualizados) {
            conceptoViews.getOrNull(posicion)?.let { animarBrilloConcepto(it, proveedor) }
        }
        // Counts only rows applied to existing concepts, not rows that were cached only.
        return aplicados
    }

    /*
     * Envía el prompt al proveedor Groq y devuelve el contenido del primer mensaje.
     */
    suspend fun consultarGroq(prompt: String): String? {
        // The body only carries the prompt; GroqPeticion (code 7) sends it from the IO dispatcher.
        val cuerpo = JSONObject()
        cuerpo.put("prompt", prompt)
        // The result is cast to String, so a non-string result throws ClassCastException, which
        // pedirPreciosIA catches.
        val respuesta = withContext(Dispatchers.IO, GroqPeticion(cuerpo, 7)) as String
        // Expects a chat-completion shape, choices[0].message.content. A missing key throws
        // JSONException, which leads to the Gemini fallback.
        return JSONObject(respuesta).getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
    }

    /**
     * Reads the saved array from preferences. A missing value or an unreadable array gives an
     * empty list.
     */
    fun cargarCotizacionesGuardadas(): List<SavedQuote> {
        val json = AppUtils.getSharedPreferences(requireContext(), "Cotizaciones").getString("cotizaciones_json", null)
        if (json != null) {
            try {
                val arr = JSONArray(json)
                // A malformed entry is skipped on its own, so the other quotes still load.
                return (0 until arr.length()).mapNotNull { runCatching { parseCotizacion(arr.getJSONObject(it)) }.getOrNull() }
            } catch (e: Exception) {
                // Un JSON dañado se trata como lista vacía
            }
        }
        // Reached when nothing has been saved yet or the stored JSON is not an array.
        return emptyList()
    }

    /**
     * The authority must match the FileProvider declared in the manifest (package name +
     * ".fileprovider"), and the file's directory must be one that provider exposes.
     */
    fun compartirPdf(archivo: File) {
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", archivo)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Compartir cotización"))
    }

    /**
     * Asks before deleting; `onConfirmar` runs only when "Eliminar" is pressed, and cancel does
     * nothing.
     */
    fun confirmarEliminarConcepto(onConfirmar: () -> Unit) {
        val sheet = BottomSheetBuilder(requireContext())
        sheet.setTitle("¿Eliminar este concepto?")
        sheet.setMessage("Se va a quitar de la cotización.")
        sheet.addToneButton("Eliminar", ButtonTone.ROJO, true) { onConfirmar() }
        sheet.addCancelButton()
        sheet.show()
    }

    /*
     * Recorta el logo en círculo.
     */
    fun recortarCirculo(bitmap: Bitmap): Bitmap {
        // The output side is the shorter side of the image, for example 300 for a 400×300 logo.
        val size = min(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        // The same rect is used as source and target, so the top-left size×size area of the image
        // is kept.
        val rect = Rect(0, 0, size, size)
        // First paints an opaque disc; SRC_IN then keeps image pixels only where that disc is,
        // leaving the corners transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /*
     * Lee los datos de facturación del técnico guardados en SharedPreferences.
     */
    fun cargarDatosFacturacion(): InvoiceData {
        // Missing keys give empty strings, so every field of the result is non-null.
        val preferencias = AppUtils.getSharedPreferences(requireContext(), "DatosFacturacion")
        return InvoiceData(
            rfc = preferencias.getString("rfc", "").orEmpty(),
            razonSocial = preferencias.getString("razonSocial", "").orEmpty(),
            regimenFiscal = preferencias.getString("regimenFiscal", "").orEmpty(),
            codigoPostal = preferencias.getString("codigoPostal", "").orEmpty(),
            usoCfdi = preferencias.getString("usoCfdi", "").orEmpty(),
            correoFacturacion = preferencias.getString("correoFacturacion", "").orEmpty()
        )
    }

    /**
     * Static helpers used by the fragment, by the concept sheet and by the handler classes that
     * get only a fragment reference.
     */
    companion object {

        /**
         * Unit cost of a concept: material (ignored for service-only) plus labour. Unparseable
         * text counts as 0. Example: "950" and "450" give 1400.0; service-only with "450" gives
         * 450.0.
         */
        @JvmStatic
        fun calcularCostoConcepto(concepto: EditableConcept): Double {
            val material = if (!concepto.serviceOnly) concepto.productPrice.toDoubleOrNull() ?: 0.0 else 0.0
            return material + (concepto.installPrice.toDoubleOrNull() ?: 0.0)
        }

        /*
         * Nodo de la caché de precios en la nube para una categoría.
         */
        @JvmStatic
        fun preciosNubeRef(categoria: String): DatabaseReference {
            // Root of the shared price cache; each child is one state.
            val raiz = FirebaseDatabase.getInstance().getReference("cache_precios_ia")
            // Lowercases and trims the name and replaces key-forbidden characters and spaces with
            // "_". Example: "Nuevo León" becomes "nuevo_león".
            val clave = Regex("[.#$\\[\\]/ ]").replace(categoria.lowercase(Locale.ROOT).trim(), "_")
            return raiz.child(clave)
        }

        /*
         * Nodo de la caché de precios en la nube de un estado ("material|mano de obra|nota|ficha").
         */
        @JvmStatic
        fun preciosPorEstado(estado: String): n8.d_2 = preciosNubeRef(estado) as n8.d_2

        /**
         * Returns null when no user is signed in, so every caller's safe-call chain skips the read
         * or write.
         */
        @JvmStatic
        fun userQuotesRef(): DatabaseReference? {
            val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return null
            return FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("cotizaciones_guardadas")
        }

        /*
         * Lee el concepto que se está editando en la hoja.
         */
        @JvmStatic
        fun leerConceptoDeHoja(hoja: HojaConceptoCotizacionBinding, modoServicio: Ref.BooleanRef): EditableConcept {
            // Reads the sheet's fields into a concept as trimmed strings. In service mode material
            // is forced to "0", and a blank quantity becomes "1".
            val nombre = hoja.etConceptoNombre.text.toString().trim()
            val ficha = hoja.etConceptoFicha.text.toString().trim()
            val notas = hoja.etConceptoNotas.text.toString().trim()
            val cantidad = hoja.etConceptoCantidad.text.toString().trim()
            val material = if (modoServicio.element) "0" else hoja.etConceptoMaterial.text.toString().trim()
            val manoObra = hoja.etConceptoManoObra.text.toString().trim()
            return EditableConcept(nombre, ficha, notas, cantidad.ifEmpty { "1" }, material, manoObra, modoServicio.element)
        }

        /*
         * Actualiza etiquetas, modo y subtotal de la hoja de concepto.
         */
        @JvmStatic
        fun refrescarHoja(
            hoja: HojaConceptoCotizacionBinding,
            modoServicio: Ref.BooleanRef,
            colorActivo: Int,
            colorInactivo: Int,
            fragment: CotizacionFragment
        ) {
            // The active segment gets the highlight background and accent colour; resource 0
            // removes the other segment's background.
            hoja.segServicioEquipo.setBackgroundResource(if (!modoServicio.element) R.drawable.bg_herramienta_activa_dwg else 0)
            hoja.segSoloServicio.setBackgroundResource(if (!modoServicio.element) 0 else R.drawable.bg_herramienta_activa_dwg)
            hoja.segServicioEquipo.setTextColor(if (!modoServicio.element) colorActivo else colorInactivo)
            hoja.segSoloServicio.setTextColor(if (!modoServicio.element) colorInactivo else colorActivo)
            // The material column is hidden in service mode, and calcularCostoConcepto ignores
            // material then.
            hoja.colMaterial.visibility = if (modoServicio.element) View.GONE else View.VISIBLE
            // Labels switch to per-metre wording as soon as the typed name mentions metres.
            val porMetro = parseMetros(hoja.etConceptoNombre.text.toString()) != null
            hoja.tvEtqMaterial.text = if (porMetro) "Material por metro" else "Precio del material"
            hoja.tvEtqManoObra.text = if (porMetro) "Mano de obra por metro" else "Mano de obra"
            hoja.tvEtqFicha.text = if (modoServicio.element) "Qué incluye el servicio" else "Ficha técnica"
            hoja.etConceptoFicha.hint =
                if (modoServicio.element) "Ej. montaje, conexión, configuración y pruebas" else "Especificaciones del material"
            hoja.tvMasDetalles.text =
                if (modoServicio.element) "＋ Más detalles (qué incluye, notas)" else "＋ Más detalles (ficha técnica, notas)"
            hoja.tvCantidadAyuda.text = if (porMetro) "Metros a cobrar" else "Piezas, o veces que se repite"
            // Builds a concept from the current fields so the live subtotal matches what saving
            // would store.
            val concepto = leerConceptoDeHoja(hoja, modoServicio)
            // Example: material 18, labour 12, quantity 30 give "$900.00".
            hoja.tvConceptoSubtotal.text = "$" + formatMoneda(calcularCostoConcepto(concepto) * cantidadConcepto(concepto))
        }

        /*
         * Si la altura pedida no cabe en la página, cierra la actual con su número
         * y abre una nueva con la franja y el encabezado.
         */
        @JvmStatic
        fun saltoPaginaPdf(
            cursorY: Ref.FloatRef,
            canvas: Ref.ObjectRef<Canvas>,
            folio: Ref.IntRef,
            paintFooter: Paint,
            document: PdfDocument,
            page: Ref.ObjectRef<PdfDocument.Page>,
            pageInfo: Ref.ObjectRef<PdfDocument.PageInfo>,
            paintAccent: Paint,
            fragment: CotizacionFragment,
            altura: Float
        ) {
            // 742 leaves 50 points of bottom margin on the 792-point page. Example: cursor 700
            // with 83 requested gives 783 > 742, so a new page is opened.
            if (cursorY.element + altura > 742) {
                // The old page gets its number before it is finished; nothing can be drawn on it
                // afterwards.
                canvas.element.drawText("Página ${folio.element}", 612 / 2f, 792 - 25f, paintFooter)
                document.finishPage(page.element)
                folio.element++
                val info = PdfDocument.PageInfo.Builder(612, 792, folio.element).create()
                // Updated with the new page's info alongside the page and canvas holders.
                pageInfo.element = info
                val nueva = document.startPage(info)
                page.element = nueva
                val lienzo = nueva.canvas
                canvas.element = lienzo
                // Each new page repeats the top strip and header, then drawing restarts at y=45.
                lienzo.drawRect(0f, 0f, 612f, 5f, paintAccent)
                AppUtils.drawHeader(fragment.requireContext(), lienzo)
                cursorY.element = 45f
            }
        }

        /*
         * Parte un texto en renglones que caben en el ancho dado.
         */
        @JvmStatic
        fun ajustarTexto(anchoMaximo: Float, paint: Paint, texto: String): List<String> {
            // Greedy word wrap on single spaces. A single word wider than the limit still gets its
            // own line, and newlines are not treated as breaks.
            if (texto.isEmpty()) return emptyList()
            val lineas = ArrayList<String>()
            var actual = ""
            for (palabra in texto.split(" ")) {
                val prueba = if (actual.isEmpty()) palabra else "$actual $palabra"
                // Example at 100 points wide: if "uno dos" fits but "uno dos tres" does not, "uno
                // dos" is emitted and "tres" starts the next line.
                if (paint.measureText(prueba) > anchoMaximo) {
                    if (actual.isNotEmpty()) lineas.add(actual)
                    actual = palabra
                    continue
                }
                actual = prueba
            }
            if (actual.isNotEmpty()) lineas.add(actual)
            return lineas
        }

        /**
         * Turns one stored JSON object into a SavedQuote. Missing fields default to empty text,
         * false or 0, so older or partial entries still load.
         */
        @JvmStatic
        fun parseCotizacion(obj: JSONObject): SavedQuote {
            val arr = obj.optJSONArray("conceptos") ?: JSONArray()
            val conceptos = (0 until arr.length()).mapTo(ArrayList()) {
                // A non-object entry throws here; cargarCotizacionesGuardadas then skips that
                // whole quote.
                val c = arr.getJSONObject(it)
                ConceptoGuardado(
                    c.optString("nombre", ""),
                    c.optString("ficha", ""),
                    c.optString("nota", ""),
                    c.optString("cantidad", ""),
                    c.optString("precioProd", ""),
                    c.optString("precioInst", ""),
                    c.optBoolean("esSoloServicio", false)
                )
            }
            // Las cotizaciones antiguas no traen id: se arma uno con título y fecha
            val id = obj.optString("id").ifBlank {
                "legacy_" + obj.optString("titulo") + "_" + obj.optLong("fecha")
            }
            // Field keys mirror those written in guardarListaCotizaciones.
            return SavedQuote(
                id = id,
                title = obj.optString("titulo", ""),
                date = obj.optLong("fecha", 0L),
                clientAddress = obj.optString("clienteDireccion", ""),
                clientEmail = obj.optString("clienteCorreo", ""),
                scope = obj.optString("alcance", ""),
                executionTime = obj.optString("tiempoEjecucion", ""),
                validity = obj.optString("vigencia", ""),
                includeBilling = obj.optBoolean("incluirFacturacion", false),
                includeVat = obj.optBoolean("incluirIva", false),
                clientTaxId = obj.optString("clienteFiscalRfc", ""),
                clientTaxName = obj.optString("clienteFiscalRazonSocial", ""),
                clientTaxRegime = obj.optString("clienteFiscalRegimen", ""),
                clientTaxZip = obj.optString("clienteFiscalCP", ""),
                clientCfdiUse = obj.optString("clienteFiscalUsoCfdi", ""),
                items = conceptos
            )
        }

        /*
         * Días de vigencia: "2 semanas" → 14, "1 mes" → 30; sin unidad, el número tal cual.
         */
        @JvmStatic
        fun parseDiasVigencia(texto: String): Int? {
            // Uses the first "number + unit" match, case-insensitive. Without a unit, the whole
            // trimmed text must be an integer, so "15" gives 15 and "quince" gives null.
            val match = Regex("(\\d+)\\s*(día|dia|semana|mes)", RegexOption.IGNORE_CASE).find(texto)
                ?: return texto.trim().toIntOrNull()
            // A number too large for Int gives null.
            val numero = match.groupValues[1].toIntOrNull() ?: return null
            // Any unit starting with "sem" counts as weeks: "3 semanas" gives 21. Months count as
            // 30 days each, and days as-is.
            if (match.groupValues[2].startsWith("sem", ignoreCase = true)) return numero * 7
            return if (match.groupValues[2].startsWith("mes", ignoreCase = true)) numero * 30 else numero
        }

        /*
         * Metros mencionados en el nombre de un concepto ("20 metros", "15 mts"), o null.
         */
        @JvmStatic
        fun parseMetros(texto: String): Int? {
            // Accepts "metro(s)" or "mt"/"mts" with an optional dot after a number. "20 metros"
            // and "15 mts." match, while a bare "m" does not.
            val match = Regex("(\\d+(?:[.,]\\d+)?)\\s*(metros?|mts?\\.?)\\b", RegexOption.IGNORE_CASE).find(texto)
                ?: return null
            // A comma is removed before parsing, so "1,500 metros" reads as 1500.
            val valor = match.groupValues[1].replace(",", "").toDoubleOrNull() ?: return null
            // The decimal part is truncated: "2.5 metros" gives 2.
            val metros = valor.toInt()
            // Zero after truncation counts as no metres: "0.5 metros" gives null.
            return if (metros > 0) metros else null
        }

        /**
         * Drops a zero fraction for display: 3.0 prints as "3" and 2.5 as "2.5".
         */
        @JvmStatic
        fun formatCantidad(valor: Double): String {
            val entero = valor.toLong()
            return if (valor == entero.toDouble()) entero.toString() else valor.toString()
        }

        /**
         * Two decimals with es-MX grouping: 1234.5 prints as "1,234.50".
         */
        @JvmStatic
        fun formatMoneda(valor: Double): String =
            String.format(Locale("es", "MX"), "%,.2f", valor)

        /**
         * Blank, non-numeric, zero or negative quantities all count as 1.0, so a concept is never
         * multiplied by zero.
         */
        @JvmStatic
        fun cantidadConcepto(concepto: EditableConcept): Double =
            concepto.quantity.toDoubleOrNull()?.takeIf { it > 0.0 } ?: 1.0
    }
}

/*
 * An activity that opens one PDF, shows its pages in a ViewPager2 through PdfPaginasAdapter, and
 * lets the user draw strokes and place text per layer. It owns all annotation state: strokes and
 * texts keyed by page index, sheet backgrounds, layers, and the undo and redo stacks.
 * pushStateToPageView pushes tool and formatting settings into the adapter and the visible page
 * view. Page events reach the activity through handler objects that openPdf builds with this
 * activity and a kind number, and most edits end in saveAnnotations, which writes the whole state
 * as JSON on one background thread. openPdf must run before pages or annotations are usable,
 * because it loads the saved file and creates the adapter.
 */
package com.example.obbevo

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui2.ActiveTool
import app.ui2.ActivityUtils
import app.ui2.AlineacionTexto
import app.ui2.DrawTool2
import app.ui2.PaperBackground
import app.ui2.AnotacionTextoAction
import app.ui2.CalculatorSession
import app.ui2.CropOverlayView
import app.ui2.DiagramChangeHandler
import app.ui2.DiagramTouchHandler
import app.ui2.DiagramaResultListener
import app.ui2.DialogClickListener4
import app.ui2.EmptyBase
import app.ui2.ExistingNoteListener
import app.ui2.InputMode
import app.ui2.KeyboardVisibilityListener
import app.ui2.PageItem
import app.ui2.PdfFlattenJob
import app.ui2.PdfOpener
import app.ui2.PdfPaginasAdapter
import app.ui2.shareFile
import app.ui2.TextoAgregado
import app.ui2.TextoAnotacion
import app.ui2.TrazoAnotacion
import app.ui2.ViewerActionListener
import app.ui2.VisorDiagramasCallback
import app.ui2.VisorInvokeLambda
import app.ui3.DrawingToolPanelBinding
import capas.LayoutPanelCapasBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import tamano.LayoutPanelTamanoTextoBinding
import visor.PopupActionListener
import java.io.File
import java.io.FileOutputStream

/**
 * Visor y anotador de PDF y diagramas: las hojas en un ViewPager2, trazos y textos por capa,
 * deshacer/rehacer, menús emergentes, notas y exportación con anotaciones.
 * Extras: "ruta_archivo" (un documento propio), o "nombre_archivo" (un diagrama de los assets); "titulo".
 */
class VisorDiagramasActivity : AppCompatActivity() {

    // ── Vistas ──
    lateinit var pageViewPager: ViewPager2
    /**
     * Assigned in onCreate to the same ViewPager2 as pageViewPager, so both names reach one pager.
     */
    lateinit var viewPager: ViewPager2
    lateinit var titleView: TextView
    /**
     * Same TextView as titleView after onCreate.
     */
    lateinit var tvTituloVisor: TextView
    /**
     * Created in onCreate. loadDiagrams shows it before opening and hides it in a finally block,
     * and showError hides it before its toast.
     */
    lateinit var overlayCarga: OverlayCarga
    /**
     * The EditText open for typing, or null. finishTextInput sets it back to null and detaches it,
     * and ViewPostTask compares against it to drop posts meant for an editor that is gone.
     */
    @JvmField var textEditor: EditText? = null
    /**
     * Floating selection menu; updateSelectionState detaches it and sets this to null.
     */
    @JvmField var secondaryPanel: View? = null
    /**
     * Floating toolbar. removeActiveToolbar detaches it on page change, on tool change and from
     * exitPasteMode.
     */
    @JvmField var activeToolbar: View? = null
    /**
     * The crop layer or floating panel currently attached; clearPdfPopup detaches it and sets this
     * to null.
     */
    @JvmField var popupLayout: View? = null

    // ── Documento ──
    @JvmField var pdfFile: File? = null
    /**
     * openPdf replaces it only after the new renderer has opened, then closes the old one;
     * onDestroy closes it too. Its pageCount feeds the page label and the go-to-page hint.
     */
    @JvmField var pdfRenderer: PdfRenderer? = null
    @JvmField var adapter: PdfPaginasAdapter? = null
    @JvmField var loadStarted = false
    /**
     * Key for the annotations file. openPdf fills it with the file's absolute path only while it
     * is still null, so the ruta_archivo path set by loadDiagrams is kept across reopens.
     */
    @JvmField var documentKey: String? = null
    @JvmField var rutaArchivo: String? = null
    /**
     * Set when the document came from a ruta_archivo path; while it is true,
     * updateAnnotationButtons hides the add-to-notes button.
     */
    @JvmField var fromNotes = false
    /**
     * finishPdfLoad(true) sets it back to null.
     */
    @JvmField var pageTexts: List<String>? = null
    @JvmField var pendingLoad: Job? = null
    @JvmField val annotationCache: Mutex = Mutex()
    /**
     * The same Mutex object as annotationCache, not a second lock, so holding it under either name
     * blocks the other. openPdf hands this mutex to the adapter.
     */
    @JvmField val renderMutex: Mutex = annotationCache
    @JvmField var photoUri: Uri? = null
    /**
     * Set first in onDestroy, before the renderer is closed.
     */
    @JvmField var isClosing = false

    // ── Anotaciones ──
    @JvmField val baseAnnotations = LinkedHashMap<Int, MutableList<TrazoAnotacion>>()
    /**
     * Text annotations per 0-based page index, shared by reference with the adapter, which
     * receives this same map in openPdf.
     */
    @JvmField val pageAnnotations = LinkedHashMap<Int, MutableList<TextoAnotacion>>()
    /**
     * Background per page index. pushStateToPageView and updatePageSheetButton show a page with no
     * entry as PaperBackground.BLANCA.
     */
    @JvmField val sheetTypes = LinkedHashMap<Int, PaperBackground>()
    /**
     * Panel order of the layers. loadAnnotations always leaves at least one, and removeLayer
     * refuses to remove the last.
     */
    @JvmField val layers = ArrayList<PageItem>()
    /**
     * Matches the id of the default layer that loadAnnotations creates when none was saved.
     */
    @JvmField var activeLayerId = "capa_base"
    /**
     * History entries for text edits. Each entry this class pushes also clears redoStack.
     */
    @JvmField val undoStack = ArrayList<EmptyBase>()
    @JvmField val redoStack = ArrayList<EmptyBase>()
    /**
     * The undoStack list itself, not a copy: anything added under this name goes into the undo
     * history.
     */
    @JvmField val pasteHistory: ArrayList<EmptyBase> = undoStack
    @JvmField val clipboardImages = ArrayList<TrazoAnotacion>()
    @JvmField val clipboardTexts = ArrayList<TextoAnotacion>()
    /**
     * pendingStrokes and pendingTexts are the clipboard lists themselves, so a pending item and a
     * copied item live in one list.
     */
    @JvmField val pendingStrokes: ArrayList<TrazoAnotacion> = clipboardImages
    @JvmField val pendingTexts: ArrayList<TextoAnotacion> = clipboardTexts
    /**
     * clear() empties both clipboard lists through the outer activity.
     */
    @JvmField val clipboard = Portapapeles()
    /**
     * The last calculator result with the strokes it came from. addTextAnnotation removes that
     * result when a new one lands on the same page.
     */
    @JvmField var pendingEdit: CalculatorSession? = null

    /**
     * The setter replaces the list's contents in place rather than the reference, so
     * pendingStrokes keeps pointing at the same data; copiedTexts does the same for texts.
     */
    var copiedStrokes: List<TrazoAnotacion>
        get() = clipboardImages
        set(value) { clipboardImages.clear(); clipboardImages.addAll(value) }
    var copiedTexts: List<TextoAnotacion>
        get() = clipboardTexts
        set(value) { clipboardTexts.clear(); clipboardTexts.addAll(value) }

    // ── Herramientas ──
    @JvmField var currentTool = ActiveTool.NINGUNO
    @JvmField var penColor = "#F44336"
    @JvmField var highlighterColor = "#FFEB3B"
    @JvmField var penWidth = 8f
    @JvmField var highlighterWidth = 24f
    @JvmField var minStroke = 40
    @JvmField var maxStroke = 255
    /**
     * Pen alpha pushed by pushStateToPageView; the highlighter always uses 110 instead.
     */
    @JvmField var maxAlpha = 255
    @JvmField var strokeStyle = DrawTool2.LAPIZ
    @JvmField var inputMode = InputMode.AMBOS
    /**
     * Handwriting mode flag pushed to the adapter and the page view; setHandwritingMode changes
     * it.
     */
    @JvmField var escrituraLibre = true
    @JvmField var isDoublePage = false
    @JvmField var autoHide = true
    @JvmField var showGrid = false
    @JvmField var showRuler = false
    @JvmField var filled = false
    /**
     * While true, pushStateToPageView sends NINGUNO as the mode, and selectTool turns any chosen
     * tool back to NINGUNO. currentTool itself is kept, so clearing the flag and pushing again
     * restores it.
     */
    @JvmField var bloqueada = false
    @JvmField var isFullScreen = false
    /**
     * notaBloqueada and pantallaCompleta are Kotlin properties over bloqueada and isFullScreen.
     */
    var notaBloqueada: Boolean
        get() = bloqueada
        set(value) { bloqueada = value }
    var pantallaCompleta: Boolean
        get() = isFullScreen
        set(value) { isFullScreen = value }

    // ── Texto ──
    @JvmField var textColor = "#FFFFFF"
    @JvmField var textSize = 24f
    @JvmField var textAlignment = AlineacionTexto.IZQUIERDA
    @JvmField var selectedAnnotation: TextoAnotacion? = null
    /**
     * 0-based page of the text being edited. finishTextInput stores the text on this page and
     * looks its view up by it.
     */
    @JvmField var indicePagina = 0
    /**
     * Page point of a new text. finishTextInput creates a new annotation only when this is set and
     * no existing annotation is selected.
     */
    @JvmField var puntoTexto: FloatArray? = null
    /**
     * Passed as the last argument when finishTextInput builds a new TextoAnotacion, the slot that
     * loadAnnotations fills from the continuo key.
     */
    @JvmField var esNuevoTexto = false
    @JvmField var actualizandoTexto = false
    @JvmField var escalaTexto: Float? = null
    /**
     * Width of a text as a fraction of the page image width. finishTextInput stores it as ancho,
     * and positionTextEditor sizes the editor from nx to nx + 0.86.
     */
    @JvmField var factorPosicion = 0.86f
    @JvmField var modoDedo = false
    @JvmField var keyboardVisible = false
    /**
     * True only while scrollToVisible moves the image matrix and calls the page's change callback.
     */
    @JvmField var scrollingProgrammatically = false
    /** Página cuyo texto está abierto en el editor; null sin edición. */
    val editingId: Int? get() = if (textEditor != null) indicePagina else null

    // ── Lanzadores ──
    lateinit var pickPdfLauncher: ActivityResultLauncher<Array<String>>
    lateinit var addImageLauncher: ActivityResultLauncher<String>
    lateinit var addPdfLauncher: ActivityResultLauncher<String>
    /**
     * takePhoto launches this with photoUri, which it sets just before.
     */
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var lectorLauncher: e.e_2
    lateinit var organizarPdfLauncher: ActivityResultLauncher<Intent>

    /**
     * Created disabled. When enabled, it takes back presses and runs cancelarRecorte, which
     * disables it again, as does recortarPdfAPaginaNueva.
     */
    @JvmField val cancelarRecorteAction = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { cancelarRecorte() }
    }
    @JvmField var cancelarRecorteCallbackAgregado = false

    /** Copias pendientes de pegar: los trazos y los textos. */
    inner class Portapapeles {
        fun clear() { clipboardImages.clear(); clipboardTexts.clear() }
    }

    /** Capa de carga sobre el visor, con un mensaje. */
    class OverlayCarga(private val root: View, private val mensaje: TextView) {
        fun show(texto: String) { mensaje.text = texto; root.visibility = View.VISIBLE }
        fun hide() { root.visibility = View.GONE }
        /**
         * mostrar and ocultar are the same calls as show and hide.
         */
        fun mostrar(texto: String) = show(texto)
        fun ocultar() = hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views below are looked up right after setContentView, so every id must exist in this
        // layout.
        setContentView(R.layout.activity_visor_diagramas)
        pageViewPager = findViewById(R.id.viewPagerPdf)
        viewPager = pageViewPager
        titleView = findViewById(R.id.tvTituloVisor)
        tvTituloVisor = titleView
        overlayCarga = OverlayCarga(findViewById(R.id.overlayCargaVisor), findViewById(R.id.tvMensajeCargaVisor))
        // Falls back to "PDF" when the intent has no title.
        titleView.text = intent.getStringExtra("titulo") ?: "PDF"
        val prefs = getSharedPreferences("PlanosAP", 0)
        // Reads the global input preference; a missing or unknown value means AMBOS.
        inputMode = when (prefs.getString("modo_entrada_global", "ambos")) {
            "dedo" -> InputMode.DEDO
            "lapiz" -> InputMode.LAPIZ
            else -> InputMode.AMBOS
        }
        // Each launcher hands its result to a new DiagramaResultListener with a kind number. The
        // document picker and the content picker for PDFs share kind 1.
        pickPdfLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { DiagramaResultListener(this, 1).k(it) }
        addPdfLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { DiagramaResultListener(this, 1).k(it) }
        addImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { DiagramaResultListener(this, 0).k(it) }
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { DiagramaResultListener(this, 2).k(it) }
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { DiagramaResultListener(this, 3).k(it) }
        @Suppress("UNCHECKED_CAST")
        lectorLauncher = e.e_2(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            DiagramaResultListener(this, 4).k(e.a_2(it.resultCode, it.data))
        } as ActivityResultLauncher<Any>)
        organizarPdfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            DiagramaResultListener(this, 5).k(e.a_2(it.resultCode, it.data))
        }
        // A button's position in this array is the action number its ViewerActionListener
        // receives: btnColorTexto is 0, btnLapiz 10 and btnVolverLapiz 21. Inserting or moving an
        // id shifts every later number.
        val botones = intArrayOf(
            R.id.btnColorTexto, R.id.btnCopiarTexto, R.id.btnCerrarVisor, R.id.btnDeshacer, R.id.btnRehacer,
            R.id.btnAnadirNotas, R.id.btnZoomMenos, R.id.btnZoomMas, R.id.btnMasOpcionesVisor, R.id.btnAgregarContenido,
            R.id.btnLapiz, R.id.btnResaltador, R.id.btnCalculadora, R.id.btnBorrador, R.id.btnSeleccionar,
            R.id.btnCapasVisor, R.id.btnEscribir, R.id.btnTipoEscritura, R.id.tvPaginaVisor, R.id.btnTipoHoja,
            R.id.btnLimpiarPagina, R.id.btnVolverLapiz,
        )
        botones.forEachIndexed { accion, id -> findViewById<View>(id).setOnClickListener(ViewerActionListener(this, accion)) }
        // Actions 25 to 28 are assigned by hand, apart from the array's 0 to 21.
        findViewById<View>(R.id.btnTamanoTexto).setOnClickListener(ViewerActionListener(this, 25))
        findViewById<View>(R.id.btnAlinearIzquierda).setOnClickListener(ViewerActionListener(this, 26))
        findViewById<View>(R.id.btnAlinearCentro).setOnClickListener(ViewerActionListener(this, 27))
        findViewById<View>(R.id.btnAlinearDerecha).setOnClickListener(ViewerActionListener(this, 28))
        // Listens to the decor view's global layout passes, which also happen when the keyboard
        // opens or closes.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this))
        pageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Commits open text first, while indicePagina and the old page's view still
                // describe the edit. Then it drops floating toolbars and refreshes the label.
                commitTextEdit()
                removeActiveToolbar()
                updatePageLabel()
            }
        })
        updateToolButtons()
        // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { loadDiagrams(this@VisorDiagramasActivity, false) }
    }

    override fun onDestroy() {
        isClosing = true
        // A failing close is ignored, so destruction always goes on to super.onDestroy.
        try { pdfRenderer?.close() } catch (e: Exception) { }
        super.onDestroy()
    }

    // ── Abrir el documento ──

    /** Abre [file] (o el pdfFile actual) en el visor: renderer, anotaciones guardadas y páginas. */
    @Suppress("INVISIBLE_REFERENCE") // lifecycleScope is the library's internal LifecycleCoroutineScopeImpl, the adapter's type
    suspend fun openPdf(file: File?) {
        // Does nothing when neither the argument nor pdfFile is set.
        val archivo = file ?: pdfFile ?: return
        // The renderer is opened on the IO dispatcher. If opening throws, the exception leaves
        // before the old renderer is closed or any field changes, so the current document stays
        // shown.
        val renderer = withContext(Dispatchers.IO) {
            PdfRenderer(ParcelFileDescriptor.open(archivo, ParcelFileDescriptor.MODE_READ_ONLY))
        }
        try { pdfRenderer?.close() } catch (e: Exception) { }
        pdfFile = archivo
        pdfRenderer = renderer
        if (documentKey == null) documentKey = archivo.absolutePath
        // Replaces every in-memory annotation and clears history before the adapter is built,
        // because the adapter gets these same map objects.
        loadAnnotations()
        // Keeps the current page so that reopening the document stays in place.
        val pagina = if (::pageViewPager.isInitialized) pageViewPager.currentItem else 0
        // The adapter receives the renderer, the shared mutex, the annotation maps by reference,
        // and one handler object per page event, each built with this activity and a kind number.
        adapter = PdfPaginasAdapter(
            renderer, annotationCache, lifecycleScope as androidx.lifecycle.LifecycleCoroutineScopeImpl,
            baseAnnotations, pageAnnotations,
            DiagramTouchHandler(this, 1), DiagramChangeHandler(this, 0),
            VisorDiagramasCallback(this, 0), VisorDiagramasCallback(this, 1),
            DiagramChangeHandler(this, 2), AnotacionTextoAction(this, 0), AnotacionTextoAction(this, 1),
            DiagramChangeHandler(this, 1), DiagramChangeHandler(this, 3),
            DiagramTouchHandler(this, 0), VisorInvokeLambda(this, 0),
        )
        // State goes to the adapter before it is attached, so pages bound right away start with
        // the current tools and layers.
        pushStateToPageView()
        pageViewPager.adapter = adapter
        // Restores the page only if the new document has it. Page index 5 in a 3-page file leaves
        // the pager where the new adapter put it.
        if (pagina in 0 until renderer.pageCount) pageViewPager.setCurrentItem(pagina, false)
        updatePageLabel()
        updateAnnotationButtons()
    }

    /** Vuelve a abrir el pdfFile (tras agregarle hojas o cambiar de nota). */
    fun finishPdfLoad(reload: Boolean) {
        if (reload) pageTexts = null
        lifecycleScope.launch {
            // CancellationException is rethrown so coroutine cancellation still propagates; any
            // other failure becomes an error toast.
            try { openPdf(pdfFile) } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { showError("Error al abrir el PDF: ${e.message}") }
        }
    }

    fun showError(mensaje: String) {
        // Hides the loading layer before the toast, whichever step failed.
        overlayCarga.hide()
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show()
    }

    fun reportOutOfMemory(accion: String) = avisarFaltaMemoria(this, accion)

    fun currentPageView(): PdfPaginaAnotableView? = pageViewAt(pageViewPager.currentItem)

    fun pageViewAt(posicion: Int): PdfPaginaAnotableView? {
        // ViewPager2 keeps its pages in a RecyclerView as its first child. A position with no
        // bound holder, such as a page far off screen, gives null.
        val recycler = pageViewPager.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView ?: return null
        val holder = recycler.findViewHolderForAdapterPosition(posicion) ?: return null
        return (holder as? app.ui2.PageViewHolder)?.pageView
    }

    fun paginaActual(): PdfPaginaAnotableView? = currentPageView()

    /** Zona visible de la hoja actual, normalizada 0..1; null cuando se ve la hoja completa. */
    fun visibleRegion(): RectF? {
        val vista = currentPageView() ?: return null
        // Treats zoom up to 1.05 as the whole page, so slight drift after zooming out still
        // returns null.
        if (vista.escalaActual <= 1.05f) return null
        // Maps the view's top-left and bottom-right corners to image coordinates and clamps each
        // to 0..1. A 2x zoom centred on the page gives about (0.25, 0.25, 0.75, 0.75).
        val a = vista.toImagePoint(0f, 0f)
        val b = vista.toImagePoint(vista.width.toFloat(), vista.height.toFloat())
        return RectF(a[0].coerceIn(0f, 1f), a[1].coerceIn(0f, 1f), b[0].coerceIn(0f, 1f), b[1].coerceIn(0f, 1f))
    }

    // ── Estado hacia las páginas ──

    /** Pasa herramientas, colores, capas y hojas al adaptador y a la página visible. */
    fun pushStateToPageView() {
        val a = adapter
        // The highlighter uses its own color and width and a fixed alpha of 110. Every other tool
        // uses the pen color, pen width and maxAlpha.
        val color = if (currentTool == ActiveTool.RESALTADOR) highlighterColor else penColor
        val grosor = if (currentTool == ActiveTool.RESALTADOR) highlighterWidth else penWidth
        val alpha = if (currentTool == ActiveTool.RESALTADOR) 110 else maxAlpha
        // A locked note sends NINGUNO to the pages without changing currentTool.
        val modo = if (bloqueada) ActiveTool.NINGUNO else currentTool
        if (a != null) {
            a.modo = modo; a.colorActualHex = color; a.grosorActual = grosor; a.alphaActual = alpha
            a.tipoTrazoActual = strokeStyle; a.colorTextoActual = textColor; a.tamanoTextoActual = textSize
            a.alineacionTextoActual = textAlignment; a.tiposHojaPorPagina = sheetTypes
            // The adapter gets a copy of layers, so later list changes need another push.
            // sheetTypes is handed over as the same map.
            a.modoEscrituraLibre = escrituraLibre; a.modoEntrada = inputMode; a.capas = ArrayList(layers)
            a.capaActivaId = activeLayerId
        }
        // Returns after updating the adapter when the current page has no bound view.
        val v = currentPageView() ?: return
        v.setModo(modo); v.setColorActualHex(color); v.setGrosorActual(grosor); v.setAlphaActual(alpha)
        v.setTipoTrazoActual(strokeStyle); v.setColorTextoActual(textColor); v.setTamanoTextoActual(textSize)
        // A page with no stored sheet shows PaperBackground.BLANCA.
        v.setAlineacionTextoActual(textAlignment); v.setTipoHoja(sheetTypes[pageViewPager.currentItem] ?: PaperBackground.BLANCA)
        v.setModoEscrituraLibre(escrituraLibre); v.setModoEntrada(inputMode); v.setCapas(ArrayList(layers))
        v.setCapaActivaId(activeLayerId)
        v.invalidate()
    }

    fun selectTool(tool: ActiveTool) {
        // Commits any open text first, so that text keeps the formatting it was typed with.
        commitTextEdit()
        // Choosing the active tool again turns it off: LAPIZ then LAPIZ leaves NINGUNO.
        currentTool = if (currentTool == tool) ActiveTool.NINGUNO else tool
        // A locked note refuses any real tool with a toast; choosing NINGUNO still goes through.
        if (bloqueada && currentTool != ActiveTool.NINGUNO) {
            Toast.makeText(this, "La nota está bloqueada", Toast.LENGTH_SHORT).show()
            currentTool = ActiveTool.NINGUNO
        }
        removeActiveToolbar()
        pushStateToPageView(); updateToolButtons(); updateCopyButton()
    }

    fun updateToolButtons() {
        val herramientas = mapOf(
            R.id.btnLapiz to ActiveTool.LAPIZ, R.id.btnResaltador to ActiveTool.RESALTADOR,
            R.id.btnCalculadora to ActiveTool.CALCULADORA, R.id.btnBorrador to ActiveTool.BORRADOR,
            R.id.btnSeleccionar to ActiveTool.SELECCIONAR, R.id.btnEscribir to ActiveTool.ESCRIBIR,
        )
        // findViewById may return null here, so a layout without one of these buttons is skipped.
        for ((id, tool) in herramientas) findViewById<View>(id)?.isSelected = currentTool == tool
        // Color.parseColor throws on a string it cannot read, so textColor must stay a valid
        // color.
        findViewById<View>(R.id.swatchColorTexto)?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(textColor))
        updateUndoRedoButtons()
    }

    fun updateUndoRedoButtons() {
        // Each button is dimmed to 0.4 alpha while its stack is empty.
        findViewById<View>(R.id.btnDeshacer)?.alpha = if (undoStack.isEmpty()) 0.4f else 1f
        findViewById<View>(R.id.btnRehacer)?.alpha = if (redoStack.isEmpty()) 0.4f else 1f
    }

    fun updateAlignmentButtons() {
        findViewById<View>(R.id.btnAlinearIzquierda)?.isSelected = textAlignment == AlineacionTexto.IZQUIERDA
        findViewById<View>(R.id.btnAlinearCentro)?.isSelected = textAlignment == AlineacionTexto.CENTRO
        findViewById<View>(R.id.btnAlinearDerecha)?.isSelected = textAlignment == AlineacionTexto.DERECHA
    }

    /** Añadir a notas sólo tiene sentido fuera de las notas. */
    fun updateAnnotationButtons() {
        findViewById<View>(R.id.btnAnadirNotas)?.visibility = if (fromNotes) View.GONE else View.VISIBLE
    }

    fun updateCopyButton() {
        val v = currentPageView()
        // The copy button shows only when the current page has both ends of a text selection.
        val hayTexto = v?.seleccionInicio != null && v.seleccionFin != null
        findViewById<View>(R.id.btnCopiarTexto)?.visibility = if (hayTexto) View.VISIBLE else View.GONE
    }

    /** Quita el menú flotante de selección cuando ya no hay nada seleccionado. */
    fun updateSelectionState() {
        val panel = secondaryPanel ?: return
        (panel.parent as? ViewGroup)?.removeView(panel)
        secondaryPanel = null
    }

    fun updateZoomLabel(zoom: Float) {
        // Zoom 1.5 shows 150%. toInt truncates, so 1.259 shows 125%.
        findViewById<TextView>(R.id.tvZoomVisor)?.text = "${(zoom * 100).toInt()}%"
    }

    fun updatePageLabel() {
        val total = pdfRenderer?.pageCount ?: 0
        // Shows a 1-based page over the total, so index 0 of 12 reads 1 / 12. The label is empty
        // when no renderer is open or it has no pages.
        findViewById<TextView>(R.id.tvPaginaVisor)?.text = if (total > 0) "${pageViewPager.currentItem + 1} / $total" else ""
    }

    fun setTextAlignment(alineacion: AlineacionTexto) {
        textAlignment = alineacion
        updateAlignmentButtons()
        // The open editor's gravity follows the alignment at once, before the annotation and pages
        // are updated.
        textEditor?.gravity = when (alineacion) {
            AlineacionTexto.IZQUIERDA -> Gravity.TOP or Gravity.START
            AlineacionTexto.CENTRO -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            AlineacionTexto.DERECHA -> Gravity.TOP or Gravity.END
        }
        pushFormattingChanges()
    }

    /** Lleva color, tamaño y alineación al texto en edición y a la página. */
    fun pushFormattingChanges() {
        val editor = textEditor
        // Only an open editor takes the format. With none open, the settings still go to the pages
        // for the next text.
        if (editor != null) {
            editor.setTextColor(Color.parseColor(textColor))
            selectedAnnotation?.let { t ->
                t.colorHex = textColor; t.alineacion = textAlignment
                val ancho = currentPageView()?.imageWidth ?: 0f
                // Stores size as a fraction of the page image width: textSize 24 on an 800-px-wide
                // image gives 0.03. Skipped when the page view is missing or its width is 0, which
                // avoids a division by zero.
                if (ancho > 0f) t.tamanoFraccion = textSize / ancho
            }
        }
        pushStateToPageView()
    }

    fun setHandwritingMode(libre: Boolean) {
        escrituraLibre = libre
        pushStateToPageView()
    }

    fun setPageSheet(tipo: PaperBackground) {
        // The sheet type is per page and is saved at once.
        sheetTypes[pageViewPager.currentItem] = tipo
        pushStateToPageView(); saveAnnotations()
    }

    fun createNewLayer() {
        // The id mixes the current time with a random 100..999. The name counts layers, so with
        // two layers the new one is named Capa 3. The new layer becomes active.
        val id = "capa_" + System.currentTimeMillis() + "_" + (100..999).random()
        layers.add(PageItem(id, "Capa " + (layers.size + 1)))
        activeLayerId = id
        pushStateToPageView(); saveAnnotations()
    }

    fun refreshDiagram() {
        pushStateToPageView(); saveAnnotations()
    }

    // ── Edición de texto ──

    /** Cierra el editor de texto abierto y guarda lo escrito. */
    fun commitTextEdit() {
        val editor = textEditor ?: return
        // Saves the trimmed text, so input that is only whitespace counts as empty.
        finishTextInput(editor.text?.toString()?.trim() ?: "")
    }

    /** Guarda [texto] en la anotación editada (o en una nueva) y quita el editor. */
    fun finishTextInput(texto: String) {
        // All edit state is read into locals before the fields are cleared below.
        val editor = textEditor
        val pagina = indicePagina
        val anotacion = selectedAnnotation
        val punto = puntoTexto
        // The view is looked up by the edit's page, not the current one. When that page is not
        // bound, the width is 0 and a new text gets the default size.
        val vista = pageViewAt(pagina)
        val ancho = vista?.imageWidth ?: 0f
        // getOrPut creates the page's list even when nothing ends up added.
        val lista = pageAnnotations.getOrPut(pagina) { mutableListOf() }
        if (anotacion != null) {
            // Empty text on an existing annotation deletes it and records the deletion for undo.
            if (texto.isEmpty()) { lista.remove(anotacion); recordAction(pagina, anotacion, false) }
            else if (anotacion.texto != texto) {
                // Takes a copy before and after the change, so the history entry holds snapshots
                // rather than the live object that later edits keep changing.
                val antes = TextoAnotacion.copyWith(anotacion, 0f, 0f, "", 131)
                anotacion.texto = texto
                undoStack.add(app.ui2.TextoTransformado(pagina, anotacion, antes, TextoAnotacion.copyWith(anotacion, 0f, 0f, "", 131)))
                // Clears redo directly, because this path does not go through recordAction. The
                // buttons refresh later, in saveAnnotations.
                redoStack.clear()
            }
        } else if (texto.isNotEmpty() && punto != null) {
            // Built with factorPosicion as its width and its size as a fraction of the image
            // width, or 0.03 when the width is unknown.
            val nueva = TextoAnotacion(
                punto[0], punto[1], factorPosicion, texto, textColor,
                if (ancho > 0f) textSize / ancho else 0.03f, textAlignment, activeLayerId, 0f, false, esNuevoTexto,
            )
            lista.add(nueva)
            recordAction(pagina, nueva, true)
        }
        // Clearing these first means a second commit finds no editor and returns at once.
        textEditor = null
        selectedAnnotation = null
        puntoTexto = null
        // The keyboard is hidden with the editor's window token before the editor is removed,
        // while that token is still valid.
        if (editor != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editor.windowToken, 0)
            (editor.parent as? ViewGroup)?.removeView(editor)
        }
        // Clears the page's edit state and change callback, then redraws without the editor.
        vista?.setTextoEnEdicion(null)
        vista?.setOnMatrizCambiada(null)
        vista?.invalidate()
        saveAnnotations()
    }

    /** Registra en el historial un texto agregado (true) o borrado (false). */
    fun recordAction(pagina: Int, texto: TextoAnotacion, agregado: Boolean) {
        // Records an added text as TextoAgregado and a removed one as DeletedTextEntry. Any new
        // action clears the redo stack.
        undoStack.add(if (agregado) TextoAgregado(pagina, texto) else app.ui2.DeletedTextEntry(pagina, texto))
        redoStack.clear()
        updateUndoRedoButtons()
    }

    fun removeAnnotation(pagina: Int, texto: TextoAnotacion) {
        // Removes with no history entry, then redraws the current page and saves.
        pageAnnotations[pagina]?.remove(texto)
        currentPageView()?.invalidate()
        saveAnnotations()
    }

    /** Vuelve a poner en la página un resultado de la calculadora. */
    fun applyTextEdit(pagina: Int, texto: TextoAnotacion) {
        val lista = pageAnnotations.getOrPut(pagina) { mutableListOf() }
        // Adds only when the object is not already in the list, so applying the same result twice
        // keeps one copy.
        if (texto !in lista) lista.add(texto)
        currentPageView()?.invalidate()
        saveAnnotations()
    }

    /** Reconoce la escritura a mano alrededor de (x, y) tras una pausa (herramienta calculadora). */
    fun scheduleDelayedAction(x: Float, y: Float, pagina: Int) {
        // Cancels the pending run first, so every new stroke restarts the 900 ms wait and
        // recognition happens only after the user pauses.
        pageViewPager.removeCallbacks(calculoPendiente)
        calculoPendiente = app.ui2.SelectionTask(this, pagina, x, y)
        pageViewPager.postDelayed(calculoPendiente, 900)
    }
    /**
     * Kept so the next call can cancel it.
     */
    private var calculoPendiente: Runnable? = null

    /** Desplaza la vista para que el punto (x, y) de la hoja quede sobre el teclado. */
    fun scrollToVisible(vista: PdfPaginaAnotableView, x: Float, y: Float) {
        // Converts the page point to view coordinates.
        val punto = vista.mapImageSizeToView(x, y)
        val visible = android.graphics.Rect()
        window.decorView.getWindowVisibleDisplayFrame(visible)
        // The limit is 45% of the visible window height. With 1000 px visible and the point at
        // 700, the limit is 450 and the image shifts up by 250.
        val limite = visible.height() * 0.45f
        if (punto[1] > limite) {
            // The flag is up only while the matrix moves and the change callback runs.
            scrollingProgrammatically = true
            vista.getMatrizImagen().postTranslate(0f, limite - punto[1])
            vista.invalidate()
            vista.getOnMatrizCambiada()?.invoke()
            scrollingProgrammatically = false
        }
    }

    /** Coloca el editor abierto en la posición (x, y) de la hoja [vista]. */
    fun positionTextEditor(vista: PdfPaginaAnotableView, x: Float, y: Float) {
        // Returns when no editor is open.
        val editor = textEditor ?: return
        positionTextEditor(x, y, factorPosicion, editor, vista, this)
    }

    // ── Historial y guardado ──

    /** Guarda capas, hojas, trazos y textos del documento en segundo plano. */
    fun saveAnnotations() {
        // The buttons refresh even when there is no document key to save under.
        updateUndoRedoButtons()
        val key = documentKey ?: return
        // The JSON is built on the calling thread, so the write works from a snapshot and later
        // edits cannot change what is written.
        val json = annotationsToJson()
        val destino = annotationsFile(key)
        // The one shared thread writes in call order. Writing to a .tmp file and then renaming it
        // replaces the file only after the whole text has been written.
        saveExecutor.execute {
            try {
                destino.parentFile?.mkdirs()
                val temp = File(destino.parentFile, destino.name + ".tmp")
                temp.writeText(json)
                temp.renameTo(destino)
            } catch (e: Exception) { }
        }
    }

    /**
     * The file name is the key's hashCode in hex: a key hashing to 255 gives ff.json in the
     * anotaciones folder.
     */
    private fun annotationsFile(key: String) = File(File(filesDir, "anotaciones"), Integer.toHexString(key.hashCode()) + ".json")

    private fun annotationsToJson(): String {
        // The top-level keys are capaActiva, capas, hojas, trazos and textos, and page indexes
        // become string keys. loadAnnotations reads the same names, so a key change must be made
        // in both.
        val raiz = JSONObject()
        raiz.put("capaActiva", activeLayerId)
        raiz.put("capas", JSONArray().apply {
            layers.forEach { put(JSONObject().put("id", it.id).put("nombre", it.name).put("visible", it.visible).put("bloqueada", it.locked)) }
        })
        raiz.put("hojas", JSONObject().apply { sheetTypes.forEach { (p, t) -> put(p.toString(), t.name) } })
        raiz.put("trazos", JSONObject().apply {
            baseAnnotations.forEach { (p, lista) ->
                put(p.toString(), JSONArray().apply {
                    lista.forEach { t ->
                        put(JSONObject().put("puntos", JSONArray(t.puntos.map { (it as Number).toDouble() })).put("color", t.colorHex)
                            .put("grosor", t.grosorPx.toDouble()).put("alpha", t.alpha).put("resaltador", t.esResaltador)
                            .put("tipo", t.tipo).put("capa", t.capaId))
                    }
                })
            }
        })
        raiz.put("textos", JSONObject().apply {
            pageAnnotations.forEach { (p, lista) ->
                put(p.toString(), JSONArray().apply {
                    lista.forEach { t ->
                        put(JSONObject().put("x", t.posX.toDouble()).put("y", t.posY.toDouble()).put("ancho", t.ancho.toDouble())
                            .put("texto", t.texto).put("color", t.colorHex).put("tamano", t.tamanoFraccion.toDouble())
                            .put("alineacion", t.alineacion.name).put("capa", t.capaId).put("angulo", t.anguloGrados.toDouble())
                            .put("calculadora", t.esResultadoCalculadora).put("continuo", t.esTextoContinuo))
                    }
                })
            }
        })
        return raiz.toString()
    }

    private fun loadAnnotations() {
        // Clears all annotation state and history first, so undo never reaches edits from a
        // previous document.
        baseAnnotations.clear(); pageAnnotations.clear(); sheetTypes.clear(); layers.clear()
        undoStack.clear(); redoStack.clear()
        val key = documentKey
        val archivo = if (key != null) annotationsFile(key) else null
        // Submits an empty task and waits for it. The single-thread executor runs it only after
        // earlier writes, so a file that was just saved is read back complete.
        try { saveExecutor.submit {}.get() } catch (e: Exception) { }
        if (archivo != null && archivo.exists()) {
            // A read or parse error stops at that point with a toast; whatever was added before it
            // stays.
            try {
                val raiz = JSONObject(archivo.readText())
                val capas = raiz.optJSONArray("capas") ?: JSONArray()
                for (i in 0 until capas.length()) {
                    val c = capas.getJSONObject(i)
                    layers.add(PageItem(c.getString("id"), c.getString("nombre")).apply {
                        // Missing flags default to visible and unlocked.
                        visible = c.optBoolean("visible", true); locked = c.optBoolean("bloqueada", false)
                    })
                }
                // Without capaActiva the current id is kept, then checked below.
                activeLayerId = raiz.optString("capaActiva", activeLayerId)
                // PaperBackground.valueOf throws on an unknown name, which ends the load in the
                // catch.
                raiz.optJSONObject("hojas")?.let { h -> h.keys().forEach { sheetTypes[it.toInt()] = PaperBackground.valueOf(h.getString(it)) } }
                raiz.optJSONObject("trazos")?.let { tz ->
                    tz.keys().forEach { p ->
                        val arr = tz.getJSONArray(p)
                        // Every stroke key is read with a get call, so a missing key throws and
                        // ends the load.
                        baseAnnotations[p.toInt()] = (0 until arr.length()).map { i ->
                            val t = arr.getJSONObject(i)
                            val pts = t.getJSONArray("puntos")
                            TrazoAnotacion(
                                ArrayList<Float>((0 until pts.length()).map { pts.getDouble(it).toFloat() }), t.getString("color"),
                                t.getDouble("grosor").toFloat(), t.getInt("alpha"), t.getBoolean("resaltador"), t.getString("tipo"), t.getString("capa"),
                            )
                        }.toMutableList()
                    }
                }
                raiz.optJSONObject("textos")?.let { tx ->
                    tx.keys().forEach { p ->
                        val arr = tx.getJSONArray(p)
                        pageAnnotations[p.toInt()] = (0 until arr.length()).map { i ->
                            val t = arr.getJSONObject(i)
                            TextoAnotacion(
                                t.getDouble("x").toFloat(), t.getDouble("y").toFloat(), t.getDouble("ancho").toFloat(), t.getString("texto"),
                                t.getString("color"), t.getDouble("tamano").toFloat(), AlineacionTexto.valueOf(t.getString("alineacion")),
                                t.getString("capa"), t.getDouble("angulo").toFloat(), t.getBoolean("calculadora"), t.getBoolean("continuo"),
                            )
                        }.toMutableList()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(this, "No se pudieron leer las anotaciones guardadas", Toast.LENGTH_SHORT).show()
            }
        }
        // Guarantees one layer and an active id that exists. A saved capaActiva naming a layer
        // that no longer exists falls back to the first layer.
        if (layers.isEmpty()) layers.add(PageItem("capa_base", "Capa 1"))
        if (layers.none { it.id == activeLayerId }) activeLayerId = layers[0].id
    }

    // ── Menús emergentes ──

    /** Muestra [contenido] bajo [ancla] con [anchoDp] de ancho. */
    fun showPopup(contenido: LinearLayout, ancla: View, anchoDp: Int, focusable: Boolean): PopupWindow {
        val dp = resources.displayMetrics.density
        // The width in dp becomes pixels through density: 200 dp at density 2.5 is 500 px.
        val popup = PopupWindow(contenido, (anchoDp * dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
        // A transparent background lets the content draw its own shape.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.elevation = 16 * dp
        popup.isOutsideTouchable = true
        // Shown 8 dp below the anchor.
        popup.showAsDropDown(ancla, 0, (8 * dp).toInt())
        return popup
    }

    /** Llena las filas de muestras de color; tocar una llama a [alElegir]. */
    fun setupColorPalette(filas: List<LinearLayout>, actual: String, btnMas: View, alElegir: (String) -> Unit) {
        val dp = resources.displayMetrics.density
        val paletas = listOf(
            listOf("#FFFFFF", "#000000", "#F44336", "#2196F3", "#4CAF50", "#FF9800"),
            listOf("#FFFF00", "#39FF14", "#FF10F0", "#00FFFF", "#FF5F1F", "#BC13FE"),
            listOf("#FFB3BA", "#FFDFBA", "#FFFFBA", "#BAFFC9", "#BAE1FF", "#E0BBE4"),
        )
        // Row i takes palette i; rows past the third are cleared and left empty.
        filas.forEachIndexed { i, fila ->
            fila.removeAllViews()
            paletas.getOrElse(i) { emptyList() }.forEach { hex ->
                fila.addView(View(this).apply {
                    background = android.graphics.drawable.GradientDrawable().apply {
                        shape = android.graphics.drawable.GradientDrawable.OVAL
                        setColor(Color.parseColor(hex))
                        // The current color gets an outline; the comparison ignores case.
                        if (hex.equals(actual, true)) setStroke((3 * dp).toInt(), Color.parseColor("#5C6BC0"))
                    }
                    contentDescription = hex
                    setOnClickListener { alElegir(hex) }
                }, LinearLayout.LayoutParams((32 * dp).toInt(), (32 * dp).toInt()).apply { marginEnd = (8 * dp).toInt() })
            }
        }
        // The custom color dialog opens with the current color filled in.
        btnMas.setOnClickListener {
            val campo = EditText(this).apply { hint = "#RRGGBB"; setText(actual) }
            com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle("Otro color").setView(campo)
                .setPositiveButton("Usar") { _, _ ->
                    val hex = campo.text.toString().trim()
                    // parseColor checks the input, so only a color it accepts reaches alElegir.
                    try { Color.parseColor(hex); alElegir(hex) } catch (e: IllegalArgumentException) {
                        Toast.makeText(this, "Color inválido", Toast.LENGTH_SHORT).show()
                    }
                }.setNegativeButton("Cancelar", null).show()
        }
    }

    /**
     * Builds a fresh PopupWindow and a listener with the action number, then runs its click at
     * once with the pager as the view. The shortcuts below differ only in that number.
     */
    private fun popupAction(accion: Int) = PopupActionListener(PopupWindow(this), this, accion).onClick(pageViewPager)

    fun showSearchBar() = popupAction(9)
    fun toggleFullscreen() = popupAction(10)
    fun sharePdf() = popupAction(11)
    fun printPdf() = popupAction(12)
    fun openWithOtherApp() = popupAction(13)
    fun openThumbnailsDialog() = popupAction(14)
    fun openCropDialog() = popupAction(15)
    fun openTextZoomDialog() = popupAction(16)
    fun toggleBlock() = popupAction(17)
    fun startMergePdf() = popupAction(5)
    fun startImageImport() = popupAction(6)
    fun startCameraCapture() = popupAction(7)

    fun showGoToPageDialog() {
        // Does nothing when no document is open.
        val renderer = pdfRenderer ?: return
        val campo = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // The hint shows the 1-based range, such as 1 – 12.
            hint = "1 – ${renderer.pageCount}"
        }
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle("Ir a la página").setView(campo)
            .setPositiveButton("Ir", DialogClickListener4(campo, renderer, this, 7))
            .setNegativeButton("Cancelar", null).show()
    }

    /** Muestra los resultados de la búsqueda; elegir uno lleva a su página. */
    fun showSearchResults(termino: String, resultados: List<Pair<Int, String>>) {
        // Labels show 1-based page numbers, while the entries keep the 0-based index.
        val etiquetas = resultados.map { "Página ${it.first + 1}: ${it.second}" }.toTypedArray()
        val entradas = resultados.map { pb.g_2(it.first, it.second) }
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setTitle("\"$termino\": ${resultados.size} página(s)")
            .setItems(etiquetas, app.ui2.DialogClickListener(9, this, entradas))
            .setNegativeButton("Cerrar", null).show()
    }

    // ── Notas ──

    /** Guarda el PDF abierto como una nota nueva. */
    fun saveAsNewNote(file: File) {
        // Text still being typed is committed before the document is saved.
        commitTextEdit()
        lifecycleScope.launch { app.ui2.DocumentImporter(this@VisorDiagramasActivity, file).saveDocument() }
    }

    /** Elige una nota existente para agregarle este PDF al final. */
    fun appendToExistingNote() {
        ExistingNoteListener(this, 0).onClick(null, 0)
    }

    // ── Agregar contenido ──

    fun takePhoto() {
        // The file name carries the current time. photoUri keeps the target because TakePicture
        // returns only a success flag.
        val archivo = File(File(cacheDir, "fotos").apply { mkdirs() }, "foto_${System.currentTimeMillis()}.jpg")
        // The authority must match the FileProvider declared for this package.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", archivo)
        photoUri = uri
        takePictureLauncher.launch(uri)
    }

    /**
     * Null when the stream cannot be opened or the data is not a decodable image.
     */
    fun decodeBitmapFromUri(uri: Uri): Bitmap? =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /** Dibuja cada hoja del PDF en [uri] como imagen (a lo más 2000 px de ancho). */
    fun renderPdfPages(uri: Uri): List<Bitmap> {
        // PdfRenderer needs a seekable file descriptor, so the content is copied to a temporary
        // file first.
        val temp = File(cacheDir, "pdf_a_agregar_${System.currentTimeMillis()}.pdf")
        // A null stream ends in IllegalStateException.
        contentResolver.openInputStream(uri)?.use { entrada -> temp.outputStream().use { entrada.copyTo(it) } }
            ?: throw IllegalStateException("No se pudo leer el PDF elegido")
        val pfd = ParcelFileDescriptor.open(temp, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(pfd)
        val hojas = ArrayList<Bitmap>()
        // The finally block closes the renderer and descriptor and deletes the copy, even when a
        // page fails.
        try {
            for (i in 0 until renderer.pageCount) {
                renderer.openPage(i).use { pagina ->
                    val ancho = minOf(pagina.width, 2000).coerceAtLeast(1)
                    // Width is capped at 2000 and height keeps the page's ratio: a 3000×2000 page
                    // renders at 2000×1333.
                    val alto = (ancho.toFloat() * pagina.height / pagina.width).toInt().coerceAtLeast(1)
                    val bmp = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888)
                    // White fill comes first, since render only draws the page content onto the
                    // bitmap.
                    bmp.eraseColor(Color.WHITE)
                    pagina.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    hojas.add(bmp)
                }
            }
        } finally { renderer.close(); pfd.close(); temp.delete() }
        return hojas
    }

    fun saveBitmapToFile(file: File, bitmap: Bitmap) = saveBitmapsToFile(file, listOf(bitmap))

    /** Agrega las imágenes al final de [file] como hojas nuevas del mismo ancho que la primera. */
    fun saveBitmapsToFile(file: File, bitmaps: List<Bitmap>) {
        // Rebuilds the whole document. Every existing page is rendered as an image at twice its
        // size and drawn back at its own size, then the new images follow.
        val salida = PdfDocument()
        // Width for new pages when the file does not exist yet; otherwise it becomes the first
        // page's width.
        var anchoHoja = 595
        if (file.exists()) {
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val r = PdfRenderer(pfd)
            try {
                for (i in 0 until r.pageCount) {
                    r.openPage(i).use { p ->
                        if (i == 0) anchoHoja = p.width
                        val bmp = Bitmap.createBitmap(p.width * 2, p.height * 2, Bitmap.Config.ARGB_8888)
                        bmp.eraseColor(Color.WHITE)
                        p.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                        agregarHoja(salida, bmp, p.width, p.height)
                    }
                }
            } finally { r.close(); pfd.close() }
        }
        // New pages keep the image's ratio at that width: width 600 and a 1200×1800 image give a
        // 600×900 page.
        bitmaps.forEach { bmp -> agregarHoja(salida, bmp, anchoHoja, (anchoHoja.toFloat() * bmp.height / bmp.width).toInt().coerceAtLeast(1)) }
        // Written to a .tmp file beside it and renamed over it, so the old file stays until the
        // new one is complete.
        val temp = File(file.parentFile, file.name + ".tmp")
        FileOutputStream(temp).use { salida.writeTo(it) }
        salida.close()
        temp.renameTo(file)
    }

    private fun agregarHoja(doc: PdfDocument, bmp: Bitmap, ancho: Int, alto: Int) {
        // Page numbers run 1, 2, 3… in the order pages are added.
        val pagina = doc.startPage(PdfDocument.PageInfo.Builder(ancho, alto, doc.pages.size + 1).create())
        // The bitmap is scaled to fill the page rect, which brings the doubled renders back to
        // page size.
        pagina.canvas.drawBitmap(bmp, null, android.graphics.Rect(0, 0, ancho, alto), null)
        doc.finishPage(pagina)
    }

    // ── Compartir con anotaciones ──

    /** Dibuja las anotaciones de las capas visibles en una copia del PDF y la comparte. */
    suspend fun exportarYCompartirConAnotaciones(file: File) {
        overlayCarga.show("Preparando para compartir…")
        try {
            // A new cache file for each share.
            val destino = File(cacheDir, "obbevo_compartir_" + System.currentTimeMillis() + ".pdf")
            // Only the ids of visible layers are passed, so hidden layers stay out of the shared
            // copy.
            val visibles = layers.filter { it.visible }.map { it.id }.toSet()
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, PdfFlattenJob(file, destino, this, visibles, null, 1) as suspend CoroutineScope.() -> Any?)
            sharePdf(destino)
        } catch (e: Exception) {
            Toast.makeText(this, "No se pudo preparar el PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            overlayCarga.hide()
        }
    }

    fun sharePdf(file: File) = shareFile(file, "application/pdf", "Compartir PDF")

    // ── Herramientas de planos ──

    /** Abre la hoja actual (o su zona visible) en el asistente de WiFi, detectores o cámaras. */
    fun abrirAsistenteWifi(modo: String) {
        val dialogo = kotlin.jvm.internal.Ref.ObjectRef<androidx.appcompat.app.AlertDialog>()
        app.ui2.ClickHandler(dialogo, this, modo, 9).onClick(pageViewPager)
    }

    fun crearChipTexto(dp: Float, texto: String, fondo: Int, color: Int, alTocar: () -> Unit): TextView =
        TextView(this).apply {
            text = texto
            textSize = 13f
            setTextColor(color)
            setBackgroundResource(fondo)
            setPadding((14 * dp).toInt(), (8 * dp).toInt(), (14 * dp).toInt(), (8 * dp).toInt())
            setOnClickListener { alTocar() }
        }

    /** Muestra [vista] con un fundido corto. */
    fun mostrarTemporalmente(context: Context, vista: View) {
        vista.alpha = 0f
        // Fades in from transparent over 180 ms.
        vista.animate().alpha(1f).setDuration(180).start()
    }

    fun cancelarRecorte() {
        clearPdfPopup(this)
        // With the callback disabled, back presses no longer reach cancelarRecorte.
        cancelarRecorteAction.isEnabled = false
    }

    /** Recorta la zona marcada de la hoja como hoja nueva al final del documento. */
    fun recortarPdfAPaginaNueva(capa: CropOverlayView, vista: PdfPaginaAnotableView, corrX: Float, corrY: Float, pagina: Int) {
        // Once the crop is being applied, back no longer cancels it.
        cancelarRecorteAction.isEnabled = false
        app.ui2.ZonaAnotacionAction(capa, vista, corrX, corrY, this, pagina).invoke()
    }

    // ── Paneles flotantes ──

    fun removeActiveToolbar() {
        val barra = activeToolbar ?: return
        (barra.parent as? ViewGroup)?.removeView(barra)
        activeToolbar = null
    }

    fun exitPasteMode() = removeActiveToolbar()

    companion object {
        // One thread serves all viewer instances in the process. Saves therefore run one at a time
        // in call order, and loadAnnotations can wait for them.
        private val saveExecutor = java.util.concurrent.Executors.newSingleThreadExecutor()
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val ID_NONE = 0
        const val INIT_MARKER = 0
        const val REQUEST_BASE = 0
        const val S1 = 0
        const val baseValue = 0
        @JvmField val `$stable` = 8

        /** Más de 30 MB: se lee con archivos temporales en vez de memoria. */
        @JvmStatic fun isLargeFile(file: File): Boolean = file.length() > 30L * 1024 * 1024

        /** Abre el documento pedido por el intent: una ruta propia o un diagrama de los assets. */
        @JvmStatic suspend fun loadDiagrams(activity: VisorDiagramasActivity, recargar: Boolean): Any? {
            // ruta_archivo wins over nombre_archivo. Only the path case sets documentKey and
            // fromNotes here.
            val ruta = activity.intent.getStringExtra("ruta_archivo")
            val nombre = activity.intent.getStringExtra("nombre_archivo")
            activity.overlayCarga.show("Abriendo…")
            try {
                if (ruta != null) {
                    activity.rutaArchivo = ruta
                    activity.documentKey = ruta
                    activity.fromNotes = true
                    // Errors from opening a path become a toast here; CancellationException is
                    // rethrown.
                    try { PdfOpener(activity, ruta).openDirect() } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { activity.showError("Error al abrir el PDF: ${e.message}") }
                } else if (nombre != null) {
                    PdfOpener(activity, nombre).loadPdf()
                } else {
                    activity.showError("No se indicó qué documento abrir")
                }
            } finally {
                // The loading layer is hidden in every outcome.
                activity.overlayCarga.hide()
            }
            // Returns Unit as the Any? result.
            return Unit
        }

        // A static entry point for Java callers that forwards to the instance method.
        @JvmStatic fun finishPdfLoad(activity: VisorDiagramasActivity, reload: Boolean) = activity.finishPdfLoad(reload)

        @JvmStatic fun avisarFaltaMemoria(activity: VisorDiagramasActivity, accion: String) {
            Toast.makeText(activity, "No hay memoria suficiente para $accion en este documento", Toast.LENGTH_LONG).show()
        }

        /** Reduce la imagen a 2000 px de lado como máximo. */
        @JvmStatic fun scaleBitmapDown(activity: VisorDiagramasActivity, bitmap: Bitmap): Bitmap {
            val lado = maxOf(bitmap.width, bitmap.height)
            // Returns the same bitmap when its longer side is already at most 2000.
            if (lado <= 2000) return bitmap
            // A 4000×3000 bitmap gives f = 0.5 and a 2000×1500 copy; each side is at least 1 px.
            val f = 2000f / lado
            return Bitmap.createScaledBitmap(bitmap, (bitmap.width * f).toInt().coerceAtLeast(1), (bitmap.height * f).toInt().coerceAtLeast(1), true)
        }

        /** Copia posición, forma y texto de [desde] en [texto] (deshacer/rehacer de un movimiento). */
        @JvmStatic fun copyAnnotation(texto: TextoAnotacion, desde: TextoAnotacion) {
            // Copies field by field into the existing object, so the page list and history keep
            // pointing at it. The calculator and continuo flags are left as they are.
            texto.posX = desde.posX; texto.posY = desde.posY; texto.ancho = desde.ancho; texto.texto = desde.texto
            texto.colorHex = desde.colorHex; texto.tamanoFraccion = desde.tamanoFraccion; texto.alineacion = desde.alineacion
            texto.capaId = desde.capaId; texto.anguloGrados = desde.anguloGrados
        }

        @JvmStatic fun boundsCenter(trazo: TrazoAnotacion): FloatArray {
            // puntos holds x, y pairs in one flat list; a trailing odd value is skipped.
            val p = trazo.puntos
            var minX = Float.MAX_VALUE; var minY = Float.MAX_VALUE; var maxX = -Float.MAX_VALUE; var maxY = -Float.MAX_VALUE
            var i = 0
            while (i + 1 < p.size) {
                val x = (p[i] as Number).toFloat(); val y = (p[i + 1] as Number).toFloat()
                minX = minOf(minX, x); maxX = maxOf(maxX, x); minY = minOf(minY, y); maxY = maxOf(maxY, y)
                i += 2
            }
            // No points gives (0, 0). Points (0.2, 0.4) and (0.6, 0.8) give (0.4, 0.6).
            if (minX == Float.MAX_VALUE) return floatArrayOf(0f, 0f)
            return floatArrayOf((minX + maxX) / 2f, (minY + maxY) / 2f)
        }

        /** Pone el resultado reconocido por la calculadora junto a los trazos usados. */
        @JvmStatic fun addTextAnnotation(activity: VisorDiagramasActivity, pagina: Int, trazos: ArrayList<*>, resultado: String, continuo: Boolean) {
            // Scans every stroke for the rightmost x and the vertical extent.
            var maxX = 0f; var minY = Float.MAX_VALUE; var maxY = 0f
            for (t in trazos) {
                val p = (t as TrazoAnotacion).puntos
                var i = 0
                while (i + 1 < p.size) {
                    maxX = maxOf(maxX, (p[i] as Number).toFloat())
                    val y = (p[i + 1] as Number).toFloat(); minY = minOf(minY, y); maxY = maxOf(maxY, y)
                    i += 2
                }
            }
            // When there are no points at all, nothing is added.
            if (minY == Float.MAX_VALUE) return
            // Height has a floor of 0.02. The text goes 0.01 to the right of the strokes, capped
            // at 0.95, at their top, 0.3 wide, with a size of 0.8 times the height. Strokes
            // reaching x 0.6 and spanning y 0.40 to 0.45 give x 0.61 and size 0.04.
            val alto = (maxY - minY).coerceAtLeast(0.02f)
            val texto = TextoAnotacion(
                (maxX + 0.01f).coerceAtMost(0.95f), minY, 0.3f, resultado, activity.penColor, alto * 0.8f,
                AlineacionTexto.IZQUIERDA, activity.activeLayerId, continuo, 0,
            )
            activity.pageAnnotations.getOrPut(pagina) { mutableListOf() }.add(texto)
            val sesion = activity.pendingEdit
            // A result from the previous session on the same page is removed, so a new recognition
            // replaces the answer instead of adding a second one.
            if (sesion != null && sesion.page == pagina && sesion.resultText != null) activity.pageAnnotations[pagina]?.remove(sesion.resultText)
            // The session keeps its own copy of the stroke list.
            activity.pendingEdit = CalculatorSession(pagina, ArrayList(trazos.map { it as TrazoAnotacion }), texto)
            activity.recordAction(pagina, texto, true)
            activity.currentPageView()?.invalidate()
            activity.saveAnnotations()
        }

        @JvmStatic fun swapViews(sale: View, entra: View) {
            sale.visibility = View.GONE
            entra.visibility = View.VISIBLE
            // The incoming view fades in over 150 ms.
            entra.alpha = 0f
            entra.animate().alpha(1f).setDuration(150).start()
        }

        @JvmStatic fun animateIn(vista: View) {
            // Starts transparent at 85% scale and grows to full size in 160 ms.
            vista.alpha = 0f; vista.scaleX = 0.85f; vista.scaleY = 0.85f
            vista.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(160).start()
        }

        @JvmStatic fun prepareFloatingMenu(menu: LinearLayout) {
            // Measured while invisible, so its size is known for positioning before it shows.
            menu.visibility = View.INVISIBLE
            menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }

        /** Coloca [menu] dentro de [contenedor] centrado sobre el punto (x, y) de la hoja. */
        @JvmStatic fun positionLayoutAt(vista: PdfPaginaAnotableView, contenedor: FrameLayout, x: Float, y: Float, menu: LinearLayout, activity: VisorDiagramasActivity) {
            val punto = vista.mapImageSizeToView(x, y)
            menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val maxX = (contenedor.width - menu.measuredWidth).coerceAtLeast(0).toFloat()
            val maxY = (contenedor.height - menu.measuredHeight).coerceAtLeast(0).toFloat()
            // Centred on the point and 12 dp above it, clamped inside the container. A 300-px menu
            // at point x 1000 in a 1080-px container ends at x 780.
            menu.x = (punto[0] - menu.measuredWidth / 2f).coerceIn(0f, maxX)
            menu.y = (punto[1] - menu.measuredHeight - 12 * activity.resources.displayMetrics.density).coerceIn(0f, maxY)
        }

        /** Coloca [menu] arriba del rectángulo de la selección (o debajo si no cabe). */
        @JvmStatic fun positionLayoutAboveRect(vista: PdfPaginaAnotableView, contenedor: FrameLayout, menu: LinearLayout, activity: VisorDiagramasActivity) {
            // Returns when nothing is selected.
            val limites = vista.getSelectionBounds() ?: return
            val r = RectF(limites)
            // Selection bounds are in image coordinates; the image matrix maps them to the view.
            vista.getMatrizImagen().mapRect(r)
            menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val margen = 10 * activity.resources.displayMetrics.density
            var y = r.top - menu.measuredHeight - margen
            // Placed 10 dp above the selection, or below it when placing it above would go past
            // the top.
            if (y < 0f) y = r.bottom + margen
            val maxX = (contenedor.width - menu.measuredWidth).coerceAtLeast(0).toFloat()
            menu.x = (r.centerX() - menu.measuredWidth / 2f).coerceIn(0f, maxX)
            menu.y = y.coerceIn(0f, (contenedor.height - menu.measuredHeight).coerceAtLeast(0).toFloat())
        }

        @JvmStatic fun positionFloatingMenu(vista: PdfPaginaAnotableView, contenedor: FrameLayout, menu: LinearLayout, activity: VisorDiagramasActivity) {
            positionLayoutAboveRect(vista, contenedor, menu, activity)
            menu.visibility = View.VISIBLE
        }

        /** Coloca el editor en el punto (nx, ny) de la hoja con [ancho] (fracción del ancho de la imagen). */
        @JvmStatic fun positionTextEditor(nx: Float, ny: Float, ancho: Float, editor: EditText, vista: PdfPaginaAnotableView, activity: VisorDiagramasActivity) {
            val origen = vista.mapImageSizeToView(nx, ny)
            val fin = vista.mapImageSizeToView(nx + ancho, ny)
            // Reuses the editor's FrameLayout params, or makes new ones with wrap-content height.
            val lp = editor.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(80, -2)
            // Width is the view distance from nx to nx + ancho, at least 80 px.
            lp.width = (fin[0] - origen[0]).toInt().coerceAtLeast(80)
            editor.layoutParams = lp
            editor.x = origen[0]
            editor.y = origen[1]
            // Value 0 of the matrix is its x scale, so the text size follows zoom: textSize 24 at
            // scale 2 gives 48 px.
            val escala = vista.getMatrizImagen().let { m -> FloatArray(9).also { m.getValues(it) }[0] }
            editor.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, activity.textSize * escala)
        }

        /** Quita la capa de recorte o panel flotante abierto. */
        @JvmStatic fun clearPdfPopup(activity: VisorDiagramasActivity) {
            val capa = activity.popupLayout ?: return
            (capa.parent as? ViewGroup)?.removeView(capa)
            activity.popupLayout = null
        }

        /** Acción del visor por defecto: vuelve a dibujar la hoja actual con el estado vigente. */
        @JvmStatic fun handleAction(activity: VisorDiagramasActivity) {
            activity.pushStateToPageView()
            // Without a bound page, the zoom label shows 100%.
            activity.updateZoomLabel(activity.currentPageView()?.escalaActual ?: 1f)
        }

        /** Marca en el panel la hoja elegida de la página actual. */
        @JvmStatic fun updatePageSheetButton(activity: VisorDiagramasActivity, fila: TextView, tipo: PaperBackground) {
            val actual = activity.sheetTypes[activity.pageViewPager.currentItem] ?: PaperBackground.BLANCA
            // The chosen type shows in white and selected, the others in gray.
            fila.setTextColor(if (actual == tipo) Color.WHITE else Color.parseColor("#AEAEB2"))
            fila.isSelected = actual == tipo
        }

        /** Tamaño de texto (10..88) desde el panel: cualquiera de sus bindings. */
        @JvmStatic fun setTextSizeFromSlider(activity: VisorDiagramasActivity, binding: Any?, tamano: Int) {
            // Clamped to 10..88, so 5 becomes 10 and 100 becomes 88. The value label changes only
            // for a LayoutPanelTamanoTextoBinding.
            val valor = tamano.coerceIn(10, 88)
            activity.textSize = valor.toFloat()
            if (binding is LayoutPanelTamanoTextoBinding) binding.tvTamanoValor.text = valor.toString()
            activity.pushFormattingChanges()
        }

        @JvmStatic fun setPenWidth(activity: VisorDiagramasActivity, binding: DrawingToolPanelBinding, ancho: Int) {
            // Clamped to 2..60. The slider is set to the clamped value, so it moves back to the
            // width that was kept.
            activity.penWidth = ancho.coerceIn(2, 60).toFloat()
            binding.sliderGrosorHerramienta.progress = activity.penWidth.toInt()
            activity.pushStateToPageView()
        }

        @JvmStatic fun setHighlighterWidth(activity: VisorDiagramasActivity, binding: DrawingToolPanelBinding, ancho: Int) {
            // Clamped to 6..80 in the same way.
            activity.highlighterWidth = ancho.coerceIn(6, 80).toFloat()
            binding.sliderGrosorHerramienta.progress = activity.highlighterWidth.toInt()
            activity.pushStateToPageView()
        }

        /** Resalta el estilo de trazo elegido en el panel de herramienta. */
        @JvmStatic fun updateToolSwatches(binding: DrawingToolPanelBinding, activity: VisorDiagramasActivity) {
            binding.btnTipoLapiz.isSelected = activity.strokeStyle == DrawTool2.LAPIZ
            binding.btnTipoPluma.isSelected = activity.strokeStyle == DrawTool2.PLUMA
            binding.btnTipoPincel.isSelected = activity.strokeStyle == DrawTool2.PINCEL
        }

        /** Dibuja la lista de capas del panel: visible, bloqueo, activa, orden, renombrar y borrar. */
        @JvmStatic fun renderLayerList(binding: LayoutPanelCapasBinding, activity: VisorDiagramasActivity) {
            // Uses the binding as it is when it is already a t7.DiagramBinding; otherwise wraps
            // its three views in one for the row listeners.
            val panel = binding as? t7.DiagramBinding ?: t7.DiagramBinding(binding.root, binding.btnNuevaCapa, binding.contenedorCapas)
            val contenedor = panel.contenedorCapas
            // Rebuilds every row on each call.
            contenedor.removeAllViews()
            activity.layers.forEachIndexed { i, capa ->
                val fila = activity.layoutInflater.inflate(R.layout.item_capa_visor, contenedor, false)
                val visible = fila.findViewById<android.widget.CheckBox>(R.id.cbCapaVisible)
                visible.isChecked = capa.visible
                visible.setOnCheckedChangeListener(app.ui2.LayerCheckedListener(2, capa, activity))
                val nombre = fila.findViewById<TextView>(R.id.tvNombreCapa)
                nombre.text = capa.name
                // The active layer's name is shown in blue.
                nombre.setTextColor(if (capa.id == activity.activeLayerId) Color.parseColor("#64B5F6") else Color.WHITE)
                nombre.setOnClickListener(app.ui2.LayerClickListener(capa, activity, panel, 1))
                nombre.setOnLongClickListener(app.ui2.LayerRenameListener(activity, capa, panel))
                val candado = fila.findViewById<TextView>(R.id.btnBloquearCapa)
                candado.text = if (capa.locked) "🔒" else "🔓"
                candado.setOnClickListener(app.ui2.LayerClickListener(capa, activity, panel, 0))
                // The row's index i goes to the move listeners.
                fila.findViewById<View>(R.id.btnSubirCapa).setOnClickListener(app.ui2.ItemMoveListener(i, activity, capa, panel, 1))
                fila.findViewById<View>(R.id.btnBajarCapa).setOnClickListener(app.ui2.ItemMoveListener(i, activity, capa, panel, 0))
                val borrar = fila.findViewById<View>(R.id.btnBorrarCapa)
                // With a single layer the delete button is INVISIBLE, so it keeps its space in the
                // row.
                borrar.visibility = if (activity.layers.size > 1) View.VISIBLE else View.INVISIBLE
                borrar.setOnClickListener(app.ui2.LayerClickListener(activity, capa, panel))
                contenedor.addView(fila)
            }
        }

        /** Borra la capa y sus trazos y textos de todas las hojas (sin preguntar). */
        @JvmStatic fun deleteLayer(activity: VisorDiagramasActivity, capa: PageItem, alTerminar: kotlin.jvm.functions.Function0<*>) =
            removeLayer(activity, capa, alTerminar)

        @JvmStatic fun removeLayer(activity: VisorDiagramasActivity, capa: PageItem, alTerminar: kotlin.jvm.functions.Function0<*>) {
            // The last layer can never be removed.
            if (activity.layers.size <= 1) {
                Toast.makeText(activity, "Debe quedar al menos una capa", Toast.LENGTH_SHORT).show()
                return
            }
            activity.layers.remove(capa)
            // Strokes and texts on the layer are removed from every page.
            activity.baseAnnotations.values.forEach { l -> l.removeAll { it.capaId == capa.id } }
            activity.pageAnnotations.values.forEach { l -> l.removeAll { it.capaId == capa.id } }
            // If the active layer was removed, the first unlocked layer becomes active, or the
            // first layer when all are locked.
            if (activity.activeLayerId == capa.id) activity.activeLayerId = (activity.layers.firstOrNull { !it.locked } ?: activity.layers[0]).id
            // History is cleared, since its entries may hold annotations that are now gone.
            activity.undoStack.clear(); activity.redoStack.clear()
            activity.pushStateToPageView()
            activity.saveAnnotations()
            // The callback runs only after the state has been pushed and saved.
            alTerminar.invoke()
        }
    }
}

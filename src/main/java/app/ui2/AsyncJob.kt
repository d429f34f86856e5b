/*
 * A Kotlin suspend function object that the viewer and the plan editor launch as a coroutine body.
 * The secondary constructor that is called sets kind, and invoke dispatches on it. Kind 0 takes
 * the current page view's matrix and visible bounds, renders that padded zone off the main thread
 * under the activity's annotationCache lock, and swaps the result in only if the page is still
 * current. Kind 1 renders a zone, saves it and reloads the PDF behind a loading overlay. Kind 2
 * hands the points and the plan bitmap to CoverageRenderCoroutine.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.widget.Toast
import com.example.obbevo.PlanoEditorActivity
import com.example.obbevo.VisorDiagramasActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Coroutine bodies of the viewer, by kind: 0 renders the visible part of a zoomed page at screen
 * resolution (the page's detail bitmap); 1 adds a cropped zone of a page as a new last page;
 * 2 is the plan editor's coverage of the given points over the plan, respecting its walls.
 */
class AsyncJob private constructor(
    private val kind: Int,
    private val owner: Any,
    private val page: Int,
    private val renderer: PdfRenderer?,
    private val file: File?,
    private val zone: RectF?,
    private val points: List<*>? = null,
    private val plan: Bitmap? = null,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Valid only for kinds 0 and 1, where owner is a VisorDiagramasActivity; kind 2 casts owner to
     * PlanoEditorActivity instead.
     */
    private val activity get() = owner as VisorDiagramasActivity

    /**
     * Kind 0 needs only a page and a renderer; file and zone stay null.
     */
    constructor(page: Int, renderer: PdfRenderer, activity: VisorDiagramasActivity, continuation: kotlin.coroutines.Continuation<*>?) :
        this(0, activity, page, renderer, null, null)

    constructor(activity: VisorDiagramasActivity, file: File, page: Int, zone: RectF, continuation: kotlin.coroutines.Continuation<*>?) :
        this(1, activity, page, null, file, zone)

    constructor(editor: PlanoEditorActivity, points: List<*>, plan: Bitmap, continuation: kotlin.coroutines.Continuation<*>?) :
        this(2, editor, 0, null, null, null, points, plan)

    /**
     * Always returns Unit, so callers get no value back, only the effects on the activity.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> renderDetail()
            1 -> addCroppedPage()
            else -> editorCoverage()
        }
        return Unit
    }

    private suspend fun renderDetail() {
        // If any piece is missing (current view, renderer, visible bounds or drawable), the job
        // ends silently and renders nothing.
        val vista = activity.currentPageView() ?: return
        val pdf = renderer ?: return
        val visible = vista.imageBounds ?: return
        val drawable = vista.drawable ?: return
        val valores = FloatArray(9)
        vista.getMatrizImagen().getValues(valores)
        // The horizontal scale of the image matrix, in screen pixels per drawable pixel. It sets
        // the detail bitmap's resolution and is stored as detailScale.
        val escala = valores[Matrix.MSCALE_X]
        // Adds 8% padding on each side so small pans still show rendered detail; e.g. a visible
        // area 500 wide gains 40 on the left and 40 on the right, giving 580.
        val padX = visible.width() * 0.08f
        val padY = visible.height() * 0.08f
        val zona = RectF(visible.left - padX, visible.top - padY, visible.right + padX, visible.bottom + padY)
        // Clips the padded zone to the drawable's bounds. If the two do not overlap, intersect
        // returns false and leaves zona unchanged.
        zona.intersect(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // A bitmap of the zone at the current zoom, capped so it stays within memory.
        val ancho = (zona.width() * escala).toInt().coerceIn(1, 2600)
        // The height follows the zone's aspect ratio from the width, and each side is then capped
        // on its own. E.g. a 400x300 zone at scale 3 gives 1200x900. At scale 8 the width caps at
        // 2600 and the height is 300*2600/400 = 1950.
        val alto = (zona.height() * ancho / zona.width()).toInt().coerceIn(1, 2600)
        // Rendering runs on the IO dispatcher, then resumes on the caller's context for the view
        // updates below.
        val bmp = withContext(Dispatchers.IO) {
            // The annotationCache mutex serialises renderer access, because PdfRenderer allows
            // only one open page at a time.
            activity.annotationCache.withLock {
                // use closes the page even when render throws.
                pdf.openPage(page).use { hoja ->
                    val b = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888)
                    // Fills the bitmap white first, so any area the page leaves unpainted shows as
                    // paper rather than transparency.
                    b.eraseColor(Color.WHITE)
                    val m = Matrix()
                    // sx converts drawable pixels to page units, and the same factor is also
                    // applied vertically.
                    val sx = hoja.width / drawable.intrinsicWidth.toFloat()
                    // The translation comes first so the zone's top-left corner lands at the
                    // bitmap origin; postScale then scales that translation too. E.g. with
                    // zone.left 100 and sx 0.5, the page shifts left by 50 before scaling.
                    m.postTranslate(-zona.left * sx, -zona.top * sx)
                    m.postScale(ancho / (zona.width() * sx), alto / (zona.height() * sx))
                    hoja.render(b, null, m, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    b
                }
            }
        }
        // The user may swipe during the render; a result for a page that is no longer shown is
        // discarded.
        if (page != activity.pageViewPager.currentItem) return
        // Hands the view the bitmap, the drawable-space zone it covers and the scale it was
        // rendered at, then redraws.
        vista._imagenBitmap = bmp
        vista._rectaImagen = zona
        vista.detailScale = escala
        vista.invalidate()
    }

    // The caller has shown the progress; the render hides it and shows the map and its figures.
    private suspend fun editorCoverage() {
        val editor = owner as PlanoEditorActivity
        // Converts pixels per centimetre to pixels per metre; e.g. 2.5 px/cm gives 250 px/m.
        val pxPorMetro = (editor.proyecto.escalaPxPorCm * 100.0).toFloat()
        // Wall-aware coverage is used only when the plan has a positive scale, there is at least
        // one point, and the project is not a camera project. Kind 2 always sets points, so the
        // non-null assertion holds here.
        val optimizedWalls = editor.proyecto.escalaPxPorCm > 0.0 && points!!.isNotEmpty() && !editor.isCameraProject()
        // Runs the render inline in this coroutine with a fresh Job and an empty list.
        CoverageRenderCoroutine(Job(), editor, pxPorMetro, optimizedWalls, emptyList<Any>(), plan!!, points!!).run()
    }

    private suspend fun addCroppedPage() {
        // Kind 1 always sets both values, so these returns only satisfy the nullable types.
        val archivo = file ?: return
        val r = zone ?: return
        // The overlay is shown before the try, so the finally hides it on both success and
        // failure.
        activity.overlayCarga.show("Recortando…")
        try {
            val recorte = withContext(Dispatchers.IO) {
                // Page rendering and file access run on IO, keeping the main thread free.
                renderPdfZone(archivo, page, r, 3, 3000, 4000, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
            // Saves the cropped bitmap into the same file before the reload, so the reloaded
            // document includes the new page.
            withContext(Dispatchers.IO) { activity.saveBitmapToFile(archivo, recorte) }
            VisorDiagramasActivity.finishPdfLoad(activity, true)
            Toast.makeText(activity, "Se agregó la zona como hoja nueva al final", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception from rendering or saving becomes a short toast with its message.
            Toast.makeText(activity, "No se pudo recortar: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            activity.overlayCarga.hide()
        }
    }
}

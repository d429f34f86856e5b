/*
 * Page-level PDF helpers for the diagram viewer. pdfbox supplies text and word boxes, Android's
 * PdfRenderer measures and rasterises pages, and planoWork turns a page zone into a PNG stored as
 * a new plan. Page indices are 0-based and become pdfbox's 1-based numbers only when a stripper is
 * set up. Each function opens and closes its own document or renderer, except medirPagina, which
 * borrows the caller's.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.example.obbevo.VisorDiagramasActivity
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream

/** Texto de una página, línea por línea, en el orden en que pdfbox lo escribe. */
class PageTextCollector(private val lines: java.util.ArrayList<String>) : PDFTextStripper() {
    /**
     * Only the text is kept; the glyph positions pdfbox passes are dropped.
     */
    override fun writeString(text: String, textPositions: MutableList<TextPosition>) {
        lines.add(text)
    }
}

/** Palabras ya ubicadas sobre la imagen de cada página, por índice de página. */
class PalabrasCache {
    val porPagina = LinkedHashMap<Int, List<WordOnPage>>()
}

/** Una palabra del PDF en coordenadas de la página (puntos). */
class PalabraExtraida(val texto: String, val x: Float, val y: Float, val ancho: Float, val alto: Float)

/** Ancho y alto de la página [indice], con el renderer reservado por el mutex del visor. */
suspend fun medirPagina(indice: Int, renderer: PdfRenderer, activity: VisorDiagramasActivity): Pair<Float, Float> =
    activity.annotationCache.withLock {
        /**
         * use closes the page before the lock is released, so the next holder can open one.
         */
        renderer.openPage(indice).use { Pair(it.width.toFloat(), it.height.toFloat()) }
    }

/** Las palabras de la página [indice] con su caja, partidas por los espacios. */
fun extraerPalabras(indice: Int, activity: VisorDiagramasActivity, archivo: File): List<PalabraExtraida> {
    val palabras = ArrayList<PalabraExtraida>()
    PDDocument.load(archivo).use { doc ->
        val stripper = WordSplitStripper(palabras)
        // Orders text by its position on the page rather than by its order in the content stream.
        stripper.sortByPosition = true
        // pdfbox counts pages from 1, so indice 0 is page 1; equal start and end pages limit the
        // pass to that one page.
        stripper.startPage = indice + 1
        stripper.endPage = indice + 1
        // The returned text is discarded; the words come from the list handed to
        // WordSplitStripper.
        stripper.getText(doc)
    }
    return palabras
}

object PdfWordHelpers {
    /** Agrega a [palabras] la palabra de [posiciones] con su caja; una lista vacía no agrega nada. */
    @JvmStatic
    fun addWord(posiciones: List<TextPosition>, palabras: java.util.ArrayList<PalabraExtraida>) {
        // The early return keeps minOf and maxOf, which throw on an empty list, from running.
        if (posiciones.isEmpty()) return
        val x0 = posiciones.minOf { it.xDirAdj }
        val x1 = posiciones.maxOf { it.xDirAdj + it.widthDirAdj }
        val alto = posiciones.maxOf { it.heightDir }
        // yDirAdj is the baseline measured from the page top, so base minus the tallest glyph
        // gives the word's top.
        val base = posiciones.maxOf { it.yDirAdj }
        // Example: glyphs at x 10 with width 5 and at x 15 with width 6, baseline 100, heights 8
        // and 9, give x 10, width 11, y 91 and height 9.
        palabras.add(PalabraExtraida(posiciones.joinToString("") { it.unicode }, x0, base - alto, x1 - x0, alto))
    }
}

/**
 * Dibuja la hoja [indice] (o su zona [zona], fracciones 0..1) como imagen de fondo de un plano nuevo
 * de la herramienta [tipo] y devuelve el id del plano guardado.
 */
/** Renders zone [r] (fractions of the page) of page [indice] of [archivo] on white, [escala] px per point, capped at [maxAncho]×[maxAlto]. */
fun renderPdfZone(archivo: File, indice: Int, r: RectF, escala: Int, maxAncho: Int, maxAlto: Int, modo: Int): Bitmap {
    val pfd = ParcelFileDescriptor.open(archivo, ParcelFileDescriptor.MODE_READ_ONLY)
    val renderer = PdfRenderer(pfd)
    try {
        return renderer.openPage(indice).use { hoja ->
            val f = minOf(1f, maxAncho / (hoja.width * r.width() * escala), maxAlto / (hoja.height * r.height() * escala))
            // f only ever shrinks. A 612×792 page at 4 px per point would be 2448×3168; caps of
            // 2200×3200 give f = 2200/2448 and a 2200×2847 bitmap. coerceIn keeps each side
            // between 1 and its cap, as createBitmap rejects a zero size.
            val ancho = (hoja.width * r.width() * escala * f).toInt().coerceIn(1, maxAncho)
            val alto = (hoja.height * r.height() * escala * f).toInt().coerceIn(1, maxAlto)
            val bmp = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888)
            bmp.eraseColor(Color.WHITE)
            val m = Matrix()
            // Moves the zone's top-left corner, in page points, to the origin; the scale then
            // turns points into pixels.
            m.postTranslate(-r.left * hoja.width, -r.top * hoja.height)
            m.postScale(ancho / (r.width() * hoja.width), alto / (r.height() * hoja.height))
            hoja.render(bmp, null, m, modo)
            bmp
        }
    } finally { renderer.close(); pfd.close() }
}

fun planoWork(indice: Int, zona: RectF?, activity: VisorDiagramasActivity, archivo: File, nombre: String, tipo: String): String {
    // A null zone means the whole page.
    val r = zona ?: RectF(0f, 0f, 1f, 1f)
    val imagen = renderPdfZone(archivo, indice, r, 4, 2200, 3200, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
    // The id is the current time in milliseconds and also names the PNG file.
    val id = "plano_" + System.currentTimeMillis()
    val destino = File(File(activity.filesDir, "planos").apply { mkdirs() }, "$id.png")
    FileOutputStream(destino).use { imagen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val ahora = System.currentTimeMillis()
    // The same timestamp is passed for both time values, and the source PDF path, page index and
    // zone edges go in with the image path.
    val plano = PlanoProyecto(
        id, nombre, ahora, ahora, destino.absolutePath, 0.0, ArrayList<Any>(), ArrayList<Any>(), "", ArrayList<Any>(), 0.0, "",
        tipo, "", "", -1.0, -1.0, true, "", 0.0, 0.0, 0f, 0f, 0f, 0f, 0, LinkedHashSet<String>(),
        archivo.absolutePath, indice, r.left, r.top, r.right, r.bottom, ArrayList<Any>(), ArrayList<Any>(),
    )
    editor.ProjectStorage.save(activity, plano)
    return id
}

/** Abre la hoja [indice] (o su zona visible) del documento como plano en la herramienta [modo]. */
class AbrirParaMaterialTask(
    private val indice: Int,
    private val zona: RectF?,
    private val activity: VisorDiagramasActivity,
    private val archivo: File,
    private val modo: String,
    private val nombre: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Arguments follow abrirPlano's order, with the name before the mode, not the
        // constructor's order; the scope is not used.
        abrirPlano(indice, zona, activity, archivo, nombre, modo)
        return Unit
    }
}

/** Guarda [archivo] en las notas con el título del visor (PdfTextLoader, tipo 0) y devuelve la nota. */
suspend fun buildDocumentRecord(activity: VisorDiagramasActivity, archivo: File): PdfDocument2 {
    @Suppress("UNCHECKED_CAST")
    val guardar = PdfTextLoader(0, activity, archivo, null) as suspend CoroutineScope.() -> PdfDocument2
    // coroutineScope waits for the block to finish and rethrows its failure to the caller.
    return kotlinx.coroutines.coroutineScope { guardar() }
}

/*
 * Saves the activity's open file as a note document and points the activity at it, and separately
 * extracts the text of one PDF page as a list of lines. saveDocument shows a loading overlay and
 * builds the document record on the IO dispatcher. Back on the caller's context, it sets the
 * activity's file, key and notes flag before refreshing the annotation buttons and hiding the
 * overlay. invoke lets the class run as a suspend function over a CoroutineScope and returns Unit.
 */
package app.ui2

import android.widget.Toast
import com.example.obbevo.VisorDiagramasActivity
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the open file as a note document and extracts page text from it. */
class DocumentImporter(
    private val activity: VisorDiagramasActivity,
    private val file: File,
) : suspend (CoroutineScope) -> Any? {
    constructor(activity: VisorDiagramasActivity, file: File, continuation: Continuation<*>?) : this(activity, file)

    override suspend fun invoke(scope: CoroutineScope): Any? { saveDocument(); return Unit }

    suspend fun saveDocument() {
        activity.overlayCarga.show("Guardando nota…")
        val data = withContext(Dispatchers.IO) { buildDocumentRecord(activity, file) }
        activity.pdfFile = File(data.filePath)
        activity.documentKey = data.filePath
        activity.fromNotes = true
        activity.updateAnnotationButtons()
        activity.overlayCarga.hide()
        Toast.makeText(activity, "Se agregó a tus documentos — ya puedes dibujar encima", Toast.LENGTH_LONG).show()
    }

    /** Collects the text of the page at [pageIndex] (zero-based). */
    suspend fun extractText(pageIndex: Int): java.util.ArrayList<String> {
        // Files that VisorDiagramasActivity.isLargeFile reports as large are buffered in temp
        // files instead of main memory while loaded.
        val settings = if (VisorDiagramasActivity.isLargeFile(file)) MemoryUsageSetting.setupTempFileOnly() else MemoryUsageSetting.setupMainMemoryOnly()
        val lines = java.util.ArrayList<String>()
        PDDocument.load(file, settings).use { doc ->
            val stripper = PageTextCollector(lines)
            stripper.sortByPosition = true
            // PDFBox pages are one-based, so pageIndex 0 maps to page 1, and equal start and end
            // pages limit extraction to that single page.
            stripper.startPage = pageIndex + 1
            stripper.endPage = pageIndex + 1
            stripper.getText(doc)
        }
        return lines
    }
}

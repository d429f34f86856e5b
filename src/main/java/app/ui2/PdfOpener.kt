package app.ui2

import com.example.obbevo.VisorDiagramasActivity
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves [path] to a PDF file on a background dispatcher and opens it in the activity. */
class PdfOpener(
    private val activity: VisorDiagramasActivity,
    private val path: String,
) {
    suspend fun loadPdf() {
        try {
            @Suppress("UNCHECKED_CAST")
            val f = withContext(
                Dispatchers.IO,
                androidx.lifecycle.r_2(activity, path, null, 10) as suspend CoroutineScope.() -> File,
            )
            // This is set before openPdf, so it keeps the resolved file even if openPdf throws.
            activity.pdfFile = f
            activity.openPdf(f)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, from resolving or from opening, is shown to the user instead of
            // propagating.
            activity.showError("Error al abrir el PDF: ${e.message}")
        }
    }

    /** Opens [path] directly as a local file. */
    suspend fun openDirect() {
        // Errors here are not caught and reach the caller.
        val f = File(path)
        activity.openPdf(f)
    }
}

/*
 * Coroutine body that produces the PDF file on the IO dispatcher and comes back to the caller's
 * context before touching the UI. Every outcome except cancellation ends with the loading
 * indicator hidden.
 */
package app.ui2

import android.graphics.Bitmap
import com.example.obbevo.PlanoEditorActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the plan's PDF (PlanPdfExporter, with the draft page when asked) off the main thread
// and opens the share sheet on it.
class SharePdfCoroutine(
    private val hasCoverage: Boolean,
    private val activity: PlanoEditorActivity,
    private val bitmap: Bitmap,
    private val withDraft: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val file = try {
            withContext(Dispatchers.IO, PlanPdfExporter(activity, bitmap, withDraft, null) as suspend CoroutineScope.() -> Any?) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PlanoEditorActivity.hideLoading(activity)
            activity.showMessage("No se pudo generar el PDF", false)
            return
        }
        PlanoEditorActivity.hideLoading(activity)
        // Sharing runs only after a file was produced; hasCoverage picks the share sheet title.
        activity.shareFile(file, "application/pdf", if (hasCoverage) "Compartir plano con cobertura" else "Compartir plano")
    }
}

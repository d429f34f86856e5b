/*
 * Suspend function object that builds the file to share on the IO dispatcher and then, back on the
 * caller's context, opens the share sheet on it with a generic binary type. The sheet title
 * depends on withChanges. A failure while building shows a short toast with the exception message
 * and ends without sharing.
 */
package app.ui2

import android.widget.Toast
import com.example.obbevo.VisorPlanosDwgListaActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shares a plan of the DWG library: PlanPdfExporter makes the file off the main thread (with the
// viewer's changes when asked, else a plain copy) and the share sheet opens on it.
class PlanoShareTask(
    private val activity: VisorPlanosDwgListaActivity,
    completion: Continuation<*>?,
    private val plano: DwgDocument,
    private val withChanges: Boolean
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val file = try {
            withContext(Dispatchers.IO, PlanPdfExporter(activity, null, plano, withChanges) as suspend CoroutineScope.() -> Any?) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "No se pudo preparar el archivo: ${e.message}", Toast.LENGTH_SHORT).show()
            return
        }
        activity.shareFile(file, "application/octet-stream", if (withChanges) "Compartir plano con mis cambios" else "Compartir plano")
    }
}

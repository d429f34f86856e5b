/*
 * Imports a picked image or PDF from uri into file for the diagram viewer, and kind chooses the
 * path: 0 decodes, scales and saves one bitmap, and any other value renders and saves the PDF's
 * pages. Reading and writing run on Dispatchers.IO, while the overlay, scaling, toasts and
 * finishPdfLoad run on the caller's context. The loading overlay is shown first and is hidden in
 * finally on every outcome, and a failure ends as a short toast instead of propagating.
 */
package app.ui2

import android.net.Uri
import android.widget.Toast
import com.example.obbevo.VisorDiagramasActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentImportCoroutine(
    private val kind: Int,
    private val activity: VisorDiagramasActivity,
    private val uri: Uri,
    private val file: File,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Drops the continuation and passes the other arguments to the primary constructor in its
     * order.
     */
    constructor(activity: VisorDiagramasActivity, uri: Uri, file: File, continuation: Continuation<*>?, kind: Int) : this(kind, activity, uri, file)

    /**
     * Returns Unit only after run has finished, so the launching block completes after the whole
     * import.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? { run(); return Unit }

    suspend fun run() {
        when (kind) {
            0 -> {
                activity.overlayCarga.show("Agregando imagen…")
                try {
                    val bitmap = withContext(Dispatchers.IO) {
                        activity.decodeBitmapFromUri(uri)
                    }
                    // A null bitmap means the image could not be decoded, so nothing is written
                    // and finishPdfLoad is skipped.
                    if (bitmap != null) {
                        val scaled = VisorDiagramasActivity.scaleBitmapDown(
                            activity,
                            bitmap,
                        )
                        withContext(Dispatchers.IO) {
                            activity.saveBitmapToFile(file, scaled)
                        }
                        VisorDiagramasActivity.finishPdfLoad(activity, true)
                    } else {
                        Toast.makeText(
                            activity,
                            "No se pudo leer la imagen",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        "Error al agregar la imagen: ${e.message}",
                        Toast.LENGTH_SHORT,
                    ).show()
                } finally {
                    activity.overlayCarga.hide()
                }
            }

            else -> {
                activity.overlayCarga.show("Agregando PDF…")
                try {
                    val pages = withContext(Dispatchers.IO) {
                        activity.renderPdfPages(uri)
                    }
                    // Pages are saved only after rendering returns, so a render failure never
                    // reaches saveBitmapsToFile and file is not written.
                    withContext(Dispatchers.IO) {
                        activity.saveBitmapsToFile(file, pages)
                    }
                    VisorDiagramasActivity.finishPdfLoad(activity, true)
                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        "Error al agregar el PDF: ${e.message}",
                        Toast.LENGTH_SHORT,
                    ).show()
                } finally {
                    activity.overlayCarga.hide()
                }
            }
        }
    }
}

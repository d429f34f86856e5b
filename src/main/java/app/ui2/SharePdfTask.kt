package app.ui2

import android.content.Intent
import androidx.core.content.FileProvider
import com.example.obbevo.OrganizadorPaginasActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Exporta las páginas indicadas a un PDF y abre el "compartir" (tarea pesada). */
suspend fun OrganizadorPaginasActivity.shareSheets(nums: List<Int>) {
    overlayCarga.show("Preparando para compartir…")
    // The export runs off the main thread, and the share sheet only opens once the file exists.
    val file = withContext(Dispatchers.IO) { exportPdfRegion(nums) }
    overlayCarga.hide()
    // The authority must match a declared FileProvider, or getUriForFile throws
    // IllegalArgumentException.
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag, the receiving app cannot read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(send, if (nums.size == 1) "Compartir hoja" else "Compartir hojas"))
}

/** Opens the share sheet on [file] through the app's FileProvider, readable by the receiving app. */
fun android.app.Activity.shareFile(file: File, mime: String, title: String) {
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).setType(mime).putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(send, title))
}

/** Elimina las páginas indicadas (tarea pesada). */
suspend fun OrganizadorPaginasActivity.deleteSheets(nums: List<Int>) {
    overlayCarga.show("Eliminando…")
    withContext(Dispatchers.IO) { deletePages(nums) }
    huboCambios = true
    cancelSelection()
    loadPages()
}

/** Shares (kind 0) or deletes (1) the given pages; the organizer launches it on its scope. */
internal class SharePdfTask(
    private val activity: OrganizadorPaginasActivity,
    private val nums: List<Int>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) activity.shareSheets(nums) else activity.deleteSheets(nums)
}

/** Renders the pages into one PDF in the cache folder (ExportPdfTask, mode 0). */
@Suppress("UNCHECKED_CAST")
internal suspend fun OrganizadorPaginasActivity.exportPdfRegion(nums: List<Int>): File =
    kotlinx.coroutines.coroutineScope { (ExportPdfTask(nums, this@exportPdfRegion, null) as suspend CoroutineScope.() -> Any?).invoke(this) } as File

internal fun OrganizadorPaginasActivity.deletePages(nums: List<Int>) = ActivityUtils.deletePages(rutaArchivo, nums)

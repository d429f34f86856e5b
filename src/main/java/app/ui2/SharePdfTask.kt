package app.ui2

import android.content.Intent
import androidx.core.content.FileProvider
import com.example.obbevo.OrganizadorPaginasActivity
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
    val uri = FileProvider.getUriForFile(this, file, "$packageName.fileprovider")
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag, the receiving app cannot read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(send, if (nums.size == 1) "Compartir hoja" else "Compartir hojas"))
}

/** Elimina las páginas indicadas (tarea pesada). */
suspend fun OrganizadorPaginasActivity.deleteSheets(nums: List<Int>) {
    overlayCarga.show("Eliminando…")
    withContext(Dispatchers.IO) { deletePages(nums) }
    huboCambios = true
    cancelSelection()
    loadPages()
}

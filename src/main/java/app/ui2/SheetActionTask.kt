package app.ui2

import android.widget.Toast
import com.example.obbevo.OrganizadorPaginasActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copia la hoja indicada (tarea rápida). */
suspend fun OrganizadorPaginasActivity.copySheet(pageNum: Int) {
    // Copying leaves the document unchanged, so unlike cut and duplicate there is no overlay, no
    // huboCambios and no reload.
    withContext(Dispatchers.IO) { copyOrCutPage(pageNum, false) }
    Toast.makeText(this, "Hoja copiada", Toast.LENGTH_SHORT).show()
    cancelSelection()
}

/** Corta la hoja indicada — tarea pesada. */
suspend fun OrganizadorPaginasActivity.cutSheet(pageNum: Int) {
    overlayCarga.show("Cortando hoja…")
    withContext(Dispatchers.IO) { copyOrCutPage(pageNum, true) }
    huboCambios = true
    cancelSelection()
    loadPages()
}

/** Duplica la hoja indicada — tarea pesada. */
suspend fun OrganizadorPaginasActivity.duplicateSheet(pageNum: Int) {
    overlayCarga.show("Duplicando hoja…")
    // This is the same call as copy, plus duplicate = true.
    withContext(Dispatchers.IO) { copyOrCutPage(pageNum, false, duplicate = true) }
    huboCambios = true
    cancelSelection()
    loadPages()
}

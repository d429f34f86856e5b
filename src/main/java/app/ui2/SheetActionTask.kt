package app.ui2

import android.widget.Toast
import com.example.obbevo.OrganizadorPaginasActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/** Copies (kind 0), cuts (1) or duplicates (2) one page; the organizer launches it on its scope. */
internal class SheetActionTask(
    private val activity: OrganizadorPaginasActivity,
    private val pageNum: Int,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> activity.copySheet(pageNum)
        1 -> activity.cutSheet(pageNum)
        else -> activity.duplicateSheet(pageNum)
    }
}

/** Puts the page on the page clipboard; a cut also removes it, a duplicate inserts it again after itself. */
internal suspend fun OrganizadorPaginasActivity.copyOrCutPage(pageNum: Int, cut: Boolean, duplicate: Boolean = false) =
    PageOrganizerCoroutine(if (duplicate) 3 else if (cut) 2 else 1, this, pageNum).run()

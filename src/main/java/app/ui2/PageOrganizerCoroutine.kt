/*
 * Runs one operation of the page organizer screen, chosen by kind, with state as the page position
 * for kinds 1 and up. Kind 0 reads thumbnails on Dispatchers.IO and refreshes the adapter. Kind 1
 * copies a page to ActivityUtils.clipboard, kind 2 copies it there and then deletes it, and any
 * other kind duplicates an entry of the saved page order.
 */
package app.ui2

import com.example.obbevo.OrganizadorPaginasActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PageOrganizerCoroutine(
    private val kind: Int,
    private val activity: OrganizadorPaginasActivity,
    private val state: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The page load the screen launches (kind 0). */
    constructor(activity: OrganizadorPaginasActivity, continuation: Continuation<*>?) : this(0, activity, 0)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                val cached = withContext(Dispatchers.IO) {
                    activity.cargarMiniaturas()
                }
                // The list is replaced before pruning because the check below reads the new size:
                // selections {1, 4} with 3 pages become {1}.
                activity.adapter.pages = cached
                // Keep only the selections that still point into the new page list
                activity.adapter.selectedPages.retainAll { it < activity.adapter.pages.size }
                activity.adapter.notifyDataSetChanged()
                activity.overlayCarga.hide()
            }

            1 -> {
                val realPage = ActivityUtils.extractPage(state, activity.rutaArchivo)
                ActivityUtils.clipboard = realPage
            }

            2 -> {
                ActivityUtils.clipboard = ActivityUtils.extractPage(state, activity.rutaArchivo)
                ActivityUtils.deletePages(
                    activity.rutaArchivo,
                    listOf(state),
                )
            }

            else -> {
                val pageIndex = state
                val ruta = activity.rutaArchivo
                // With order [0, 1, 2] and state 1, the list becomes [0, 1, 1, 2] before it is
                // saved.
                val order = ActivityUtils.loadPageOrder(ruta)
                // Insert a copy of the page right after the original
                order.add(pageIndex + 1, order[pageIndex])
                ActivityUtils.savePageOrder(ruta, order)
            }
        }
    }
}

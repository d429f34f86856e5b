/*
 * Renders pages start to end of the adapter's PDF while holding its mutex, so loads sharing that
 * lock never overlap.
 */
package app.ui2

internal class PageLoadJob(
    private val source: PdfPaginasAdapter,
    private val start: Int,
    private val end: Int,
) {
    suspend fun load(): Any {
        val owner = source
        val mutex = owner.mutex
        mutex.lock()
        try {
            return ActivityUtils.loadPages(owner.pdfRenderer, start, end)
        } finally {
            mutex.unlock()
        }
    }
}

/*
 * Renders one page of a PdfRenderer into the given bounds at the crop region's size, holding the
 * activity's mutex during rendering.
 */
package app.ui2

import android.graphics.RectF
import android.graphics.pdf.PdfRenderer

import com.example.obbevo.VisorDiagramasActivity

internal class PdfPageRenderJob(
    private val activity: VisorDiagramasActivity,
    private val renderer: PdfRenderer,
    private val pageNumber: Int,
    private val initialBounds: RectF,
    private val initialSize: CropRegion,
) {
    suspend fun render(): Any {
        val pdfRenderer = renderer
        val bounds = initialBounds
        val pageSize = initialSize
        val pageIndex = pageNumber
        val mutex = activity.annotationCache
        // PdfRenderer allows only one open page at a time. The unlock in finally releases the lock
        // even when rendering throws.
        mutex.lock()
        try {
            return ActivityUtils.renderPage(pdfRenderer, pageIndex, bounds, pageSize.width, pageSize.height)
        } finally {
            mutex.unlock()
        }
    }
}

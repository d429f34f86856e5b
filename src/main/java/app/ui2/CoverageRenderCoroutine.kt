/*
 * Runs one coverage refresh in a fixed order. It first waits up to ten seconds for the mode 4
 * editor step. It then computes the bitmap, contour, alpha and palette on the default dispatcher.
 * Finally it cancels the supplied job and pushes the results into both the canvas and the
 * presenter. Stats and the export row are touched only in heat-map mode.
 */
package app.ui2

import android.graphics.Bitmap
import android.view.View
import com.example.obbevo.PlanoCanvasView
import com.example.obbevo.PlanoEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class CoverageRenderCoroutine(
    private val job: Job,
    private val mPresenter: PlanoEditorActivity,
    private val pxPorMetro: Float,
    private val isHeatMapMode: Boolean,
    private val segments: List<*>,
    private val roomBitmap: Bitmap,
    private val coverageCircles: List<*>
) {

    suspend fun run() {
        // If the step runs past 10 000 ms it is cancelled and null is discarded, so the
        // computation starts anyway.
        withTimeoutOrNull(10_000) {
            EditorStatusCoroutine(mPresenter, 4).run()
        }

        val cached = withContext(Dispatchers.Default) {
            CoverageComputation(
                segments,
                mPresenter,
                roomBitmap,
                coverageCircles,
                isHeatMapMode
            ).compute()
        }
        val bitmap = cached.component1()
        val contour = cached.component2()
        val alpha = cached.component3().toDouble()
        val palette = cached.component4()

        // Reached only after compute returns; if compute throws, the job is not cancelled here.
        job.cancel(null)

        mPresenter.hideCoverageProgress()

        (mPresenter.binding.planoCanvas as PlanoCanvasView).setMapaCoberturaBitmap(bitmap)
        (mPresenter.binding.planoCanvas as PlanoCanvasView).setContornoSegmentos(contour)
        (mPresenter.binding.planoCanvas as PlanoCanvasView).setPxPorMetro(pxPorMetro)
        mPresenter.applyCoverageBitmap(bitmap)
        mPresenter.applyContour(contour)

        if (isHeatMapMode) {
            // The check avoids resetting visibility when the row is already shown.
            if (mPresenter.binding.exportRow.visibility != View.VISIBLE) {
                mPresenter.binding.exportRow.visibility = View.VISIBLE
            }
            mPresenter.showCoverageStats(alpha, palette)
        }
    }
}

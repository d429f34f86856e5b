/*
 * Runs one LayerRenderCoroutine synchronously and unpacks its untyped Quadruple into a typed
 * Result.
 */
package app.ui2

import android.graphics.Bitmap
import com.example.obbevo.PlanoEditorActivity

// One coverage render of the plan, run by LayerRenderCoroutine: the changed regions (segments)
// recompute only the cells near them over the masks kept from the last full render; with none,
// every cell is rendered over fresh wall masks of the room bitmap. Gives the map, the contours,
// the percentage and, for the heat map, the interior's size in metres.
class CoverageComputation(
    private val segments: List<*>,
    private val activity: PlanoEditorActivity,
    private val roomBitmap: Bitmap,
    private val points: List<*>,
    private val heatMap: Boolean
) {
    /**
     * area is null when the render gives none; otherwise it holds two sizes in metres.
     */
    data class Result(val bitmap: Bitmap, val contour: List<ContourSegment>, val percentage: Double, val area: Pair<Double, Double>?)

    @Suppress("UNCHECKED_CAST")
    fun compute(): Result {
        // The render never suspends, so its body runs here, on the caller's (background) thread.
        val rendered = LayerRenderCoroutine(segments.ifEmpty { null }, activity, roomBitmap, points, heatMap, null).invoke(null, null) as Quadruple
        /**
         * The fourth element may be null. When present, its a and b become the pair's two Doubles,
         * and third is used directly as the percentage.
         */
        val area = rendered.fourth as pb.g_2?
        return Result(rendered.first as Bitmap, rendered.second as List<ContourSegment>, rendered.third,
            area?.let { Pair(it.a as Double, it.b as Double) })
    }
}

package app.ui2

import android.graphics.Bitmap
import com.example.obbevo.PlanoEditorActivity

// One coverage render of the plan: the wall masks of the room bitmap, the coverage of the
// placed points over them (map, contours, percentage) and the interior's size in metres.
class CoverageComputation(
    private val segments: List<*>,
    private val activity: PlanoEditorActivity,
    private val roomBitmap: Bitmap,
    private val points: List<*>,
    private val heatMap: Boolean
) {
    data class Result(val bitmap: Bitmap, val contour: List<ContourSegment>, val percentage: Double, val area: Pair<Double, Double>?)

    @Suppress("UNCHECKED_CAST")
    fun compute(): Result {
        val masks = activity.computePlanMasks(roomBitmap, 300)
        val coverage = activity.calcularCobertura(masks, points as List<ApPoint>)
        return Result(coverage.bitmap, coverage.contourSegments as List<ContourSegment>, coverage.percentage, activity.detectInteriorArea(masks))
    }
}

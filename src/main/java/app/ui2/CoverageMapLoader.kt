/*
 * Decodes the stored coverage bitmap on Dispatchers.IO, then, back on the caller's dispatcher,
 * rebuilds the contour list from the project's JSON and hands both to the editor canvas together
 * with the plan's scale. The activity supplies everything: the project holds the JSON and scale,
 * the binding holds the canvas, and recalculateCoverage handles the fallback.
 */
package app.ui2

import android.graphics.BitmapFactory
import com.example.obbevo.PlanoEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

// Puts a saved coverage map back on the plan: the PNG at the given path (read on IO) and the
// contours kept in the project as JSON (PlanoEditorActivity.saveContours). A map that no longer
// reads is recalculated. Kind 1 is the only kind the editor starts.
class CoverageMapLoader(
    private val activity: PlanoEditorActivity,
    private val path: String,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext returns to the original context afterwards, so only the file decode runs off
        // the calling thread and the canvas calls below do not.
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
        if (bitmap == null) {
            activity.recalculateCoverage(null)
            return
        }
        val contours = ArrayList<ContourSegment>()
        // A null or empty string means no contours were saved; the bitmap is still shown, with an
        // empty contour list.
        val json = activity.proyecto.contornoSegmentosJson ?: ""
        if (json.isNotEmpty()) {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val points = obj.getJSONArray("puntos")
                // Each entry holds a flat numeric "puntos" array, converted element by element to
                // floats, and an int "color"; a malformed entry throws out of invoke before the
                // canvas is touched.
                contours.add(ContourSegment(FloatArray(points.length()) { points.getDouble(it).toFloat() }, obj.getInt("color")))
            }
        }
        val canvas = activity.binding.dividerA0
        canvas.setMapaCoberturaBitmap(bitmap)
        canvas.setContornoSegmentos(contours)
        // The project stores pixels per centimetre and the canvas takes pixels per metre, so 2.5
        // px/cm becomes 250 px/m.
        canvas.setPxPorMetro((activity.proyecto.escalaPxPorCm * 100.0).toFloat())
    }
}

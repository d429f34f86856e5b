/*
 * Suspend function object that runs the placement analysis on the Default dispatcher, then applies
 * the first element of its result on the caller's context. If there are no placements, it shows an
 * error message and leaves the project as it was. Otherwise it records an undo snapshot, replaces
 * the project's points, gives the plan view the same list, saves and recalculates coverage.
 */
package app.ui2

import android.graphics.Bitmap
import com.example.obbevo.PlanoEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// "Sugerir AP / detectores": places devices of the given frequency and radius over the plan's
// floor (PlanoAnalysisCoroutine), then puts them on the plan and recalculates the coverage.
class PlanoSuggestionTask(
    private val activity: PlanoEditorActivity,
    private val radiusM: Double,
    private val frequency: String,
    private val bitmap: Bitmap,
    private val category: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // PlanoAnalysisCoroutine places them (and derives their coverage) off the main thread.
        @Suppress("UNCHECKED_CAST")
        val analysis = withContext(Dispatchers.Default, PlanoAnalysisCoroutine(activity, radiusM, frequency, bitmap, null) as suspend CoroutineScope.() -> Any?) as Quadruple
        @Suppress("UNCHECKED_CAST")
        val placements = analysis.first as List<ApPoint>
        // The loading indicator is hidden before either outcome, so both the empty path and the
        // applied path end without it.
        PlanoEditorActivity.hideLoading(activity)
        if (placements.isEmpty()) {
            activity.showMessage("No se pudo sugerir una posición: calibra la escala y traza los muros", true)
            return
        }
        // The snapshot is taken before any point is touched, so undo returns to the state before
        // the suggestion.
        activity.pushSnapshot()
        // The detector type's example model (empty for access points) goes on every suggested point.
        placements.forEach { it.brandModel = category }
        activity.proyecto.puntosAp = ArrayList(placements)
        activity.binding.dividerA0.puntosAp = activity.proyecto.puntosAp
        activity.saveProject()
        activity.recalculateCoverage(null)
    }
}

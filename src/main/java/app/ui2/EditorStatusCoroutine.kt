/*
 * Performs one editor step chosen by mode. Modes 0, 1 and 3 await coverage inputs, and mode 2
 * hides the slider row after 4500 ms. Mode 4 reruns mode 3 on the IO dispatcher. Any other value
 * shows a mode-dependent status message after 250 ms.
 */
package app.ui2

import android.view.View
import com.example.obbevo.PlanoEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// The mode selects which editor step this coroutine performs.
class EditorStatusCoroutine(
    private val mPresenter: PlanoEditorActivity,
    private val mode: Int
) {

    suspend fun run() {
        when (mode) {
            0, 1, 3 -> mPresenter.awaitCoverageInputs()
            2 -> {
                delay(4500)
                mPresenter.binding.sliderRow.visibility = View.GONE
            }
            // This is the mode CoverageRenderCoroutine waits on, so awaiting coverage inputs
            // happens off the caller's dispatcher.
            4 -> withContext(Dispatchers.IO) {
                EditorStatusCoroutine(mPresenter, 3).run()
            }
            else -> {
                delay(250)
                val msg = if (mPresenter.isDetectorMode()) "Actualizando cobertura de detectores…"
                else if (mPresenter.isFieldOfViewMode()) "Actualizando campo de visión…"
                else "Actualizando cobertura…"
                mPresenter.showStatus(msg, null)
            }
        }
    }
}

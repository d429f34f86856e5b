package app.ui2

import com.example.obbevo.TesterRedActivity

internal class RedTesterCoroutine(
    private val kind: Int,
    private val activity: TesterRedActivity,
) {

    suspend fun run() {
        // Kinds 0, 2 and 4 each collect one view-model flow and return only when it completes.
        // Kind 1, kind 3 and any other kind pass kind 0, 2 or 4 to a1_2.h.
        when (kind) {
            0 -> {
                val entries = activity.viewModel.status
                entries.collect(TesterRedCollector(activity, 0))
            }

            1 -> {
                androidx.lifecycle.a1_2.h(activity) {
                    RedTesterCoroutine(0, activity).run()
                }
            }

            2 -> {
                val entries = activity.viewModel.results
                entries.collect(TesterRedCollector(activity, 1))
            }

            3 -> {
                androidx.lifecycle.a1_2.h(activity) {
                    RedTesterCoroutine(2, activity).run()
                }
            }

            4 -> {
                val entries = activity.viewModel.events
                entries.collect(TesterRedCollector(activity, 2))
            }

            else -> {
                androidx.lifecycle.a1_2.h(activity) {
                    RedTesterCoroutine(4, activity).run()
                }
            }
        }
    }
}

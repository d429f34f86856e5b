/*
 * Collects the network tester view model's flows into TesterRedCollector, and kind chooses which
 * one. Kinds 0, 2 and 4 collect status, results and mensajeEstadoPublico with collector tags 0, 1
 * and 2. Kinds 1, 3 and any other kind pass androidx.lifecycle.a1_2.h the activity and a block
 * that runs the matching even kind.
 */
package app.ui2

import com.example.obbevo.TesterRedActivity
import kotlin.coroutines.Continuation

internal class RedTesterCoroutine(
    private val kind: Int,
    private val activity: TesterRedActivity,
) : (Any?, Continuation<Unit>) -> Any? {
    // TesterRedActivity launches it as a coroutine block: (activity, no continuation, kind).
    constructor(activity: TesterRedActivity, completion: Continuation<*>?, kind: Int) : this(kind, activity)

    /**
     * Ignores scope and starts run by calling it as a suspend lambda with the given completion,
     * then returns what that call returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?)(completion)

    suspend fun run() {
        when (kind) {
            0 -> {
                val entries = activity.getViewModel().status
                // Suspends here until the status flow completes or the coroutine is cancelled.
                entries.collect(TesterRedCollector(activity, 0))
            }

            1 -> {
                androidx.lifecycle.a1_2.h(activity) {
                    RedTesterCoroutine(0, activity).run()
                }
            }

            2 -> {
                val entries = activity.getViewModel().results
                entries.collect(TesterRedCollector(activity, 1))
            }

            3 -> {
                androidx.lifecycle.a1_2.h(activity) {
                    RedTesterCoroutine(2, activity).run()
                }
            }

            4 -> {
                val entries = activity.getViewModel().mensajeEstadoPublico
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

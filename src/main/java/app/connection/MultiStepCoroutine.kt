/*
 * A two-argument suspend function whose invoke ignores the scope and, whatever the kind, starts
 * NetworkJobs.beepTrace on the view model with the given continuation.
 */
package app.connection

import app.ui2.NetworkJobs
import app.ui2.ProyectoViewModel
import kotlin.coroutines.Continuation

/** The network tester's multi-step jobs, launched as coroutine blocks; kind 5 is the beep trace. */
class MultiStepCoroutine(
    private val viewModel: ProyectoViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Continuation<Unit>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { NetworkJobs.beepTrace(viewModel) } as (Continuation<Unit>) -> Any?)(completion)
}

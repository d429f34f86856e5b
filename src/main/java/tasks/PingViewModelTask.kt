/*
 * Adapts the camera search to a coroutine-block function, so that a launcher can start it with a
 * completion.
 */
package tasks

import app.ui2.NetworkJobs
import app.ui2.PingViewModel
import kotlin.coroutines.Continuation

/** The ping screen's view-model jobs, launched as coroutine blocks; kind 4 is the camera search. */
class PingViewModelTask(
    private val viewModel: PingViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Continuation<Unit>) -> Any? {

    /**
     * Runs the suspend block directly on completion. The value returned is either the search's
     * result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { NetworkJobs.discoverCameras(viewModel) } as (Continuation<Unit>) -> Any?)(completion)
}

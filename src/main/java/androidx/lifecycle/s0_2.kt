package androidx.lifecycle

import app.ui2.NetworkJobs
import app.ui2.PingViewModel
import app.ui2.ProyectoViewModel
import kotlin.coroutines.Continuation

/**
 * Coroutine blocks merged into one class (R8), picked by kind. The network screens' kinds: 11 the
 * console ping, 15 the beep trace's link watch.
 * Each caller passes its inputs, no continuation, then the kind; launch runs the block.
 */
class s0_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Continuation<Unit>) -> Any? {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, null, null)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, null)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?)(completion)

    private suspend fun run(): Any? {
        return when (kind) {
            11 -> NetworkJobs.consolePing(first as PingViewModel, second as String)
            15 -> NetworkJobs.beepLoop(first as ProyectoViewModel, second as String)
            else -> Unit
        }
    }
}

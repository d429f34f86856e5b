/*
 * Runs a suspend (T) -> Any? block with a receiver as a hand-written continuation that carries the
 * given CoroutineContext. The first invokeSuspend starts the block with this object as its
 * continuation, and a second one, after the block suspended and resumed, passes the resumed result
 * on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextCoroutine<T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend (T) -> Any?,
    private val receiver: T,
) : ContinuationImpl(completion, context) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed start is rethrown here, before the block ever runs.
                result.getOrThrow()
                (block as Function2<T, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

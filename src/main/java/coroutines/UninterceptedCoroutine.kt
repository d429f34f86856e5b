/*
 * Runs a suspend (T) -> Any? block with a receiver as a two-step state machine built on
 * RestrictedContinuationImpl, which takes no context of its own; step 0 starts the block with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UninterceptedCoroutine<T>(
    private val block: suspend (T) -> Any?,
    completion: Continuation<Any?>,
    private val receiver: T,
) : RestrictedContinuationImpl(completion) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<T, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            // Reached only after the block suspended and was resumed; a failure it was resumed
            // with is rethrown.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

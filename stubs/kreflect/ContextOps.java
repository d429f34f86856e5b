// Kotlin's CoroutineContext.plus under a readable alias.
package kreflect;

import kotlin.coroutines.CoroutineContext;

public final class ContextOps {
    private ContextOps() {}

    public static CoroutineContext combine(CoroutineContext context, CoroutineContext other) { return context.plus(other); }
}

// Kotlin's CoroutineContext.plus under a minified package.
package jc;

import kotlin.coroutines.CoroutineContext;

public final class ContextUtils {
    private ContextUtils() {}

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) { return context.plus(other); }
}

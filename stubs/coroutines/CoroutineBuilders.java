// kotlinx.coroutines builders under a readable alias: nc.CoroutineBuilders' members, scopeOf and runBlocking.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineBuilders extends nc.CoroutineBuilders {
    private CoroutineBuilders() {}

    public static CoroutineScope scopeOf(CoroutineContext context) { return b(context); }

    /** runBlocking */
    public static Object runBlocking(Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }
}

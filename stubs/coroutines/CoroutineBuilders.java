// kotlinx.coroutines builders under a readable alias: the members of nc.g0_2 and the readable ones.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders extends nc.g0_2 {
    private CoroutineBuilders() {}

    public static CompletableJob supervisorJob() { return c(); }

    public static CoroutineScope createScope(CoroutineContext context) { return b(context); }

    public static CoroutineScope scopeOf(CoroutineContext context) { return b(context); }

    /** runBlocking */
    public static Object runBlocking(Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) { return u(scope, context, block, mask); }
}

// kotlinx.coroutines builders under a minified package: the members of nc.g0_2 and the readable ones
// (scopeOf = createScope, runBlocking).
package nc;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class CoroutineBuilders extends g0_2 {
    protected CoroutineBuilders() {}

    public static CompletableJob supervisorJob() { return c(); }

    public static CoroutineScope createScope(CoroutineContext context) { return b(context); }

    public static CoroutineScope scopeOf(CoroutineContext context) { return b(context); }

    public static Object runBlocking(Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) { return u(scope, context, block, mask); }
}

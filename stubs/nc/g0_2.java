// kotlinx.coroutines builders under their minified name (R8 merged BuildersKt, JobKt, SupervisorKt and
// CoroutineScopeKt): u is launch (with the defaults mask of the Kotlin call), b CoroutineScope(context),
// c SupervisorJob(), g cancel(context), h cancel(job). Each hands on to kotlinx.coroutines.
package nc;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public class g0_2 {
    protected g0_2() {}

    public static CoroutineScope b(CoroutineContext context) { return CoroutineScopeKt.CoroutineScope(context); }

    public static CompletableJob c() { return SupervisorKt.SupervisorJob(null); }

    public static void g(CoroutineContext context) { JobKt.cancel(context, null); }

    public static void g(CoroutineContext context, java.util.concurrent.CancellationException cause) { JobKt.cancel(context, cause); }

    public static void h(Job job) { job.cancel(null); }

    /** launch; mask bit 1: default context, bit 2: default start */
    public static Job u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}

/*
 * Turns two incoming numbers into a Pair of ints and stores it in the owning PingViewModel's
 * pairState. invoke builds a fresh instance that carries both values and runs its body at once, so
 * separate calls never share I$0 and I$1.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class PairEmitter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int I$0;
    public int I$1;
    public final PingViewModel this$0;

    public PairEmitter(PingViewModel pingViewModel, Continuation continuation) {
        super(3, continuation);
        this.this$0 = pingViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        // Both arguments must be Numbers or the cast fails; fractions are truncated, so 3.9
        // becomes 3.
        int intValue = ((Number) first).intValue();
        int intValue2 = ((Number) second).intValue();
        Continuation continuation = (Continuation) completion;
        PairEmitter pairEmitter = new PairEmitter(this.this$0, continuation);
        pairEmitter.I$0 = intValue;
        pairEmitter.I$1 = intValue2;
        Unit unit = Unit.INSTANCE;
        pairEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure; invoke itself always passes Unit.
        ResultKt.throwOnFailure(result);
        // The body never suspends: invoke(3, 7, c) sets pairState to Pair(3, 7) and returns Unit.
        this.this$0.pairState.setValue(new Pair(new Integer(this.I$0), new Integer(this.I$1)));
        return Unit.INSTANCE;
    }
}

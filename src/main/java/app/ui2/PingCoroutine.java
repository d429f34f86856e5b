/*
 * Starts a batch of PingTask jobs for a PingActivity inside a coroutine scope, with the batch
 * chosen by classId. create copies the coroutine with the same classId and stores the scope it
 * receives. invoke calls create and then runs invokeSuspend directly with Unit. invokeSuspend
 * reads the stored scope and hands one PingTask per code to nc.g0_2.u. It returns Unit without
 * waiting for those tasks.
 */
package app.ui2;

import com.example.obbevo.PingActivity;

public final class PingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create, and invokeSuspend reads it back. It is set only on
     * the copies made by create.
     */
    public Object L$0;
    /**
     * Selects the batch: 0 builds PingTask codes 0 to 3, 1 builds codes 5 to 9, and any other
     * value builds codes 11 to 13.
     */
    public final int $r8$classId;
    public final PingActivity $tmp1_rcvr;

    public PingCoroutine(PingActivity pingActivity, kotlin.coroutines.Continuation continuation2, int i) {
        super(2, continuation2);
        this.$r8$classId = i;
        this.$tmp1_rcvr = pingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        switch (this.$r8$classId) {
            case 0:
                PingCoroutine pingCoroutine = new PingCoroutine(this.$tmp1_rcvr, completion, 0);
                pingCoroutine.L$0 = obj;
                return pingCoroutine;
            case 1:
                PingCoroutine pingCoroutine2 = new PingCoroutine(this.$tmp1_rcvr, completion, 1);
                pingCoroutine2.L$0 = obj;
                return pingCoroutine2;
            default:
                PingCoroutine pingCoroutine3 = new PingCoroutine(this.$tmp1_rcvr, completion, 2);
                pingCoroutine3.L$0 = obj;
                return pingCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                PingCoroutine pingCoroutine = (PingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                pingCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                PingCoroutine pingCoroutine2 = (PingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                pingCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                PingCoroutine pingCoroutine3 = (PingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                pingCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // No branch below returns this marker, so none of them suspends.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.$r8$classId) {
            case 0:
                nd.l_2.V($result);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                // The last argument 3 and the null second argument are the same in every call of
                // all three branches. Only the PingTask code changes.
                nc.g0_2.u(coroutineScope, null, new PingTask(this.$tmp1_rcvr, null, 0), 3);
                nc.g0_2.u(coroutineScope, null, new PingTask(this.$tmp1_rcvr, null, 1), 3);
                nc.g0_2.u(coroutineScope, null, new PingTask(this.$tmp1_rcvr, null, 2), 3);
                nc.g0_2.u(coroutineScope, null, new PingTask(this.$tmp1_rcvr, null, 3), 3);
                return kotlin.Unit.INSTANCE;
            case 1:
                nd.l_2.V($result);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.L$0;
                // This branch passes five codes, 5 through 9, all to the same scope.
                nc.g0_2.u(coroutineScope2, null, new PingTask(this.$tmp1_rcvr, null, 5), 3);
                nc.g0_2.u(coroutineScope2, null, new PingTask(this.$tmp1_rcvr, null, 6), 3);
                nc.g0_2.u(coroutineScope2, null, new PingTask(this.$tmp1_rcvr, null, 7), 3);
                nc.g0_2.u(coroutineScope2, null, new PingTask(this.$tmp1_rcvr, null, 8), 3);
                nc.g0_2.u(coroutineScope2, null, new PingTask(this.$tmp1_rcvr, null, 9), 3);
                return kotlin.Unit.INSTANCE;
            default:
                nd.l_2.V($result);
                kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) this.L$0;
                // This branch passes three codes, 11 through 13.
                nc.g0_2.u(coroutineScope3, null, new PingTask(this.$tmp1_rcvr, null, 11), 3);
                nc.g0_2.u(coroutineScope3, null, new PingTask(this.$tmp1_rcvr, null, 12), 3);
                nc.g0_2.u(coroutineScope3, null, new PingTask(this.$tmp1_rcvr, null, 13), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Saved state for a suspended call to the static c0_2.b, which keeps a Mutex across suspensions;
 * resuming calls b again with the owner and this object.
 */
package f2;

public final class r_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c0_2 a;
    public kotlinx.coroutines.sync.Mutex b;
    public Object c;
    public int e;
    /**
     * Owner instance passed back to c0_2.b on every resumption.
     */
    public final c0_2 d;

    public r_2(c0_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c = result;
        // sign bit marks the call as a resumption
        e |= 0x80000000;
        return c0_2.b(d, this);
    }
}

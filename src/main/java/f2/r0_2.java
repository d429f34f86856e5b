/*
 * Saved state for a suspended call to u0_2.b, which keeps a Mutex across suspensions; resuming
 * re-enters b on the owner with this object.
 */
package f2;

public final class r0_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object a;
    public kotlinx.coroutines.sync.Mutex b;
    public Object c;
    public int e;
    public final u0_2 d;

    public r0_2(u0_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept so that b can read the value that arrived while it was suspended.
        c = result;
        // sign bit marks the call as a resumption
        e |= 0x80000000;
        return d.b(null, this);
    }
}

/*
 * Saved state for a suspended call to u0_2.c, keeping a Mutex and a boolean across suspensions;
 * resuming re-enters c on the owner with this object.
 */
package f2;

public final class s0_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex a;
    public boolean b;
    public Object c;
    public int e;
    public final u0_2 d;

    public s0_2(u0_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept so that c can read the value that arrived while it was suspended.
        c = result;
        // sign bit marks the call as a resumption
        e |= 0x80000000;
        return d.c(null, this);
    }
}

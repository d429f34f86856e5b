/*
 * Saved state for a suspended call to the static c0_2.c, keeping a c0_2 and a CompletableDeferred
 * across suspensions; resuming calls c with the owner, null and this object.
 */
package f2;

public final class s_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object a;
    public c0_2 b;
    public kotlinx.coroutines.CompletableDeferred c;
    public Object d;
    /**
     * Label and resume flag; named f here because d holds the result and e the owner.
     */
    public int f;
    public final c0_2 e;

    public s_2(c0_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        e = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        // sign bit marks the call as a resumption
        f |= 0x80000000;
        return c0_2.c(e, null, this);
    }
}

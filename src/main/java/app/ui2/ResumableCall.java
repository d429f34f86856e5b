/*
 * Holds the resumption state for a suspended getMacAddress call on an ObbevoHelpers instance.
 */
package app.ui2;

public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ObbevoHelpers target;
    public String key;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ObbevoHelpers service;

    public ResumableCall(ObbevoHelpers obbevoHelpers, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = obbevoHelpers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored in result and the top bit of label is set before
        // getMacAddress is called again with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.getMacAddress(null, this);
    }
}

/*
 * Kotlin coroutine continuation for ObbevoHelpers.resolveNetworkInfo. invokeSuspend stores the
 * result, sets the top bit of label and calls resolveNetworkInfo(null, 0, null) again. Fields such
 * as page, keyword and the filters are kept on this object between calls.
 */
package app.ui2;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ObbevoHelpers outer;
    public int label;
    public ObbevoHelpers loader;
    public NetworkType pending;
    public int page;
    public String keyword;
    public String cityFilter;
    public String categoryFilter;

    public FetchContinuation(ObbevoHelpers outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.resolveNetworkInfo(null, 0, null);
    }
}

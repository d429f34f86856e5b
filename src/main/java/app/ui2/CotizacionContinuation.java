/*
 * Resumes CotizacionFragment.consultarGroq after it suspends. When resumed, it stores the
 * delivered value in result and calls consultarGroq again with itself as the continuation, so the
 * call continues from the state kept in this object.
 */
package app.ui2;

import com.example.obbevo.CotizacionFragment;

import org.json.JSONException;

public final class CotizacionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CotizacionFragment fragment;
    public Object result;
    public int resultState;

    public CotizacionContinuation(CotizacionFragment cotizacionFragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.fragment = cotizacionFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspended step produced, so consultarGroq can read it when it is
        // re-entered.
        this.result = obj;
        // sign bit marks the call as a resumption of the suspended request
        this.resultState |= Integer.MIN_VALUE;
        return this.fragment.consultarGroq(null, this);
    }
}

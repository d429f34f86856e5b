/*
 * Holds the state needed to resume the suspending CotizacionFragment.pedirPreciosIA call.
 */
package app.ui2;

import com.example.obbevo.CotizacionFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CotizacionContinuation2 extends ContinuationImpl {
    public CotizacionFragment fragment;
    public String label;
    public Object result;
    public int stateBits;
    public final CotizacionFragment owner;

    public CotizacionContinuation2(CotizacionFragment cotizacionFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cotizacionFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value delivered on resume and sets the sign bit of stateBits to mark a
        // resumption. It then calls pedirPreciosIA again with this object so that the method
        // continues from its saved state.
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.pedirPreciosIA(null, this);
    }
}

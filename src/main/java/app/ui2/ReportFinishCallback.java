/*
 * Exposes a one-argument function reference that forwards a boolean to
 * CursoRepository.resolveOnce. It passes along a shared BooleanRef, a callback and a shared
 * IntRef. Both kind values take the same path.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;

public final class ReportFinishCallback extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final BooleanRef boolRef;
    public final ThirdFragmentCallback2 callback;
    /**
     * BooleanRef and IntRef are mutable boxes, so any state resolveOnce writes into them is seen
     * by every holder of the same refs.
     */
    public final IntRef intRef;

    public ReportFinishCallback(BooleanRef booleanRef, ThirdFragmentCallback2 callback, IntRef counterRef, int i) {
        // This is reflection metadata for the referenced name and signature; invoke does not
        // consult it.
        super(1, dc.j.class, "fin", "puedeReportar$fin(Lkotlin/jvm/internal/Ref$BooleanRef;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/internal/Ref$IntRef;Z)V", 0);
        this.kind = i;
        this.boolRef = booleanRef;
        this.callback = callback;
        this.intRef = counterRef;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // The argument must be a non-null Boolean; anything else fails at the cast or the
        // unboxing.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        BooleanRef booleanRef = this.boolRef;
        ThirdFragmentCallback2 function1 = this.callback;
        IntRef counterRef = this.intRef;
        switch (i) {
            case 0:
                CursoRepository.resolveOnce(booleanRef, function1, counterRef, booleanValue);
                return Unit.INSTANCE;
            default:
                CursoRepository.resolveOnce(booleanRef, function1, counterRef, booleanValue);
                return Unit.INSTANCE;
        }
    }
}

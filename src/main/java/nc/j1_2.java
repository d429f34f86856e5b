/*
 * Calls an activity method by reference, so that a callback typed as a one-argument function can
 * reach it; the receiver and kind fixed at construction pick the target.
 */
package nc;

import com.example.obbevo.CalcResistenciasActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The app's bound function references (Kotlin's {@code this::method}) merged into one class; kind
 * selects the method. Kind 3: CalcResistenciasActivity.aplicarModoResistencia(selectedId).
 */
public final class j1_2 extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl as the reference's description. Only
     * kind is kept here, and it chooses the branch in invoke.
     */
    public j1_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                // value must be a Number, such as the selected id, and it is narrowed with
                // intValue before the call; the method receives the bound receiver as its
                // activity.
                CalcResistenciasActivity.aplicarModoResistencia((CalcResistenciasActivity) this.receiver, ((Number) value).intValue());
                return Unit.INSTANCE;
            default:
                // Any kind without a branch fails with an exception instead of returning a result.
                throw new IllegalStateException("j1_2: no function reference of kind " + this.kind);
        }
    }
}

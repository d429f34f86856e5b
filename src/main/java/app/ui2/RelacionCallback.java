/*
 * Function1 adapter that casts its argument to Boolean and forwards it to
 * CursoRepository.resolveOnce, together with the shared answered flag, callback and pending
 * counter. Both directions' instances hold the same three objects, so they settle one shared
 * answer. A non-Boolean argument throws ClassCastException here.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * One of the two relation checks (kind 0 and 1, one per direction) behind a report: the first
 * "yes" answers callback, and "no" only once both checks said no.
 */
public final class RelacionCallback extends Lambda implements Function1 {
    public final Ref.BooleanRef respondido;
    public final Function1 callback;
    public final Ref.IntRef pendientes;
    public final int kind;

    public RelacionCallback(Ref.BooleanRef respondido, Function1 callback, Ref.IntRef pendientes, int kind) {
        super(1);
        this.respondido = respondido;
        this.callback = callback;
        this.pendientes = pendientes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object relacion) {
        CursoRepository.resolveOnce(respondido, callback, pendientes, (Boolean) relacion);
        return Unit.INSTANCE;
    }
}

/*
 * Completes an erase on a PlanoView when invoked. It clears largeErasePrompted, hides the entities
 * given by passing the stored time through jc.h_2.G, and then calls finishErase.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import jc.h_2;
import kotlin.Unit;

public final class SetTimeCallback extends Lambda implements Function0 {
    public final PlanoView target;
    public final long time;

    public SetTimeCallback(PlanoView planoView, long time) {
        super(0);
        this.target = planoView;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        PlanoView planoView = this.target;
        planoView.largeErasePrompted = false;
        planoView.hideEntities(h_2.G(this.time));
        planoView.finishErase();
        return Unit.INSTANCE;
    }
}

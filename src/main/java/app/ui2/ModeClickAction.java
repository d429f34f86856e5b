package app.ui2;

import app.http.DispatchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Maps an action code to a dispatch key. Code 0 sends value under "MAC", and any other code sends
 * it under "Serie". adapter.extra must be a DispatchLambda or the cast throws.
 */
public final class ModeClickAction extends Lambda implements Function0 {

    public final int action;
    public final ItemAdapter adapter;
    public final String value;

    public ModeClickAction(ItemAdapter adapter, String value, int action) {
        super(0);
        this.action = action;
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ((DispatchLambda) this.adapter.extra).invoke("MAC", this.value);
                return Unit.INSTANCE;
            default:
                ((DispatchLambda) this.adapter.extra).invoke("Serie", this.value);
                return Unit.INSTANCE;
        }
    }
}

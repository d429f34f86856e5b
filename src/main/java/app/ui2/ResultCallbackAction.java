package app.ui2;

import app.http.DispatchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Acción sobre la IP de una fila del [ItemAdapter]: kind 0 la entrega a {@code extra} con la
 *  etiqueta "IP"; cualquier otro kind la entrega a {@code source}. */
public final class ResultCallbackAction extends Lambda implements Function0 {

    public final int kind;

    public final ItemAdapter owner;

    public final DiscoveredDevice item;

    public ResultCallbackAction(ItemAdapter owner, DiscoveredDevice item, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 goes to extra. Every other value falls to the ping path, so a new kind needs
        // its own case before default.
        switch (this.kind) {
            case 0:
                ((DispatchLambda) this.owner.extra).invoke("IP", this.item.ip);
                return Unit.INSTANCE;
            default:
                ((PingModeAction) this.owner.source).invoke(this.item.ip);
                return Unit.INSTANCE;
            }
        }
    }

/*
 * A no-argument function whose invoke, for kind 19, casts view to PlanoView, clears its
 * largeErasePrompted flag and calls finishErase. Every other kind returns Unit without touching
 * view.
 */
package actions;

import app.ui2.PlanoView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Small actions on a view, by kind: 19 = the DWG viewer's "keep it" answer when erasing a large entity was asked. */
public final class ViewAction extends Lambda implements Function0 {
    public final Object view;
    public final int kind;

    public ViewAction(Object view, int kind) {
        super(0);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19: {
                // Nothing is erased; the next forced touch may ask again.
                PlanoView plan = (PlanoView) view;
                plan.largeErasePrompted = false;
                plan.finishErase();
                return Unit.INSTANCE;
            }
            // Unknown kinds are ignored here, whereas ItemClickListener throws for them.
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * No-argument callback that sets a shared boolean flag and runs a wrapped action, with the kind
 * value choosing whether the flag guards the action.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetFlagAndRunLambda extends Lambda implements Function0 {
    public final int kind;
    public final Function0 $action;
    /**
     * Shared by reference, so other holders of the same BooleanRef see its changes.
     */
    public final Ref.BooleanRef $flag;

    public SetFlagAndRunLambda(Ref.BooleanRef flag, Function0 action, int kind) {
        super(0);
        this.kind = kind;
        this.$flag = flag;
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 always set the flag and run the action; any other kind runs it only once
        switch (this.kind) {
            case 0:
                this.$flag.element = true;
                this.$action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$flag.element = true;
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                if (!this.$flag.element) {
                    // Set before invoking, so a reentrant or later call sees true and skips; for
                    // kind 2, the first call runs the action and every later one does nothing.
                    this.$flag.element = true;
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

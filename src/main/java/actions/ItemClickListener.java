/*
 * A no-argument Kotlin function whose invoke switches on kind. For kind 16, target is cast to
 * ToggleState and, unless that state is in its updatingResult pass, suppressUpdates is set. Any
 * other kind throws IllegalStateException, so only kind 16 may be passed to the constructor.
 */
package actions;

import app.ui2.ToggleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callbacks merged into one class: kind picks the behaviour, target is what it acts on.
 */
public final class ItemClickListener extends Lambda<Object> implements Function0<Object> {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 16: {
                // A camera group's bitrate was edited: a change the user typed (not the suggestion
                // being written) stops further suggestions for that group.
                ToggleState state = (ToggleState) this.target;
                // Nothing in this class ever sets suppressUpdates back to false.
                if (!state.updatingResult) {
                    state.suppressUpdates = true;
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ItemClickListener: unknown kind " + this.kind);
        }
    }
}

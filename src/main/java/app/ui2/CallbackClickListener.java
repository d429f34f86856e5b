/*
 * A click listener that wraps a Kotlin Function0. The clicked view is ignored, and kind does not
 * change behaviour.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs its action on a click (kind 1: an option button made by MixedListAdapter). */
public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public CallbackClickListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The action's return value is discarded, and any exception it throws propagates into the
        // click dispatch.
        action.invoke();
    }
}

/*
 * Wraps a Kotlin no-argument function as a view click listener; the constructor casts the function
 * to Lambda, so a function that is not a Lambda fails there with ClassCastException.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickDelegate implements View.OnClickListener {
    public final Lambda action;
    public final int kind;

    public ClickDelegate(Function0 action, int kind) {
        this.kind = kind;
        this.action = (Lambda) action;
    }

    @Override
    public final void onClick(View view) {
        // Each branch shown invokes the action once whatever the kind, and the clicked view is
        // ignored.
        switch (this.kind) {
            case 0:
                ((Function0) this.action).invoke();
                break;
            case 1:
                ((Function0) this.action).invoke();
                break;
            case 2:
                ((Function0) this.action).invoke();
                break;
            default:
                ((Function0) this.action).invoke();
                break;
        }
    }
}

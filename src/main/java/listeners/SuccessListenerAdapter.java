/*
 * Forwards a successful task's result, unchanged, to the stored callback.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result to a one-argument callback; kind tells the call sites apart (13: a database
 * read handed to a result adapter).
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Object callback;
    public final int kind;

    public SuccessListenerAdapter(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * The kind is not read here. Every instance casts callback to a one-argument function and
     * calls it, so callback must be a Function1 or the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.callback).invoke(result);
    }
}

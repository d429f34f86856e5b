/*
 * Passes a successful task's result to a callback. kind is stored but not read, so target must
 * always be a one-argument function.
 */
package u;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Task success listeners by kind; kind 19 hands the handwriting recognition result to its callback. */
public final class SuccessListener implements OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public SuccessListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }
}

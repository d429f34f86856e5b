/*
 * Adapts a task's success and failure to Kotlin callbacks, with kind choosing the callback's shape
 * on failure.
 */
package u;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Task listeners merged behind a kind: 17 and 19 hand a task's result to the callback, 18 hands the
 * task's failure to the callback, 20 reports the failure to a (success, key) callback as false.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final Object callback;
    public final int kind;

    public TaskListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Success always goes to a one-argument callback with the result, whatever the kind.
     */
    @Override
    public void onSuccess(Object result) {
        ((kotlin.jvm.functions.Function1) callback).invoke(result);
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 20's callback takes two arguments and gets false with a null key. Every other kind
        // passes the exception itself to a one-argument callback.
        if (kind == 20) {
            ((kotlin.jvm.functions.Function2) callback).invoke(Boolean.FALSE, null);
            return;
        }
        ((kotlin.jvm.functions.Function1) callback).invoke(e);
    }
}

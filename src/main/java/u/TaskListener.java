package u;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Task listeners merged behind a kind: 17 hands a task's result to the callback, 18 hands the
 * task's failure to the callback.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final Object callback;
    public final int kind;

    public TaskListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((kotlin.jvm.functions.Function1) callback).invoke(result);
    }

    @Override
    public void onFailure(Exception e) {
        ((kotlin.jvm.functions.Function1) callback).invoke(e);
    }
}

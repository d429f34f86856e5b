/*
 * On any task failure it calls onDone with no arguments, whatever the exception is. onDone must
 * therefore be non-null.
 */
package app.camera;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;

/** Task failure listeners by kind; kind 20: handwriting recognition failed, so the calculator's wait ends (onDone). */
public final class FailureListener implements OnFailureListener {
    public final int kind;
    public final Object recognizer;
    public final Function0 onDone;

    public FailureListener(int kind, Object recognizer, Function0 onDone) {
        this.kind = kind;
        this.recognizer = recognizer;
        this.onDone = onDone;
    }

    @Override
    public void onFailure(Exception e) {
        onDone.invoke();
    }
}

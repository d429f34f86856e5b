/*
 * Turns a failed Play services task into a call on a Kotlin callback with neutral values, so
 * callers handle errors through the same callback they use for results. The exception itself is
 * never passed on.
 */
package app.ui2;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ante un fallo, entrega al callback un resultado por defecto; {@code kind}
 * indica la forma del callback y del resultado.
 */
public final class ErrorCallbackAdapter implements OnFailureListener {

    public final int kind;
    public final Lambda callback;

    public ErrorCallbackAdapter(Function1 function1, int i) {
        this.kind = i;
        this.callback = (Lambda) function1;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        Boolean bool = Boolean.FALSE;
        // Kinds 0 and 1 need a two-argument callback and get (false, "") or ("", ""). Kind 2 and
        // every other kind need a one-argument callback and get null or false. A kind paired with
        // the wrong constructor fails with ClassCastException.
        switch (kind) {
            case 0: ((Function2) this.callback).invoke(bool, "");
                return;
            case 1: ((Function2) this.callback).invoke("", "");
                return;
            case 2: ((Function1) this.callback).invoke(null);
                return;
            default: ((Function1) this.callback).invoke(bool);
                return;
        }
    }

    public ErrorCallbackAdapter(Function2 function2, int i) {
        this.kind = i;
        this.callback = (Lambda) function2;
    }
}

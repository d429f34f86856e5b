/*
 * Adapts one of four lambda types to a LiveData Observer. kind decides which cast is applied to
 * function in every method: 0, 1 and 2 name specific callbacks, and any other value is treated as
 * ActionLambda. onChanged forwards each emitted value to that lambda's invoke. equals and hashCode
 * both delegate to the wrapped lambda, so two wrappers around the same lambda compare equal and
 * hash alike.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import app.core2.ActionLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

// Wraps a Kotlin lambda as a LiveData Observer; kind selects the concrete lambda type.
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * kind has to match the real class of function. A mismatch surfaces as a ClassCastException on
     * the first call to any method.
     */
    public final int kind;
    public final Lambda function;

    public FunctionObserver(Lambda function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (HomeUiCallback) this.function;
            case 1:
                return (ProjectSyncHandler) this.function;
            case 2:
                return (MisProyectosCallback) this.function;
            default:
                return (ActionLambda) this.function;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. Its delegate,
                // not the wrapper itself, is compared with this lambda, so the other wrapper's
                // kind plays no part.
                return obj instanceof Observer
                        && (obj instanceof FunctionAdapter) ?
                        ((HomeUiCallback) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 1:
                return obj instanceof Observer
                        && (obj instanceof FunctionAdapter) ?
                        ((ProjectSyncHandler) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 2:
                return obj instanceof Observer
                        && (obj instanceof FunctionAdapter) ?
                        ((MisProyectosCallback) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof Observer
                        && (obj instanceof FunctionAdapter) ?
                        ((ActionLambda) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        // Only the lambda is hashed, which keeps hashCode consistent with equals.
        switch (this.kind) {
            case 0:
                return ((HomeUiCallback) this.function).hashCode();
            case 1:
                return ((ProjectSyncHandler) this.function).hashCode();
            case 2:
                return ((MisProyectosCallback) this.function).hashCode();
            default:
                return ((ActionLambda) this.function).hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value is passed through unchanged, and whatever invoke returns is discarded.
        switch (this.kind) {
            case 0:
                ((HomeUiCallback) this.function).invoke(obj);
                return;
            case 1:
                ((ProjectSyncHandler) this.function).invoke(obj);
                return;
            case 2:
                ((MisProyectosCallback) this.function).invoke(obj);
                return;
            default:
                ((ActionLambda) this.function).invoke(obj);
                return;
        }
    }
}

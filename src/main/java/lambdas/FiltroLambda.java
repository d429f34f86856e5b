/*
 * A one-argument Kotlin predicate that returns a boxed Boolean for each list item. A kind without
 * a case throws IllegalStateException on the first call, not at construction.
 */
package lambdas;

import app.ui2.HistorialEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * List filters (predicates for removeAll) merged into one class; kind picks the test, value is
 * what it compares with. 2: a browser history entry of the same url, so a page visited again
 * moves to the top instead of standing twice.
 */
public final class FiltroLambda extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public final Object value;
    public final int kind;

    public FiltroLambda(Object value, int kind) {
        super(1);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        switch (kind) {
            case 2:
                // The item is cast to HistorialEntry and its url compared with equals, so a null
                // url throws NullPointerException, while a null value simply matches nothing.
                return ((HistorialEntry) item).url.equals(value);
            default:
                throw new IllegalStateException("FiltroLambda: unknown kind " + kind);
        }
    }
}

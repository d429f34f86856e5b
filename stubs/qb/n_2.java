// Kotlin's kotlin.collections.CollectionsKt (MutableCollections part) under its minified name.
package qb;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class n_2 {
    private n_2() {}

    /** destination.addAll(elements), elements first as the callers pass them */
    public static boolean t0(Iterable elements, Collection destination) { return CollectionsKt.addAll(destination, elements); }
    /** removeAll(predicate) */
    public static boolean v0(List list, Function1 predicate) { return CollectionsKt.removeAll(list, predicate); }
}

// Kotlin's kotlin.collections.SetsKt under its minified name; each member hands on to it.
package qb;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class a0_2 {
    private a0_2() {}

    /** plus(elements) */
    public static Set L(Set set, Iterable elements) { return SetsKt.plus(set, elements); }
    /** setOf(vararg) */
    public static Set N(Object[] elements) { return SetsKt.setOf(elements); }
}

// Kotlin's listOf(vararg) (kotlin.collections) under a minified package, as qb.i.l0.
package qb;

import java.util.List;

public final class ArraysKt {
    private ArraysKt() {}

    public static List l0(Object[] elements) { return i.l0(elements); }
}

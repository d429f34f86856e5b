// Kotlin's kotlin.collections.CollectionsKt (listOf, arrayListOf, index/count overflow) under its minified name.
package qb;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class i {
    private i() {}

    /** listOf(vararg) */
    public static List l0(Object[] elements) { return CollectionsKt.listOf(elements); }
    /** arrayListOf(vararg) */
    public static ArrayList m0(Object[] elements) { return CollectionsKt.arrayListOf(elements); }
    /** throwCountOverflow */
    public static void o0() { CollectionsKt.throwCountOverflow(); }
    /** throwIndexOverflow */
    public static void p0() { CollectionsKt.throwIndexOverflow(); }
}

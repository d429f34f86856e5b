// Kotlin's kotlin.collections.CollectionsKt.arrayListOf under a readable alias.
package collections;

import java.util.ArrayList;

public final class Lists {
    private Lists() {}

    public static ArrayList arrayListOf(Object[] elements) { return kotlin.collections.CollectionsKt.arrayListOf(elements); }
}

// Kotlin's kotlin.collections.CollectionsKt.arrayListOf under a readable alias.
package app.collections;

import java.util.ArrayList;

public final class ListFactory {
    private ListFactory() {}

    public static ArrayList arrayListOf(Object[] elements) { return kotlin.collections.CollectionsKt.arrayListOf(elements); }
}

// Kotlin's listOf(element) (kotlin.collections.CollectionsKt) under a readable alias.
package h6;

import java.util.List;

public final class ListFactory {
    private ListFactory() {}

    public static List singletonList(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}

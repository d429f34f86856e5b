// Kotlin's kotlin.collections.EmptyList under a readable alias: INSTANCE is the library's empty list.
package collections;

import java.util.List;

public final class EmptyCollection {
    private EmptyCollection() {}

    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}

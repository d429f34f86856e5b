// Kotlin's kotlin.collections.EmptyList under its minified name: a is its INSTANCE.
package qb;

import java.util.List;

public final class q_2 {
    private q_2() {}

    public static final List a = kotlin.collections.CollectionsKt.emptyList();
}

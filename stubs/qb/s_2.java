// Kotlin's kotlin.collections.EmptySet under its minified name: a is its INSTANCE.
package qb;

import java.util.Set;

public final class s_2 {
    private s_2() {}

    public static final Set a = kotlin.collections.SetsKt.emptySet();
}

// Kotlin's kotlin.collections.EmptyMap (private to the Kotlin library) under a minified package: a and
// INSTANCE are the library's empty map.
package qb;

import java.util.Map;

public final class EmptyMap {
    private EmptyMap() {}

    public static final Map a = r_2.a;
    public static final Map INSTANCE = r_2.a;
}

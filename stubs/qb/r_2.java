// Kotlin's kotlin.collections.EmptyMap under its minified name: a is its INSTANCE.
package qb;

import java.util.Map;

public final class r_2 {
    private r_2() {}

    public static final Map a = kotlin.collections.MapsKt.emptyMap();
}

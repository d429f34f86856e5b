// Kotlin's kotlin.collections.CollectionsKt (distinct, joinToString) under a readable alias; see qb.h_2.
package app.collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {}

    public static List distinct(Iterable it) { return qb.h_2.D0(it); }

    public static String joinToString(Iterable it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaultsMask) {
        return qb.h_2.N0(it, separator, prefix, postfix, transform, defaultsMask);
    }
}

// Kotlin's kotlin.collections.ArraysKt.indexOf under a minified package (element first, as the callers pass it).
package qb;

public final class ListUtils {
    private ListUtils() {}

    public static int indexOf(Object element, Object[] array) { return kotlin.collections.ArraysKt.indexOf(array, element); }
}

// Kotlin's kotlin.collections.CollectionsKt.throwCountOverflow under a minified package.
package qb;

public final class CollectionsHelper {
    private CollectionsHelper() {}

    public static void throwCountOverflow() { kotlin.collections.CollectionsKt.throwCountOverflow(); }
}

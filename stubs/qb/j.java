// Kotlin's kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its minified name.
package qb;

public final class j extends h_2 {
    private j() {}
}

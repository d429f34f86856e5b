// Kotlin's kotlin.collections.CollectionsKt under a minified package: the minified members of qb.h_2
// and the readable ones, all handing on to it.
package qb;

public final class CollectionsKt extends h_2 {
    private CollectionsKt() {}
}

// Kotlin's kotlin.collections.CollectionsKt (Iterables part) under a minified package; members as in qb.h_2.
package qb;

public final class IterablesKt extends h_2 {
    private IterablesKt() {}
}

// Kotlin's kotlin.collections.CollectionsKt (Iterables part) under a readable alias; members as in qb.h_2.
package collections;

public final class IterablesKt extends qb.h_2 {
    private IterablesKt() {}
}

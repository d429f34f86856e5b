// Kotlin's kotlin.collections.MapsKt under a minified package; minified members as in qb.w_2.
package qb;

public final class MapsKt extends w_2 {
    private MapsKt() {}
}

// Kotlin's kotlin.comparisons.ComparisonsKt under its minified name: h is compareValues.
package f0;

public final class f_2 {
    private f_2() {}

    public static int h(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}

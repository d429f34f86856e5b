// Kotlin's kotlin.text.StringsKt.toDoubleOrNull under its minified name.
package lc;

public final class p_2 {
    private p_2() {}

    public static Double X(String text) { return kotlin.text.StringsKt.toDoubleOrNull(text); }
}

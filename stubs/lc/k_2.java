// Kotlin's kotlin.text.StringsKt.trimIndent under its minified name.
package lc;

public final class k_2 {
    private k_2() {}

    public static String V(String text) { return kotlin.text.StringsKt.trimIndent(text); }
}

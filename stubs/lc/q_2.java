// Kotlin's kotlin.text.StringsKt.toIntOrNull under its minified name.
package lc;

public final class q_2 {
    private q_2() {}

    public static Integer Z(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
}

// Kotlin's kotlin.text.StringsKt.startsWith under a readable alias.
package strings;

public final class StringMatch {
    private StringMatch() {}

    public static boolean matches(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
}

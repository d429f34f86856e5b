// Kotlin's kotlin.text.StringsKt.regionMatches under a minified package, offsets and length first as the
// callers pass them.
package text;

public final class StringsKt {
    private StringsKt() {}

    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}

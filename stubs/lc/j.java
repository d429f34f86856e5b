// Kotlin's kotlin.text.StringsKt under its minified name; each member hands on to the real function its
// call sites use (isBlank, contains, trim, split, lines, ...).
package lc;

import java.util.List;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public class j {
    protected j() {}

    /** removePrefix */
    public static String D0(String text, CharSequence prefix) { return StringsKt.removePrefix(text, prefix); }
    /** removeSuffix */
    public static String E0(String text, CharSequence suffix) { return StringsKt.removeSuffix(text, suffix); }
    /** requireNonNegativeLimit (split) */
    public static void F0(int limit) {
        if (limit < 0) throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
    }
    /** split(delimiters) with ignoreCase = false and no limit */
    public static List H0(CharSequence text, String[] delimiters, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
    /** contains */
    public static boolean i0(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }
    /** substring(range) */
    public static String K0(CharSequence text, IntRange range) { return StringsKt.substring(text, range); }
    /** substringAfter */
    public static String L0(String text, String delimiter) { return StringsKt.substringAfter(text, delimiter, text); }
    /** dropLast(1) */
    public static String l0(String text) { return StringsKt.dropLast(text, 1); }
    /** substringBeforeLast(".") */
    public static String P0(String text) { return StringsKt.substringBeforeLast(text, ".", text); }
    /** take, count first as the callers pass it */
    public static String Q0(int n, String text) { return StringsKt.take(text, n); }
    /** trim */
    public static CharSequence R0(CharSequence text) { return StringsKt.trim(text); }
    /** indexOf(char) */
    public static int q0(CharSequence text, char ch, int startIndex, int defaultsMask) { return StringsKt.indexOf(text, ch, startIndex, false); }
    /** indexOf(string) */
    public static int r0(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
    /** isBlank */
    public static boolean t0(CharSequence text) { return StringsKt.isBlank(text); }
    /** lines */
    public static List y0(CharSequence text) { return StringsKt.lines(text); }

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }
    /** substringAfterLast(".") */
    public static String lastSegment(String text) { return StringsKt.substringAfterLast(text, ".", text); }
    public static Integer toIntOrNull(String text) { return StringsKt.toIntOrNull(text); }
}

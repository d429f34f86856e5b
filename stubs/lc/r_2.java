// Kotlin's kotlin.text.StringsKt (StringsJVM part) under its minified name; each member hands on to it.
package lc;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {}

    /** endsWith */
    public static boolean b0(String text, String suffix, boolean ignoreCase) { return StringsKt.endsWith(text, suffix, ignoreCase); }
    /** equals(other, ignoreCase = true) */
    public static boolean c0(String text, String other) { return StringsKt.equals(text, other, true); }
    /** replace */
    public static String f0(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }
    /** startsWith */
    public static boolean h0(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
}

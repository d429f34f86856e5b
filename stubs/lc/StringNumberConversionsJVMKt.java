// Kotlin's kotlin.text.StringsKt under a minified package: the minified members of lc.j and the readable
// ones, all handing on to it.
package lc;

public final class StringNumberConversionsJVMKt extends j {
    private StringNumberConversionsJVMKt() {}

    /** toDoubleOrNull */
    public static Double X(String text) { return kotlin.text.StringsKt.toDoubleOrNull(text); }
}

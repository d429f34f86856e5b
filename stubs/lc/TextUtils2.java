// Kotlin's kotlin.text.StringsKt under a minified package: the minified members of lc.j and the readable
// ones, all handing on to it.
package lc;

public final class TextUtils2 extends j {
    private TextUtils2() {}

    /** substringAfterLast(".") */
    public static String lastSegment(String text) { return kotlin.text.StringsKt.substringAfterLast(text, ".", text); }
}

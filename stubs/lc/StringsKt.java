// Kotlin's kotlin.text.StringsKt under a minified package: the minified members of lc.j and the readable
// ones, all handing on to it.
package lc;

public final class StringsKt extends j {
    private StringsKt() {}
}

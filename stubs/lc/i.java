// Kotlin's kotlin.text.ScreenFloatValueRegEx under its minified name: a.b(text) holds when text reads as a
// floating-point number, as Kotlin's toDoubleOrNull checks it.
package lc;

public final class i {
    private i() {}

    /**
     * Only b checks; regex matches anything.
     */
    public static final g_2 a = new g_2(".*") {
        @Override
        public boolean b(CharSequence input) { return kotlin.text.StringsKt.toDoubleOrNull(input.toString()) != null; }
    };
}

// Thin alias of Kotlin's kotlin.text.StringsKt under its minified name; each member hands on to it.
package text;

import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {}

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}

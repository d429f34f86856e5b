// Kotlin's kotlin.text.StringsKt.split under a readable alias (delimiters, with the defaults mask).
package textutil;

import java.util.List;

public final class TextUtils2 {
    private TextUtils2() {}

    public static List split(CharSequence text, String[] delimiters, int defaultsMask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}

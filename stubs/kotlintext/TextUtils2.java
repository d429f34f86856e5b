// Kotlin's kotlin.text.StringsKt under a readable alias; hands on to it.
package kotlintext;

public final class TextUtils2 {
    private TextUtils2() {}

    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}

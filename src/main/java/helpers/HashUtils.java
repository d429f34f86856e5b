package helpers;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashUtils {
    private HashUtils() {}

    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String textOf(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }
}

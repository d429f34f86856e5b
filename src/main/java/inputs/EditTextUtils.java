package inputs;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class EditTextUtils {
    private EditTextUtils() {}

    public static String textOf(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }
}

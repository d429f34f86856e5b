package app.util;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class InputParser {
    private InputParser() {}

    public static Double parseDouble(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }
}

/*
 * Turns text into an Int or null, never throwing: "42" gives 42, while "4.2" and "99999999999"
 * give null.
 */
package app.parse;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class IntParser {
    private IntParser() {}

    public static Integer parseIntOrNull(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
    public static Integer toIntOrNull(String text) { return parseIntOrNull(text); }
}

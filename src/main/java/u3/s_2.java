/*
 * Static helpers that combine hash codes, inflate layouts, read trimmed text from input fields and
 * join strings around a value.
 */
package u3;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class s_2 {
    s_2() {}

    public static int b(double value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int d(int value, int hash, int multiplier) { return g(hash, multiplier, value); }

    /**
     * Adds the value's hash (zero for null) to the running hash, then multiplies, wrapping on int
     * overflow; d(5, 1, 31) boxes 5, whose hash is 5, so the result is (1 + 5) * 31 = 186.
     */
    public static int g(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static android.view.View h(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attachToRoot) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static String m(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }

    public static String l(android.widget.EditText input) { return m(input); }
    public static String r(StringBuilder sb, Object... parts) { return eg.d_2.p(sb, parts).toString(); }

    /**
     * A null n is written as the text "null"; j(5, " m") gives "5 m".
     */
    public static String k(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String j(Object n, String suffix) { return k(n, "", suffix); }
}

/*
 * Public static entry points that forward to d_2. appendAll, appendStrings, append and start all
 * call p; concat calls h; the three prefix forms call f. Names within a group differ, but the
 * methods behave the same, and the private constructor prevents instances.
 */
package eg;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringConcat extends d_2 {
    private StringConcat() {}

    public static StringBuilder appendAll(StringBuilder sb, Object... parts) { return p(sb, parts); }
    public static StringBuilder appendStrings(StringBuilder sb, Object... parts) { return p(sb, parts); }
    public static StringBuilder append(StringBuilder sb, Object... parts) { return p(sb, parts); }
    public static StringBuilder start(Object... parts) { return p(new StringBuilder(), parts); }
    public static String concat(Object... parts) { return h(parts); }
    public static String prefixed(Object n, String prefix) { return f(n, prefix); }
    public static String concatNumber(Object n, String prefix) { return f(n, prefix); }
    public static String indexedLabel(Object n, String prefix) { return f(n, prefix); }
}

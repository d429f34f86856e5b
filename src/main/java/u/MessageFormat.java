/*
 * Gives o_2's text helpers several caller-facing names. Every method forwards unchanged, so two
 * names with the same target behave identically.
 */
package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class MessageFormat extends o_2 {
    private MessageFormat() {}

    /**
     * Both builder names reach h, which starts from a fresh StringBuilder on each call.
     */
    public static StringBuilder startBuilder(Object... parts) { return h(parts); }
    public static StringBuilder builderOf(Object... parts) { return h(parts); }
    /**
     * Both append names forward to u3.s_2.r with the caller's own builder.
     */
    public static String appendIntAndSuffix(StringBuilder sb, Object... parts) { return u3.s_2.r(sb, parts); }
    public static String appendAndBuild(StringBuilder sb, Object... parts) { return u3.s_2.r(sb, parts); }
    public static String join(Object... parts) { return f(parts); }
    public static String concat(Object... parts) { return f(parts); }
    public static String format(Object... parts) { return f(parts); }
    public static String formatLine(Object... parts) { return f(parts); }
    public static String between(Object n, String prefix, String suffix) { return c(n, prefix, suffix); }
    /**
     * Java prefers this fixed overload over format(Object...) when the call has one value and two
     * strings, so such a call goes to c, not f.
     */
    public static String format(Object n, String prefix, String suffix) { return c(n, prefix, suffix); }
}

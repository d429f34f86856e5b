/*
 * Two static methods that both pass the builder and parts unchanged to u3.s_2.r and return its
 * string; the private constructor blocks instances.
 */
package a1;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {}

    public static String appendAndBuild(StringBuilder sb, Object... parts) { return u3.s_2.r(sb, parts); }
    public static String finish(StringBuilder sb, Object... parts) { return u3.s_2.r(sb, parts); }
}

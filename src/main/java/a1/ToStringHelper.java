/*
 * A single static forwarder that passes the builder and parts to u3.s_2.r and returns its result.
 */
package a1;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class ToStringHelper {
    private ToStringHelper() {}

    public static String finishWithString(StringBuilder sb, Object... parts) { return u3.s_2.r(sb, parts); }
}

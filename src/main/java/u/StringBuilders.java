/*
 * Three names for o_2.h, each returning a newly made StringBuilder; the private constructor
 * prevents instances.
 */
package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringBuilders extends o_2 {
    private StringBuilders() {}

    public static StringBuilder of(Object... parts) { return h(parts); }
    public static StringBuilder start(Object... parts) { return h(parts); }
    public static StringBuilder concat(Object... parts) { return h(parts); }
}

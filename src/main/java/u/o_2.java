/*
 * Base of the u package's helper aliases, holding the short-named forwarders that they call.
 */
package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class o_2 {
    /**
     * The constructor is package-private, so only classes in u can extend this class and nothing
     * outside the package can make an instance.
     */
    o_2() {}

    public static String c(Object n, String prefix, String suffix) { return u3.s_2.k(n, prefix, suffix); }
    /**
     * Each call starts from a new StringBuilder, so results never share a buffer.
     */
    public static StringBuilder h(Object... parts) { return eg.d_2.p(new StringBuilder(), parts); }
    public static String f(Object... parts) { return eg.d_2.h(parts); }
    public static String e(Object... parts) { return eg.d_2.h(parts); }
    public static String d(Object... parts) { return eg.d_2.h(parts); }
}

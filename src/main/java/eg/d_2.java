/*
 * Base of StringConcat's forwarding methods: p appends the string form of each part in order, and
 * h and i both return that text as a String.
 */
package eg;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class d_2 {
    d_2() {}

    public static String h(Object... parts) { return p(new StringBuilder(), parts).toString(); }
    public static String f(Object n, String prefix) { return u3.s_2.k(n, prefix, ""); }

    public static StringBuilder p(StringBuilder sb, Object... parts) {
        // StringBuilder.append(Object) writes "null" for a null part, so h(null, "x") gives
        // "nullx".
        for (Object p : parts) sb.append(p); return sb;
    }

    public static String i(Object... parts) { return h(parts); }
}

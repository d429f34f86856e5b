package eg;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class d_2 {
    d_2() {}

    public static String h(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String f(Object n, String prefix) {
        return prefix + n;
    }

    public static StringBuilder p(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb;
    }

    public static String i(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }
}

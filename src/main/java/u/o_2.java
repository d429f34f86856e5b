package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class o_2 {
    o_2() {}

    public static String c(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static StringBuilder h(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static String f(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String e(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String g(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String d(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }
}

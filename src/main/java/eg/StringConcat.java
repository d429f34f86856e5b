package eg;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringConcat extends d_2 {
    private StringConcat() {}

    public static StringBuilder appendAll(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static StringBuilder appendStrings(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb;
    }

    public static String prefixed(Object n, String prefix) {
        return prefix + n;
    }

    public static String concatNumber(Object n, String prefix) {
        return prefix + n;
    }

    public static String indexedLabel(Object n, String prefix) {
        return prefix + n;
    }

    public static StringBuilder append(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p);
        return sb;
    }

    public static StringBuilder start(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static StringBuilder appendPairs(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb;
    }
}

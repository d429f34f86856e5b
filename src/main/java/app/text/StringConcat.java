package app.text;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String indexedLabel(Object n, String prefix) {
        return prefix + n;
    }

    /** Appends the four parts in order (R8 outline of a string template). */
    public static StringBuilder append(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }
}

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

    public static StringBuilder append(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p);
        return sb;
    }
}

package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class MessageFormat extends o_2 {
    private MessageFormat() {}

    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static String appendIntAndSuffix(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String between(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String formatLine(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String format(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String appendAndBuild(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

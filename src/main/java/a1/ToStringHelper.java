package a1;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class ToStringHelper {
    private ToStringHelper() {}

    public static String finishWithLong(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String finishWithString(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }
}

package app.format;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class MessageFormat {
    private MessageFormat() {}

    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String formatLine(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }
}

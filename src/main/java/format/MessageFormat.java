package format;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class MessageFormat {
    private MessageFormat() {}

    public static StringBuilder h(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

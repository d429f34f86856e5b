package app.text;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class MessageFormat {
    private MessageFormat() {}

    public static String format(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }
}

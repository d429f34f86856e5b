package format;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class TextJoin {
    private TextJoin() {}

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }
}

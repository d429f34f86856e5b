package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder of(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static StringBuilder start(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static StringBuilder h(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static StringBuilder concat(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

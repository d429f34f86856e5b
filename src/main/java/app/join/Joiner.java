package app.join;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class Joiner {
    private Joiner() {}

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

package u;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class TextBuilders {
    private TextBuilders() {}

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

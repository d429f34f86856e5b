package strings;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class BuilderAppends {
    private BuilderAppends() {}

    public static StringBuilder appendPairs(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb;
    }
}

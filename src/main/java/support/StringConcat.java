package support;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class StringConcat {
    private StringConcat() {}

    public static StringBuilder start(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

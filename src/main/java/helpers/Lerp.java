package helpers;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class Lerp {
    private Lerp() {}

    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}

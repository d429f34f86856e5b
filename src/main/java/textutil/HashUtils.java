package textutil;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashUtils {
    private HashUtils() {}

    public static String concat(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }
}

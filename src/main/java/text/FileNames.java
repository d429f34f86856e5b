/*
 * Gives file-naming callers a descriptive name for the three-argument helper k in u3.s_2.
 */
package text;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class FileNames {
    private FileNames() {}

    public static String uniqueName(Object n, String prefix, String suffix) { return u3.s_2.k(n, prefix, suffix); }
}

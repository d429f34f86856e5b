package util;

/** String building shared by the drawing views. */
public final class TextConcat {
    private TextConcat() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String formatCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }
}

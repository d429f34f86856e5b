// R8 string-concatenation outline (Kotlin string templates): concat(a, b) is a + b.
package util;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

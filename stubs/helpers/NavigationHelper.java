// Smallest stand-in for an internal of a crypto library not served here, under a readable alias: the deep
// copy of a key's byte rows (Arrays.clone of a byte[][]).
package helpers;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static byte[][] deepCopy(byte[][] rows) {
        if (rows == null) {
            return null;
        }
        byte[][] copy = new byte[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            copy[i] = rows[i] == null ? null : rows[i].clone();
        }
        return copy;
    }
}

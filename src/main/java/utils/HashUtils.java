package utils;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashUtils {
    private HashUtils() {}

    public static String concat(Object n, String suffix) {
        return n + suffix;
    }

    public static Double getDoubleOrNull(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    public static void showToast(androidx.fragment.app.Fragment fragment, String message, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }
}

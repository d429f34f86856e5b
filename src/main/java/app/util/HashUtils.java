package app.util;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashUtils {
    private HashUtils() {}

    public static String textOf(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }

    public static void showToast(androidx.fragment.app.Fragment fragment, String message, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }

    public static String getText(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }

    public static int addString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static Double parseDouble(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    public static void showMessage(androidx.fragment.app.Fragment fragment, String message, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static android.view.View inflate(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attachToRoot) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int addDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static Double doubleOf(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    public static String withUnit(Object n, String suffix) {
        return n + suffix;
    }

    public static String formatCount(Object n, String suffix) {
        return n + suffix;
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}

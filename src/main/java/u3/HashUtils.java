package u3;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashUtils extends s_2 {
    private HashUtils() {}

    public static int mixString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static void launchActivity(Object receiver, String name, android.content.Context context, Class<?> activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, name);
        context.startActivity(new android.content.Intent(context, activity));
    }

    public static int mixFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static void q(androidx.fragment.app.Fragment fragment, String message, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }

    public static int mixDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixDoubleHash(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int c(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static void showToast(androidx.fragment.app.Fragment fragment, String message, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }

    public static int mixLong(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendDouble(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static android.view.View inflate(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attachToRoot) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static int mixStringHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static Double parseDouble(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    public static String numberWithText(Object n, String suffix) {
        return n + suffix;
    }

    public static int combineLong(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendSection(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static int hashAppend(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String formatCount(Object n, String suffix) {
        return n + suffix;
    }

    public static String formatCount(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String formatWithSuffix(Object n, String suffix) {
        return n + suffix;
    }

    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static Double readDouble(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    public static String getText(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static String appendDoubleField(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String withSuffix(Object n, String suffix) {
        return n + suffix;
    }

    public static String pluralize(Object n, String suffix) {
        return n + suffix;
    }

    public static int hashString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String trimmedText(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }

    public static String join(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String buildFileName(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String textOf(android.widget.EditText input) {
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(input.getText())).toString();
    }

    public static int addString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static void showMessage(androidx.fragment.app.Fragment fragment, String message, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int addDouble(double value, int hash, int multiplier) {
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

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static String concat(Object n, String suffix) {
        return n + suffix;
    }

    public static Double getDoubleOrNull(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    public static int f(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String concat(Object n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}

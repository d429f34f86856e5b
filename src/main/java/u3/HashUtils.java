/*
 * Collects many alias names over helpers inherited from s_2, plus a few small bodies of its own.
 * Every alias forwards unchanged, so names with the same target behave the same whatever they
 * suggest, and a call's result depends only on which inherited helper it reaches. The private
 * constructor keeps the class static-only.
 */
package u3;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashUtils extends s_2 {
    private HashUtils() {}

    public static void launchActivity(Object receiver, String name, android.content.Context context, Class<?> activity) {
        // Checks receiver before starting anything. A null receiver throws with the parameter
        // named by name, so the activity is never started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, name);
        // The intent is explicit and carries no extras or flags, so the target activity receives
        // nothing from it.
        context.startActivity(new android.content.Intent(context, activity));
    }

    public static void q(androidx.fragment.app.Fragment fragment, String message, int duration) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        android.widget.Toast.makeText(fragment.requireContext(), message, duration).show();
    }

    public static Double parseDouble(android.widget.EditText input) {
        return kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(input.getText()));
    }

    /**
     * Both toast names reach q with the caller's duration unchanged.
     */
    public static void showToast(androidx.fragment.app.Fragment fragment, String message, int duration) { q(fragment, message, duration); }
    public static void showMessage(androidx.fragment.app.Fragment fragment, String message, int duration) { q(fragment, message, duration); }
    public static android.view.View inflate(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attachToRoot) { return h(parent, layout, root, attachToRoot); }
    /**
     * Three more names for parseDouble, all returning null for unreadable text.
     */
    public static Double readDouble(android.widget.EditText input) { return parseDouble(input); }
    public static Double doubleOf(android.widget.EditText input) { return parseDouble(input); }
    public static Double getDoubleOrNull(android.widget.EditText input) { return parseDouble(input); }
    /**
     * All three text names reach m, so trimmedText returns exactly what getText does.
     */
    public static String getText(android.widget.EditText input) { return m(input); }
    public static String trimmedText(android.widget.EditText input) { return m(input); }
    public static String textOf(android.widget.EditText input) { return m(input); }
    public static String appendDouble(StringBuilder sb, Object... parts) { return r(sb, parts); }
    public static String appendDoubleField(StringBuilder sb, Object... parts) { return r(sb, parts); }
    /**
     * Seven names for j. Names such as pluralize and withUnit add no logic of their own, so the
     * suffix is used only as j uses it.
     */
    public static String numberWithText(Object n, String suffix) { return j(n, suffix); }
    public static String formatCount(Object n, String suffix) { return j(n, suffix); }
    public static String formatWithSuffix(Object n, String suffix) { return j(n, suffix); }
    public static String withSuffix(Object n, String suffix) { return j(n, suffix); }
    public static String pluralize(Object n, String suffix) { return j(n, suffix); }
    public static String withUnit(Object n, String suffix) { return j(n, suffix); }
    public static String concat(Object n, String suffix) { return j(n, suffix); }
    /**
     * Four names for the three-argument k, the same helper that FileNames.uniqueName reaches.
     */
    public static String formatCount(Object n, String prefix, String suffix) { return k(n, prefix, suffix); }
    public static String join(Object n, String prefix, String suffix) { return k(n, prefix, suffix); }
    public static String buildFileName(Object n, String prefix, String suffix) { return k(n, prefix, suffix); }
    public static String concat(Object n, String prefix, String suffix) { return k(n, prefix, suffix); }

    /**
     * These all reach g with arguments in (hash, multiplier, value) order. The type words in their
     * names add nothing, since the value is passed as an Object.
     */
    public static int mixString(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int mixLong(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int combineString(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int mixStringHash(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int combineLong(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int hashAppend(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int hashString(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int addString(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int mixHash(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int combine(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int f(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    public static int addHash(int hash, int multiplier, Object value) { return g(hash, multiplier, value); }
    /**
     * From here the argument order differs by group. These take (hash, value, multiplier) and
     * reorder the arguments into g's order, so each caller must follow its own alias's order.
     */
    public static int c(int hash, float value, int multiplier) { return g(hash, multiplier, value); }
    public static int mixFloat(int hash, float value, int multiplier) { return g(hash, multiplier, value); }
    public static int combineFloat(int hash, float value, int multiplier) { return g(hash, multiplier, value); }
    public static int hashFloat(int hash, float value, int multiplier) { return g(hash, multiplier, value); }
    /**
     * These take the value first, then the hash and the multiplier, and the primitive value is
     * boxed before reaching g.
     */
    public static int mixFloat(float value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int mixDouble(double value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int mixDoubleHash(double value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int hashDouble(double value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int addDouble(double value, int hash, int multiplier) { return g(hash, multiplier, value); }
    /**
     * With three int arguments, Java picks this overload over combine(int, int, Object) because it
     * needs no boxing. So combine(7, 31, 5) becomes g(31, 5, 7.0), with the first int taken as the
     * value.
     */
    public static int combine(double value, int hash, int multiplier) { return g(hash, multiplier, value); }
    /**
     * The int-first names take (value, hash, multiplier); for example, mixInt(5, 7, 31) calls g(7,
     * 31, 5).
     */
    public static int mixInt(int value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int mixIntHash(int value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int combineInt(int value, int hash, int multiplier) { return g(hash, multiplier, value); }
    public static int addInt(int value, int hash, int multiplier) { return g(hash, multiplier, value); }
}

// Kotlin's kotlin.jvm.internal.Intrinsics under a minified package, with its readable and minified members
// (a, b, d, e, j as in dc.k_2); each hands on to it.
package dc;

public class Intrinsics {
    protected Intrinsics() {}

    public static boolean a(Object first, Object second) { return dc.k_2.a(first, second); }
    public static void b(Object value) { dc.k_2.b(value); }
    public static void d(Object value, String expression) { dc.k_2.d(value, expression); }
    public static void e(Object value, String paramName) { dc.k_2.e(value, paramName); }
    public static void j(String propertyName) { dc.k_2.j(propertyName); }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

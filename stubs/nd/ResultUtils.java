// Kotlin's kotlin.ResultKt.throwOnFailure under a minified package.
package nd;

public final class ResultUtils {
    private ResultUtils() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}

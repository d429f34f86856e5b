// Kotlin's kotlin.ResultKt under a readable alias: throwOnFailure, which a coroutine body calls on
// the result it resumes with, hands on to the real one.
package navigation;

public final class NavigationUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

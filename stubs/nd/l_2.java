// Kotlin's kotlin.ResultKt under its minified name (throwOnFailure, createFailure), merged by R8 with
// kotlin.internal.ProgressionUtilKt (D) and androidx.biometric's authenticator check (K).
package nd;

import android.os.Build;
import kotlin.ResultKt;
import kotlin.internal.ProgressionUtilKt;

public final class l_2 {
    private l_2() {}

    /** getProgressionLastElement */
    public static int D(int start, int end, int step) { return ProgressionUtilKt.getProgressionLastElement(start, end, step); }

    /**
     * Whether the biometric prompt supports this combination of authenticators on this API level
     * (BIOMETRIC_STRONG 0x000F, BIOMETRIC_WEAK 0x00FF, DEVICE_CREDENTIAL 0x8000; 0 means the default).
     */
    public static boolean K(int authenticators) {
        switch (authenticators) {
            case 0x000F: case 0x00FF: case 0x00FF | 0x8000: return true;
            case 0x000F | 0x8000: return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            case 0x8000: return Build.VERSION.SDK_INT >= 30;
            default: return authenticators == 0;
        }
    }

    /** createFailure: the failed Result value for exception */
    public static Object r(Throwable exception) { return ResultKt.createFailure(exception); }

    /** throwOnFailure */
    public static void V(Object result) { ResultKt.throwOnFailure(result); }
}

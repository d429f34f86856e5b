package common;

import android.content.Context;

/** Process-wide state of the app: its context, and whether the biometric lock was passed. */
public final class AppUtils {
    public static Context appContext;
    public static boolean unlocked;

    private AppUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

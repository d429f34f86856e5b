// Library helpers that R8 merged under one name, under a readable alias: debug is CameraX's Logger.d (a debug log
// line), checkState Firebase's Utilities.hardAssert (an IllegalStateException with the message when it fails).
package support;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("hardAssert failed: " + message);
        }
    }
}

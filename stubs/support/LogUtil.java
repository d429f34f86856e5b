// Google datatransport's Logging helper (com.google.android.datatransport.runtime.logging.Logging; datatransport
// is not served here) under a readable alias: tags prefixed "TRuntime.", errors and values logged when loggable.
package support;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static String tag(String tag) {
        // Not cut to 23 characters here, as datatransport does below API 26.
        return "TRuntime." + tag;
    }

    public static void logError(Exception error, String tag, String message) {
        String fullTag = tag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(fullTag, message, error);
    }

    public static void logValue(Object value, String tag, String format) {
        String fullTag = tag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, value));
    }
}

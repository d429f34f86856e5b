// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// the connection to the server (PersistentConnectionImpl); the stand-in database is on the device, so it is
// never connected and sends nothing.
package connection;

import android.util.Log;

import java.util.Map;

public class PersistentLink {
    /** The connection's log (LogWrapper). */
    public static class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(Throwable error, String message) {
            Log.d(tag, message, error);
        }
    }

    public final Logger logger = new Logger("PersistentConnection");
    public String appCheckToken;

    /**
     * Always false in this stub, unlike Firebase's PersistentConnectionImpl, which reports whether
     * its server connection is up.
     */
    public boolean isConnected() {
        return false;
    }

    public void refreshAppCheckToken(boolean force) {
    }

    public void sendAction(String action, boolean isSensitive, Map<String, Object> data, Object onComplete) {
    }
}

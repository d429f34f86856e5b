// Smallest stand-in for a Firebase internal (firebase-installations / -messaging are not served here) under a readable alias:
// Firebase Cloud Messaging's RequestDeduplicator: the token requests still running, by installation id.
package messaging;

import androidx.collection.ArrayMap;

public class TokenRequestCache {
    public final ArrayMap<Object, Object> pendingRequests = new ArrayMap<>();
}

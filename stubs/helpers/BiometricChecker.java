// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// the CCT request (url, api key, payload) and the Uploader that takes stored events; with no backend
// the stand-in uploads nothing.
package helpers;

import events.EventRecord;

public class BiometricChecker {
    public Object url;
    public Object apiKey;
    public Object payload;

    public void upload(EventRecord event, int attempt, boolean force) {
    }
}

// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// SynchronizationGuard.CriticalSection answering a value.
package callbacks;

public interface EventCallback {
    Object get();
}

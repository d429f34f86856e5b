// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// SynchronizationGuard.CriticalSection, work run inside the event store's transaction.
package guards;

public interface CriticalWork {
    Object execute();
}

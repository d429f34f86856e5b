// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// LogEventDropped.Reason, why the store dropped events.
package metrics;

public enum DropReason {
    INVALID_PAYLOD
}

// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// LogEventDropped.Reason, why the store dropped events.
package drops;

public enum DropReason {
    MESSAGE_TOO_OLD
}

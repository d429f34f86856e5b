// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// ClientMetrics, the summary of dropped events read from the store.
package drops;

public class DroppedEventsSummary {
    public static final int MARKER = 0;
}

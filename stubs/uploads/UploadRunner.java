// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// the Uploader, with the event store and the health-metrics store it cleans up.
package uploads;

import eventstore.HealthMetricsStore;

public class UploadRunner {
    public Object eventStore;
    public HealthMetricsStore metricsStore;
}

// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// the Uploader, with the event store and the health-metrics store it cleans up.
package uploads;

import eventstore.HealthMetricsStore;

public class UploadRunner {
    public Object eventStore;
    public HealthMetricsStore metricsStore;
}

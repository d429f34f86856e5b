// transport-runtime's Uploader (fields private there): event store, health-metrics store.
package uploads;

import eventstore.HealthMetricsStore;

public class UploadRunner {
    public Object eventStore;
    public HealthMetricsStore metricsStore;
}

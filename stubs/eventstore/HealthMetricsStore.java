// transport-runtime's ClientHealthMetricsStore under a readable alias.
package eventstore;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public interface HealthMetricsStore extends ClientHealthMetricsStore {
}

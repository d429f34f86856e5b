// transport-runtime's EventStoreConfig (package-private there) under a readable alias: its default batch size and
// event age limit.
package eventstore;

import com.google.android.datatransport.runtime.scheduling.persistence.AppEventStore;

public class StoreConfig {
    public final int loadBatchSize = AppEventStore.loadBatchSize();
    public final long maxAgeMillis = AppEventStore.maxAgeMillis();
}

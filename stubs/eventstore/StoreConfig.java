// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: EventStoreConfig.
package eventstore;

public class StoreConfig {
    public int loadBatchSize = 200;
    public long maxAgeMillis = 7L * 24 * 60 * 60 * 1000;
}

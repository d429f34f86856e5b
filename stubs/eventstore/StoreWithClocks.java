// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: SQLiteEventStore with its clock and config.
package eventstore;

public class StoreWithClocks extends SqlStoreHolder {
    public interface Clock {
        long getTime();
    }

    public final Clock clock = System::currentTimeMillis;
    public final StoreConfig config = new StoreConfig();
}

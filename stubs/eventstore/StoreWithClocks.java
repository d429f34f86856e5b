// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: SQLiteEventStore with its clock and config; it keeps no events, so it records no
// drops and lists no events.
package eventstore;

public class StoreWithClocks extends SqlStoreHolder {
    public interface Clock {
        long getTime();
    }

    public final Clock clock = System::currentTimeMillis;
    public final StoreConfig config = new StoreConfig();

    /** Runs the reader over the cursor and closes the cursor afterwards. */
    public static Object readCursor(android.database.Cursor cursor, capture.FailureListener reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDropped(long count, Object reason, String logSource) {
    }

    public Iterable<events.EventRecord> listEvents(support.IdFunction mapper) {
        return java.util.Collections.emptyList();
    }
}

// transport-runtime's SQLiteEventStore under a readable alias, with its wall clock and config: recordDropped is
// recordLogEventDropped, listEvents loadActiveContexts (each context as an events.EventRecord).
package eventstore;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.util.ArrayList;
import java.util.List;

public class StoreWithClocks extends SqlStoreHolder {
    public final Clock clock = new WallTimeClock();
    public final StoreConfig config = new StoreConfig();

    public StoreWithClocks(Context context) {
        super(context);
    }

    /** Runs the reader over the cursor and closes the cursor afterwards. */
    public static Object readCursor(android.database.Cursor cursor, capture.FailureListener reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        recordLogEventDropped(count, reason, logSource);
    }

    public Iterable<events.EventRecord> listEvents(support.IdFunction mapper) {
        List<events.EventRecord> contexts = new ArrayList<>();
        for (TransportContext context : loadActiveContexts()) contexts.add(new events.EventRecord(context));
        return contexts;
    }
}

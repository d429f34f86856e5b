// transport-runtime's SQLiteEventStore; toIdList and loadEvents (private there): loadEvents reads loadBatch.
package eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.ArrayList;

import transportcontext.DeliveryContext;

public class SqlEventStore extends StoreWithClocks implements HealthMetricsStore {
    public SqlEventStore(Context context) {
        super(context);
    }

    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            list.append(list.length() > 1 ? "," : "").append(id);
        }
        return list.append(')').toString();
    }

    /**
     * Ignores db and filters loadBatch in memory, while SQLiteEventStore queries the events table
     * for the context's id up to the limit.
     */
    public ArrayList<StoredEventRow> loadEvents(SQLiteDatabase db, DeliveryContext context, int limit) {
        ArrayList<StoredEventRow> rows = new ArrayList<>();
        for (PersistedEvent event : loadBatch(context)) {
            if (rows.size() < limit && event.getTransportContext().getPriority() == context.getPriority()) {
                rows.add(new StoredEventRow(event.getId(), context, new StoredEventRow.Event(event.getEvent())));
            }
        }
        return rows;
    }
}

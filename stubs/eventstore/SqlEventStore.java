// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: SQLiteEventStore; the stand-in keeps no events.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import transportcontext.DeliveryContext;

public class SqlEventStore extends StoreWithClocks implements EventStore, HealthMetricsStore {
    public final StoreConfig config = new StoreConfig();

    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            list.append(list.length() > 1 ? "," : "").append(id);
        }
        return list.append(')').toString();
    }

    public ArrayList<StoredEventRow> loadEvents(SQLiteDatabase db, DeliveryContext context, int limit) {
        return new ArrayList<>();
    }
}

// transport-runtime's SQLiteEventStore under a readable alias (see StoreWithClocks). toIdList and loadEvents are
// private there: toIdList is repeated here; loadEvents, whose rows would carry EventInternals that the merged
// containers.Container cannot stand for, lists none.
package eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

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

    public ArrayList<StoredEventRow> loadEvents(SQLiteDatabase db, DeliveryContext context, int limit) {
        return new ArrayList<>();
    }
}

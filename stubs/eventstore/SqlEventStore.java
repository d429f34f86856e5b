// transport-runtime's SQLiteEventStore under a readable alias. Its toIdList and loadEvents are private: toIdList is
// repeated; loadEvents lists none (its rows' EventInternals are beyond the merged containers.Container).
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

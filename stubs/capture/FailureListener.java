// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias: the function that reads one query of the event store; kind 4 groups the
// dropped-event rows (log source, reason, count) by log source into the map and sums them up.
package capture;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drops.DroppedEventsSummary;

public class FailureListener {
    public final Object store;
    public final Map<String, List<long[]>> map;
    public final Object builder;
    public final int kind;

    public FailureListener(Object store, Map map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            map.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>())
                    .add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        return new DroppedEventsSummary(map);
    }
}

// SQLiteEventStore's reader of dropped-event rows (private there): groups them by log source.
package capture;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drops.DroppedEventsSummary;

public class FailureListener {
    public final Map<String, List<long[]>> map;

    public FailureListener(Object store, Map map, Object builder, int kind) {
        this.map = map;
    }

    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            map.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>())
                    .add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        return new DroppedEventsSummary(map);
    }
}

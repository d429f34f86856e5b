// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: the SQLite store holder; the stand-in keeps no events.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class SqlStoreHolder {
    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No event store in this build");
    }
}

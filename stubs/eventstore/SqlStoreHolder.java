// transport-runtime's SQLiteEventStore under a readable alias: getDatabase is its (package-private) getDb.
package eventstore;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.AppEventStore;

public class SqlStoreHolder extends AppEventStore {
    public SqlStoreHolder(Context context) {
        super(context);
    }
}

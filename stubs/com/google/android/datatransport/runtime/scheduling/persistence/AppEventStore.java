// transport-runtime's SQLiteEventStore as its Dagger module makes it, for the aliases outside this package
// (eventstore.*), with the package-private members they read: the database and the config.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

public class AppEventStore extends SQLiteEventStore {
    public AppEventStore(Context context) {
        super(new WallTimeClock(), new UptimeClock(), EventStoreModule.storeConfig(),
                new SchemaManager(context, EventStoreModule.dbName(), EventStoreModule.schemaVersion()), context::getPackageName);
    }

    public SQLiteDatabase getDatabase() {
        return getDb();
    }

    public static int loadBatchSize() {
        return EventStoreModule.storeConfig().getLoadBatchSize();
    }

    public static long maxAgeMillis() {
        return EventStoreModule.storeConfig().getEventCleanUpAge();
    }
}

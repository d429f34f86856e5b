// Firebase Realtime Database's merged Query runnable (stand-in, see com.google.firebase.database.Query)
// under a readable alias name: kind 22 = keepSynced(true) of the query.
package tasks;

import com.google.firebase.database.Query;

public final class QueryTask implements Runnable {
    private final Query query;
    private final int kind;

    public QueryTask(Query query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) query.keepSynced(true);
    }
}

// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// the tree of listened queries (SyncTree): its listen provider and the tags of tagged queries.
package sync;

import java.util.HashMap;
import java.util.Map;

import query.QuerySpec;

public class SyncTree {
    public final ListenProvider listenProvider;
    public final Map<QuerySpec, Long> tags = new HashMap<>();

    public SyncTree(ListenProvider listenProvider) {
        this.listenProvider = listenProvider;
    }

    /** A query that loads all data is listened to as the default query at its path. */
    public static QuerySpec queryForListening(QuerySpec spec) {
        return spec.loadsAllData ? new QuerySpec(spec.path, true) : spec;
    }

    public void removeTags(QuerySpec spec) {
        tags.remove(spec);
    }
}

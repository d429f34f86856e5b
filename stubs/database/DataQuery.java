// Firebase Realtime Database's Query/DatabaseReference (stand-in com.google.firebase.database.DatabaseReference) under a readable alias name.
package database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class DataQuery extends realtime.DataNode {
    protected DataQuery(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }
}

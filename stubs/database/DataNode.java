// Firebase Realtime Database's DatabaseReference (stand-in com.google.firebase.database.DatabaseReference) under a readable alias name.
package database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class DataNode extends n8.DataNode {
    protected DataNode(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }

    /** The reference at path (DatabaseReference's own constructor). */
    public DataNode(Repo repo, com.google.firebase.database.core.Path path) {
        super(repo, new QuerySpec(path, null, false, null, 0));
    }
}

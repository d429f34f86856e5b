// Firebase Realtime Database's DatabaseReference (stand-in com.google.firebase.database.DatabaseReference) under a readable alias name.
package realtime;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class DataNode extends database.DataNode {
    protected DataNode(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }
}

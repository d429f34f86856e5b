// Firebase Realtime Database's Query/DatabaseReference (stand-in com.google.firebase.database.DatabaseReference) under a readable alias name: path as dbcore.DbPath.
package realtime;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class DataQuery extends database.DataNode {
    protected DataQuery(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }

    public final dbcore.DbPath path = new dbcore.DbPath(super.path);
}

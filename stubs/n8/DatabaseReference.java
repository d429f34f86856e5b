// Firebase Realtime Database's DatabaseReference (stand-in com.google.firebase.database.DatabaseReference) under a readable alias package.
package n8;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class DatabaseReference extends n8.Query {
    protected DatabaseReference(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }
}

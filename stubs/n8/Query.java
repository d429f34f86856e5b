// Firebase Realtime Database's Query (stand-in com.google.firebase.database.Query) under a readable alias name.
package n8;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class Query extends n8.m_2 {
    protected Query(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }
}

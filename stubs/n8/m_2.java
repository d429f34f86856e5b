// Firebase Realtime Database's Query (stand-in com.google.firebase.database.Query, here above DatabaseReference so that one object serves every alias) under its minified name: fields a = repo, b = path; g = removeEventListener.
package n8;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class m_2 extends com.google.firebase.database.DatabaseReference {
    protected m_2(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }

    @Override
    public n8.d_2 child(String pathString) {
        return (n8.d_2) super.child(pathString);
    }

    public final s8.p_2 a = (s8.p_2) repo;
    public final com.google.firebase.database.core.Path b = path;

    public void g(com.google.firebase.database.ValueEventListener listener) {
        removeEventListener(listener);
    }
}

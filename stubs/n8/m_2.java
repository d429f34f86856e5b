// Firebase Realtime Database's Query (stand-in com.google.firebase.database.Query, here above DatabaseReference so that one object serves every alias) under its minified name: fields a = repo, b = path; g = removeEventListener; j = child and m = setValue (as on n8.d_2, for every alias).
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

    @Override
    public d_2 orderByChild(String childPath) {
        return (d_2) super.orderByChild(childPath);
    }

    @Override
    public d_2 equalTo(String value) {
        return (d_2) super.equalTo(value);
    }

    @Override
    public d_2 equalTo(double value) {
        return (d_2) super.equalTo(value);
    }

    @Override
    public d_2 equalTo(boolean value) {
        return (d_2) super.equalTo(value);
    }

    @Override
    public d_2 limitToLast(int limit) {
        return (d_2) super.limitToLast(limit);
    }

    public d_2 j(String pathString) {
        return child(pathString);
    }

    public com.google.android.gms.tasks.Task<Void> m(Object value) {
        return setValue(value);
    }

    public void g(com.google.firebase.database.ValueEventListener listener) {
        removeEventListener(listener);
    }
}

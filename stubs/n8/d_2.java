// Firebase Realtime Database's DatabaseReference (stand-in com.google.firebase.database.DatabaseReference)
// under its minified name; every reference and query the stand-in hands out is of this class.
// j = child, d = get, m = setValue, k = getKey, l = push, b = addValueEventListener, e = getSpec,
// a = addEventRegistration, n = updateChildren; addListener / removeListener = add / removeValueEventListener.
package n8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

public class d_2 extends realtime.DataQuery {
    public d_2(Repo repo, Path path) {
        super(repo, new QuerySpec(path, null, false, null, 0));
    }

    public d_2(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }

    @Override
    public d_2 push() {
        return (d_2) super.push();
    }

    @SuppressWarnings("unchecked")
    public Task<a_2> d() {
        return (Task) get();
    }

    public String k() {
        return getKey();
    }

    public ValueEventListener b(ValueEventListener listener) {
        return addValueEventListener(listener);
    }

    public ValueEventListener addListener(ValueEventListener listener) {
        return addValueEventListener(listener);
    }

    public void removeListener(ValueEventListener listener) {
        removeEventListener(listener);
    }

    public d_2 l() {
        return push();
    }

    public Task<Void> n(java.util.Map<String, Object> update) {
        return updateChildren(update);
    }

    public QuerySpec e() {
        return getSpec();
    }

    public void a(ValueEventRegistration registration) {
        addEventRegistration(registration);
    }
}

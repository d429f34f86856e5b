// Firebase Realtime Database's ValueEventRegistration (stand-in
// com.google.firebase.database.core.ValueEventRegistration) under its minified name.
package s8;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

public class j0_2 extends ValueEventRegistration {
    public j0_2(Repo repo, ValueEventListener listener, QuerySpec spec) {
        super(repo, listener, spec);
    }
}

// Firebase's merged runnables (stand-ins, see com.google.firebase.auth.FirebaseAuth and
// com.google.firebase.database.DatabaseReference) under their minified name: kind 13 tells an auth
// state listener about the auth (a, b = FirebaseAuth, AuthStateListener); kind 17 runs a
// transaction (a, b = the reference, Transaction.Handler; flag = fire local events).
package g0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;

public final class e_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;
    private final boolean flag;

    public e_2(Object a, Object b, int kind, boolean flag) {
        this.a = a;
        this.b = b;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((FirebaseAuth.AuthStateListener) b).onAuthStateChanged((FirebaseAuth) a);
        } else if (kind == 17) {
            Query ref = (Query) a;
            ref.repo.startTransaction(ref.path, (Transaction.Handler) b, flag);
        }
    }
}

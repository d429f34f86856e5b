// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (not
// served here): reads and writes one location of the device's tree (core.Repo).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;
import java.security.SecureRandom;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    protected DatabaseReference(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }

    /** This location with another order, filter or limit (what Query's builders return). */
    public n8.d_2 withSpec(QuerySpec querySpec) {
        return new n8.d_2(repo, querySpec);
    }

    public DatabaseReference child(String pathString) {
        // Only null is rejected here, while Firebase also throws for paths holding . # $ [ or ].
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        return repo.newRef(path.child(pathString));
    }

    /** A new child with a unique key that sorts by creation time. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        char[] id = new char[20];
        // Each call draws all twelve tail characters afresh, so keys pushed within one millisecond
        // may sort out of creation order, while Firebase increments the previous tail instead.
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 8; i < 20; i++) id[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        return child(new String(id));
    }

    public Task<Void> setValue(Object value) {
        return repo.setValue(path, value);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        return repo.updateChildren(path, update);
    }

    public void runTransaction(Transaction.Handler handler) {
        runTransaction(handler, true);
    }

    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        repo.scheduleNow(() -> repo.startTransaction(path, handler, fireLocalEvents));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.getBack().asString();
    }

    public DatabaseReference getParent() {
        Path parent = path.getParent();
        return parent == null ? null : repo.newRef(parent);
    }

    public DatabaseReference getRoot() {
        return repo.newRef(Path.EMPTY);
    }

    @Override
    public String toString() {
        return "local-database:" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).repo == repo && ((DatabaseReference) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return spec.hashCode();
    }
}

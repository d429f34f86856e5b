// Stand-in for Firebase Realtime Database's com.google.firebase.database.Query (not served here): a
// location in the device's tree (core.Repo) with order, filter and limit; listeners are called with
// what it selects, at once and on every change.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

public class Query {
    public final Repo repo;
    public final Path path;
    protected final QuerySpec spec;

    protected Query(Repo repo, QuerySpec spec) {
        this.repo = repo;
        this.path = spec.path;
        this.spec = spec;
    }

    public QuerySpec getSpec() {
        return spec;
    }

    public DatabaseReference getRef() {
        return repo.newRef(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addEventRegistration(new ValueEventRegistration(repo, listener, spec));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(new n8.k_2(this, listener));
    }

    public void addEventRegistration(ValueEventRegistration registration) {
        repo.addEventRegistration(registration);
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeEventRegistration(listener, spec);
    }

    public Task<DataSnapshot> get() {
        // Completes at once with the tree on the device, unlike Firebase, which first asks the
        // server.
        return Tasks.forResult(repo.snapshot(spec));
    }

    public void keepSynced(boolean keepSynced) {
        repo.keepSynced(spec, keepSynced);
    }

    public Query orderByChild(String childPath) {
        // A second order replaces the first here, while Firebase throws when orderBy is called
        // twice.
        return repo.newRef(path).withSpec(new QuerySpec(path, childPath, spec.hasEqualTo, spec.equalTo, spec.limitToLast));
    }

    public Query equalTo(String value) {
        return equalToValue(value);
    }

    public Query equalTo(double value) {
        return equalToValue(value);
    }

    public Query equalTo(boolean value) {
        return equalToValue(value);
    }

    private Query equalToValue(Object value) {
        if (spec.hasEqualTo) throw new IllegalArgumentException("Query: equalTo already set");
        return repo.newRef(path).withSpec(new QuerySpec(path, spec.orderByChild, true, value, spec.limitToLast));
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        // An earlier limit is replaced here, while Firebase throws when a limit is already set.
        return repo.newRef(path).withSpec(new QuerySpec(path, spec.orderByChild, spec.hasEqualTo, spec.equalTo, limit));
    }
}

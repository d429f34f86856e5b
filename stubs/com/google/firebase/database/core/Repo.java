// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.Repo (not served
// here): the tree of values kept on the device, saved as JSON in the app's files directory
// (firebase-database.json), with the value listeners it notifies on every change. There is no server:
// what one part of the app writes, the others read back. A repo made for an application that is
// gone (kept through a static reference) hands every read and write on to the running one's.
package com.google.firebase.database.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class Repo {
    private final Context app;
    private final File file;
    private Node root = Node.empty();
    private final List<ValueEventRegistration> registrations = new CopyOnWriteArrayList<>();
    public final Set<QuerySpec> keptSynced = new HashSet<>();

    protected Repo(Context context) {
        app = context;
        file = context == null ? null : new File(context.getFilesDir(), "firebase-database.json");
        if (file != null && file.exists()) {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                root = Node.of(CustomClassMapper.convertToPlainJavaTypes(fromJson(new JSONObject(json))));
            } catch (IOException | JSONException e) {
                root = Node.empty();
            }
        }
    }

    private static Object fromJson(Object o) throws JSONException {
        if (!(o instanceof JSONObject)) return o == JSONObject.NULL ? null : o;
        JSONObject json = (JSONObject) o;
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    private void save() {
        if (file == null) return;
        try {
            Object plain = root.plain();
            String json = plain instanceof Map ? new JSONObject((Map<?, ?>) plain).toString() : "{}";
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the tree stays in memory
        }
    }

    /** This repo while its application runs, else the running application's. */
    private Repo live() {
        return app == FirebaseDatabase.applicationContext() ? this : FirebaseDatabase.getInstance().ensureRepo();
    }

    public void scheduleNow(Runnable runnable) {
        // Runs the task at once on the calling thread, unlike Firebase, which queues it on the
        // database's own thread, so runTransaction has finished by the time it returns.
        runnable.run();
    }

    public synchronized Node getNode(Path path) {
        Repo live = live(); if (live != this) return live.getNode(path);
        return root.getChild(path);
    }

    /** A reference to path; every reference the database hands out is of this class. */
    public n8.d_2 newRef(Path path) {
        Repo live = live(); if (live != this) return live.newRef(path);
        return new n8.d_2(this, path);
    }

    public DataSnapshot snapshot(QuerySpec spec) {
        Repo live = live(); if (live != this) return live.snapshot(spec);
        return new n8.a_2(newRef(spec.path), IndexedNode.from(spec.apply(getNode(spec.path))));
    }

    public Task<Void> setValue(Path path, Object value) {
        Repo live = live(); if (live != this) return live.setValue(path, value);
        synchronized (this) {
            root = root.updateChild(path, CustomClassMapper.convertToPlainJavaTypes(value));
        }
        changed();
        // The task is already complete when returned, while Firebase completes a write's task only
        // once the server has acknowledged it.
        return Tasks.forResult(null);
    }

    /** Multi-path update: each key is a path relative to path. */
    public Task<Void> updateChildren(Path path, Map<String, Object> update) {
        Repo live = live(); if (live != this) return live.updateChildren(path, update);
        synchronized (this) {
            for (Map.Entry<String, Object> e : update.entrySet()) {
                root = root.updateChild(path.child(e.getKey()), CustomClassMapper.convertToPlainJavaTypes(e.getValue()));
            }
        }
        changed();
        return Tasks.forResult(null);
    }

    public void startTransaction(Path path, Transaction.Handler handler, boolean fireLocalEvents) {
        Repo live = live(); if (live != this) { live.startTransaction(path, handler, fireLocalEvents); return; }
        // The handler runs once, on the local value, and onComplete follows on this thread with a
        // null error, while Firebase may call doTransaction again when the server's value differs
        // and calls onComplete on the main thread; fireLocalEvents is not read.
        MutableData data = new MutableData(getNode(path).getValue());
        Transaction.Result result;
        try {
            result = handler.doTransaction(data);
        } catch (RuntimeException e) {
            result = Transaction.abort();
        }
        QuerySpec spec = new QuerySpec(path, null, false, null, 0);
        if (result.isSuccess()) {
            setValue(path, result.getNode().getValue());
            handler.onComplete(null, true, snapshot(spec));
        } else {
            handler.onComplete(null, false, snapshot(spec));
        }
    }

    public void addEventRegistration(ValueEventRegistration registration) {
        Repo live = live(); if (live != this) { live.addEventRegistration(registration); return; }
        registrations.add(registration);
        deliver(registration, true);
    }

    public void removeEventRegistration(ValueEventListener listener, QuerySpec spec) {
        Repo live = live(); if (live != this) { live.removeEventRegistration(listener, spec); return; }
        for (ValueEventRegistration r : registrations) {
            if (r.listener == listener && (spec == null || r.spec.equals(spec))) registrations.remove(r);
        }
    }

    public void keepSynced(QuerySpec spec, boolean keep) {
        Repo live = live(); if (live != this) { live.keepSynced(spec, keep); return; }
        // Only recorded here, with no server to keep in step with.
        if (keep) keptSynced.add(spec);
        else keptSynced.remove(spec);
    }

    private void changed() {
        synchronized (this) {
            save();
        }
        for (ValueEventRegistration r : new ArrayList<>(registrations)) deliver(r, false);
    }

    /** Calls the listener, later on the main thread as Firebase does, when what its query sees has changed. */
    private void deliver(ValueEventRegistration r, boolean first) {
        Node seen = r.spec.apply(getNode(r.spec.path));
        if (!first && seen.equals(r.last)) return;
        r.last = seen;
        DataSnapshot snapshot = new n8.a_2(newRef(r.spec.path), IndexedNode.from(seen));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registrations.contains(r)) r.listener.onDataChange(snapshot);
        });
    }

    /** Cancels the listener with the given error, as a server refusing it would. */
    public void cancel(ValueEventRegistration r, DatabaseError error) {
        registrations.remove(r);
        r.listener.onCancelled(error);
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not
// served here): the app's one database, kept on the device (core.Repo). repo is null until the
// first reference is made; then the config is frozen, as in Firebase.
package com.google.firebase.database;

import android.content.Context;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    public Repo repo;
    public final DatabaseConfig config;

    protected FirebaseDatabase(DatabaseConfig config) {
        this.config = config;
    }

    protected FirebaseDatabase(FirebaseDatabase other) {
        this.config = other.config;
        this.repo = other.repo;
    }

    private Context app;

    /** The database of the running application (a new one when Android starts the app again). */
    public static synchronized FirebaseDatabase getInstance() {
        Context app = applicationContext();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(new DatabaseConfig());
            instance.app = app;
        }
        return instance;
    }

    /** The database's repo, made on first use; then the config is frozen. */
    public synchronized Repo ensureRepo() {
        FirebaseDatabase main = getInstance();
        if (main.repo == null) {
            main.config.frozen = true;
            main.repo = new s8.p_2(main.app);
        }
        repo = main.repo;
        return repo;
    }

    public static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public DatabaseReference getReference() {
        return ensureRepo().newRef(Path.EMPTY);
    }

    public DatabaseReference getReference(String path) {
        return ensureRepo().newRef(new Path(path));
    }

    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (repo != null || getInstance().repo != null) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        // The flag is only stored: the repo writes its file whatever it says, unlike Firebase,
        // which keeps data only in memory while persistence is off.
        config.persistenceEnabled = enabled;
    }
}

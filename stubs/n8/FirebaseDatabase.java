// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase)
// under a readable alias package: a view of the one database.
package n8;

public class FirebaseDatabase extends com.google.firebase.database.FirebaseDatabase {
    protected FirebaseDatabase(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    /**
     * Wraps anew each call, where Firebase's getInstance returns one cached instance.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(com.google.firebase.database.FirebaseDatabase.getInstance());
    }

    @Override
    public d_2 getReference() {
        return (d_2) super.getReference();
    }

    @Override
    public d_2 getReference(String path) {
        return (d_2) super.getReference(path);
    }

    /** A reference at path (child of the root), as Database.child. */
    public d_2 child(String path) {
        return getReference(path);
    }
}

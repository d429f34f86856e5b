// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase) under a readable alias name.
package database;

public class DatabaseSource extends n8.UsersAdapter {
    protected DatabaseSource(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    public static DatabaseSource getInstance() {
        return new DatabaseSource(com.google.firebase.database.FirebaseDatabase.getInstance());
    }
}

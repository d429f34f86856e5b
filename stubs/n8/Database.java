// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase) under a readable alias name.
package n8;

public class Database extends DatabaseProvider {
    protected Database(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    public static Database getInstance() {
        return new Database(com.google.firebase.database.FirebaseDatabase.getInstance());
    }
}

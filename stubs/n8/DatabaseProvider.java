// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase) under a readable alias name.
package n8;

public class DatabaseProvider extends f_2 {
    protected DatabaseProvider(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    public static DatabaseProvider getInstance() {
        return new DatabaseProvider(com.google.firebase.database.FirebaseDatabase.getInstance());
    }
}

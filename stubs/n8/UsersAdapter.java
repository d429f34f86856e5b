// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase) under a readable alias name.
package n8;

public class UsersAdapter extends Database {
    protected UsersAdapter(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    public static UsersAdapter getInstance() {
        return new UsersAdapter(com.google.firebase.database.FirebaseDatabase.getInstance());
    }
}

// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase) under a readable alias name; repo and config as the instance holds them.
package realtime;

public class RealtimeDatabase extends n8.f_2 {
    protected RealtimeDatabase(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    public static RealtimeDatabase getInstance() {
        // Each call makes a new wrapper, while FirebaseDatabase.getInstance returns one shared
        // instance.
        return new RealtimeDatabase(com.google.firebase.database.FirebaseDatabase.getInstance());
    }
}

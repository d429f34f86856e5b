// Firebase Realtime Database's ValueEventListener (stand-in
// com.google.firebase.database.ValueEventListener) under its minified name: a = onCancelled,
// b = onDataChange.
package n8;

public interface q_2 extends com.google.firebase.database.ValueEventListener {
    void a(b_2 error);

    void b(a_2 snapshot);

    @Override
    default void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        b((a_2) snapshot);
    }

    @Override
    default void onCancelled(com.google.firebase.database.DatabaseError error) {
        a(DatabaseError.of(error));
    }
}

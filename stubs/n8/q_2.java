// Firebase Realtime Database's ValueEventListener (stand-in
// com.google.firebase.database.ValueEventListener) under its minified name: a = onCancelled,
// b = onDataChange (n8.ValueEventListener's bridge from the stand-in's types serves it too).
package n8;

public interface q_2 extends ValueEventListener {
    void a(b_2 error);

    void b(a_2 snapshot);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        b((a_2) snapshot);
    }

    @Override
    default void onCancelled(DatabaseError error) {
        a((b_2) error);
    }
}

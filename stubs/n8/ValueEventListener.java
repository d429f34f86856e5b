// Firebase Realtime Database's ValueEventListener (stand-in
// com.google.firebase.database.ValueEventListener) under a readable alias package, whose implementers
// take the alias snapshot and error types.
package n8;

public interface ValueEventListener extends com.google.firebase.database.ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);

    @Override
    default void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }

    @Override
    default void onCancelled(com.google.firebase.database.DatabaseError error) {
        onCancelled((DatabaseError) DatabaseError.of(error));
    }
}

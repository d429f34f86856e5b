// Firebase Realtime Database's single-event listener (what Query.addListenerForSingleValueEvent
// registers; stand-in) under its minified name: hands the first value on and unregisters itself.
package n8;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class k_2 implements ValueEventListener {
    private final Query query;
    private final ValueEventListener listener;

    public k_2(Query query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        query.removeEventListener(this);
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        listener.onCancelled(error);
    }
}

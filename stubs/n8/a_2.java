// Firebase Realtime Database's DataSnapshot (stand-in com.google.firebase.database.DataSnapshot) under
// its minified name; every snapshot the stand-in hands out is of this class.
package n8;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.IndexedNode;

public class a_2 extends DataSnapshot {
    public a_2(DatabaseReference ref, IndexedNode node) {
        super(ref, node);
    }
}

// Firebase Realtime Database's DataSnapshot.getChildren() Iterable (stand-in, see g1.SnapshotPair) under
// its minified name.
package g1;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.snapshot.NamedNode;
import java.util.Iterator;

public class n0_2 extends SnapshotPair {
    public n0_2(Iterator<NamedNode> children, DataSnapshot parent) {
        super(children, parent);
    }
}

// Firebase Realtime Database's DataSnapshot.getChildren() Iterable (stand-in, see
// com.google.firebase.database.DataSnapshot) under a readable alias name: field b is the iterator of
// the child nodes (snapshot.NamedNode), c and source the parent snapshot.
package g1;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import java.util.Iterator;

public class SnapshotPair implements Iterable<DataSnapshot> {
    public final Iterator<NamedNode> b;
    public final DataSnapshot c;
    public final DataSnapshot source;

    public SnapshotPair(Iterator<NamedNode> children, DataSnapshot parent) {
        this.b = children;
        this.c = parent;
        this.source = parent;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        // Each call walks the parent's node afresh and leaves b unused, while Firebase's
        // getChildren Iterable shares one node iterator, so it walks only once.
        Iterator<NamedNode> nodes = c.getIndexedNode().getNode().iterator();
        return new Iterator<DataSnapshot>() {
            @Override
            public boolean hasNext() {
                return nodes.hasNext();
            }

            @Override
            public DataSnapshot next() {
                NamedNode child = nodes.next();
                return new n8.a_2(c.getRef().child(child.a.asString()), IndexedNode.from(child.b));
            }
        };
    }
}

// Firebase Realtime Database's NamedNode (com.google.firebase.database.snapshot.NamedNode,
// stand-in) under its minified name.
package a9;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public class u_2 extends com.google.firebase.database.snapshot.NamedNode {
    public u_2(ChildKey name, Node node) {
        super(name, node);
    }
}

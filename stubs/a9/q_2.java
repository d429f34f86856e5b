// Firebase Realtime Database's IndexedNode (com.google.firebase.database.snapshot.IndexedNode,
// stand-in) under its minified name: d = from.
package a9;

import com.google.firebase.database.snapshot.Node;

public class q_2 extends com.google.firebase.database.snapshot.IndexedNode {
    public q_2(Node node) {
        super(node);
    }

    public static q_2 d(Node node) {
        return (q_2) from(node);
    }
}

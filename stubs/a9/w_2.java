// Firebase Realtime Database's Node (com.google.firebase.database.snapshot.Node, stand-in) under its
// minified name: B = getChild.
package a9;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public class w_2 extends Node {
    public w_2(Object plainValue) {
        super(plainValue);
    }

    public w_2(Node node) {
        super(node);
    }

    public w_2 B(Path path) {
        return (w_2) getChild(path);
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.snapshot.NamedNode (not
// served here): a child key with its node. Fields a (key) and b (node) are the names callers read.
package com.google.firebase.database.snapshot;

public class NamedNode {
    public final ChildKey a;
    public final Node b;

    public NamedNode(ChildKey name, Node node) {
        this.a = name;
        this.b = node;
    }

    public ChildKey getName() {
        return a;
    }

    public Node getNode() {
        return b;
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.snapshot.IndexedNode (not
// served here): a node as a snapshot holds it. Field a is the node, as callers read it.
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final a9.w_2 a;

    protected IndexedNode(Node node) {
        this.a = node instanceof a9.w_2 ? (a9.w_2) node : new a9.w_2(node);
    }

    public static IndexedNode from(Node node) {
        return new a9.q_2(node);
    }

    public Node getNode() {
        return a;
    }
}

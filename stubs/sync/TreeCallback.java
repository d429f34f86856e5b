// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// a visitor of the sync tree's nodes (ImmutableTree.TreeVisitor).
package sync;

public interface TreeCallback {
    Object visit(NodePath path, Object node, Object state);
}

// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// the step of a fold over the tree, told each path and node.
package sync;

public interface ChildFolder {
    Object fold(NodePath path, Object node);
}

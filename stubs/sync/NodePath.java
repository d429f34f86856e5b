// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// a path in the tree (core.Path) that joins another path.
package sync;

import com.google.firebase.database.core.Path;

public class NodePath extends Path {
    public NodePath(String path) {
        super(path);
    }

    public NodePath child(NodePath other) {
        if (other.isEmpty()) return this;
        if (isEmpty()) return other;
        return new NodePath(this + "/" + other);
    }
}

// Firebase Realtime Database's Path (stand-in com.google.firebase.database.core.Path) under a readable
// alias package.
package s8;

public class Path extends com.google.firebase.database.core.Path {
    public Path(String path) {
        super(path);
    }

    protected Path(com.google.firebase.database.core.Path other) {
        super(other);
    }
}

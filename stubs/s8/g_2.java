// Firebase Realtime Database's Path (stand-in com.google.firebase.database.core.Path) under its
// minified name: d = the empty path.
package s8;

public class g_2 extends com.google.firebase.database.core.Path {
    public static final g_2 d = new g_2("");

    public g_2(String path) {
        super(path);
    }

    protected g_2(com.google.firebase.database.core.Path other) {
        super(other);
    }
}

// Firebase Realtime Database's reserved child keys (stand-in com.google.firebase.database.snapshot.ChildKey)
// under a readable alias name: INFO = ".info".
package keys;

import com.google.firebase.database.snapshot.ChildKey;

public final class PathKeys {
    public static final ChildKey INFO = ChildKey.getInfoKey();

    private PathKeys() {
    }
}

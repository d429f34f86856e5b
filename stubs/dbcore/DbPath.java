// Firebase Realtime Database's Path (stand-in com.google.firebase.database.core.Path) under a readable
// alias name: front = getFront.
package dbcore;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;

public class DbPath extends s8.g_2 {
    public DbPath(Path path) {
        super(path);
    }

    public ChildKey front() {
        return getFront();
    }
}

// Firebase Realtime Database's Validation (stand-in of com.google.firebase.database.core.utilities.Validation)
// under its minified name: d = validateWritablePath (no writes under .info).
package v8;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;

public final class m_2 {
    private m_2() {
    }

    public static void d(Path path) {
        if (!path.isEmpty() && path.getFront().equals(ChildKey.getInfoKey())) {
            throw new DatabaseException("Invalid write location: " + path);
        }
    }
}

// Firebase Realtime Database's DatabaseException (stand-in com.google.firebase.database.DatabaseException)
// under a readable alias name.
package realtime;

import com.google.firebase.database.DatabaseException;

public class DatabaseUsageException extends DatabaseException {
    public DatabaseUsageException(String message) {
        super(message);
    }
}

// Firebase Realtime Database's DatabaseError (stand-in com.google.firebase.database.DatabaseError)
// under a readable alias package.
package n8;

public class DatabaseError extends com.google.firebase.database.DatabaseError {
    public DatabaseError(int code, String message) {
        super(code, message);
    }

    static b_2 of(com.google.firebase.database.DatabaseError error) {
        return error instanceof b_2 ? (b_2) error : new b_2(error.getCode(), error.getMessage());
    }
}

// Firebase Realtime Database's DatabaseError (stand-in com.google.firebase.database.DatabaseError)
// under its minified name.
package n8;

public class b_2 extends DatabaseError {
    public b_2(int code, String message) {
        super(code, message);
    }
}

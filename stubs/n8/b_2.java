// Firebase Realtime Database's DatabaseError (stand-in com.google.firebase.database.DatabaseError)
// under its minified name: b = the message.
package n8;

public class b_2 extends DatabaseError {
    public final String b = getMessage();

    public b_2(int code, String message) {
        super(code, message);
    }
}

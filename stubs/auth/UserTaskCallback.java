// Smallest stand-in for a Firebase Auth internal (firebase-auth is not served here) under a readable alias: the
// callback of a backend call on a user (zzab), which keeps the auth and the user it is for.
package auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class UserTaskCallback {
    public final FirebaseAuth auth;
    public final FirebaseUser user;

    public UserTaskCallback(FirebaseAuth auth, FirebaseUser user) {
        this.auth = auth;
        this.user = user;
    }
}

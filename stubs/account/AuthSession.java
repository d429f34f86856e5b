// Firebase Auth's FirebaseUser (stand-in com.google.firebase.auth.FirebaseUser) under a readable alias name.
package account;

public abstract class AuthSession extends auth.AuthSession {
    protected AuthSession(com.google.firebase.auth.FirebaseAuth auth, k8.y_2 info) {
        super(auth, info);
    }
}

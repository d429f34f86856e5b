// Firebase Auth's FirebaseUser (stand-in com.google.firebase.auth.FirebaseUser) under a readable alias name.
package j8;

public abstract class AuthSession extends com.google.firebase.auth.FirebaseUser {
    protected AuthSession(com.google.firebase.auth.FirebaseAuth auth, k8.y_2 info) {
        super(auth, info);
    }
}

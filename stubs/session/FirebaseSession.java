// Firebase Auth's FirebaseUser implementation (stand-in com.google.firebase.auth.FirebaseUser) under a readable alias name.
package session;

public abstract class FirebaseSession extends k8.FirebaseSession {
    protected FirebaseSession(com.google.firebase.auth.FirebaseAuth auth, k8.y_2 info) {
        super(auth, info);
    }
}

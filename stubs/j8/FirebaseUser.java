// Firebase Auth's FirebaseUser (stand-in com.google.firebase.auth.FirebaseUser) under a readable alias package.
package j8;

public abstract class FirebaseUser extends com.google.firebase.auth.FirebaseUser {
    protected FirebaseUser(com.google.firebase.auth.FirebaseAuth auth, k8.y_2 info) {
        super(auth, info);
    }
}

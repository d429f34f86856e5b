// Firebase Auth's FirebaseUser (stand-in com.google.firebase.auth.FirebaseUser) under its minified name:
// c = getPhotoUrl.
package j8;

public abstract class l_2 extends AuthSession {
    protected l_2(com.google.firebase.auth.FirebaseAuth auth, k8.y_2 info) {
        super(auth, info);
    }

    public android.net.Uri c() {
        return getPhotoUrl();
    }
}

// Firebase Auth's FirebaseUser implementation (zzad; stand-in com.google.firebase.auth.FirebaseUser)
// under its minified name; every user the stand-in hands out is of this class.
package k8;

public class d_2 extends FirebaseSession {
    public d_2(com.google.firebase.auth.FirebaseAuth auth, y_2 info) {
        super(auth, info);
    }
}

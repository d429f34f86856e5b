// Firebase Auth's stored user info (stand-in for com.google.firebase.auth.internal.zzaf, kept by
// com.google.firebase.auth.FirebaseUser) under its minified name: a = uid, c = displayName, f = email; the readable
// callers read uid, email, displayName, emailVerified.
package k8;

public class y_2 {
    public final String a;
    public final String c;
    public final String f;
    public final String uid;
    public final String email;
    public final String displayName;
    public final boolean emailVerified;

    public y_2(String uid, String email, String displayName, boolean emailVerified) {
        this.a = this.uid = uid;
        this.f = this.email = email;
        this.c = this.displayName = displayName;
        this.emailVerified = emailVerified;
    }
}

// Firebase Auth's FirebaseUser implementation (zzad; stand-in com.google.firebase.auth.FirebaseUser) under a readable alias name, with the fields its callers read: b, info, user, userInfo, profile = the user info (k8.y_2); c, appName = the app name.
package k8;

public abstract class FirebaseSession extends j8.l_2 {
    protected FirebaseSession(com.google.firebase.auth.FirebaseAuth auth, k8.y_2 info) {
        super(auth, info);
    }

    public final y_2 b = info;
    public final y_2 user = info;
    public final y_2 userInfo = info;
    public final y_2 profile = info;
    public final String c = super.appName;
    public final String appName = super.appName;
}

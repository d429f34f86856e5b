// Firebase Auth's email sign-in call (stand-in, see com.google.firebase.auth.FirebaseAuth) under its
// minified name: P runs signInWithEmailAndPassword.
package j8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class c0_2 {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public c0_2(FirebaseAuth auth, String email, boolean link, Object user, String password, String tenantId) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    public Task<AuthResult> P(FirebaseAuth auth, String tenantId, Object recaptchaAction) {
        return this.auth.signInWithEmailAndPassword(email, password);
    }
}

// Firebase Auth's merged calls (stand-in, see com.google.firebase.auth.FirebaseAuth) under their
// minified name: kind 0 = createUserWithEmailAndPassword(email, password), kind 2 =
// sendPasswordResetEmail(email, settings); P runs the call.
package j8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class g0_2 {
    private final FirebaseAuth auth;
    private final String email;
    private final Object argument;
    private final int kind;

    public g0_2(FirebaseAuth auth, String email, Object argument, int kind) {
        this.auth = auth;
        this.email = email;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * Any kind but 0 sends the reset email without argument's settings, where the real
     * two-argument call uses them.
     */
    public Task P(FirebaseAuth auth, String tenantId, Object recaptchaAction) {
        return kind == 0 ? this.auth.createUserWithEmailAndPassword(email, (String) argument)
                : this.auth.sendPasswordResetEmail(email);
    }
}

// Firebase Auth's merged continuations (stand-in, see com.google.firebase.auth.FirebaseUser) under
// their minified name: kind 15 follows a fresh ID token with the user's verification mail
// (sendEmailVerification).
package a6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

public final class b_2 implements Continuation<GetTokenResult, Task<Void>> {
    private final FirebaseUser user;
    private final int kind;

    public b_2(FirebaseUser user, int kind) {
        this.user = user;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<GetTokenResult> token) throws Exception {
        // kind is never read, so every instance sends the verification mail.
        if (!token.isSuccessful()) throw token.getException();
        return user.sendEmailVerification();
    }
}

// Google Sign-In's GoogleSignIn helpers (play-services-auth
// com.google.android.gms.auth.api.signin.GoogleSignIn) under a readable alias name.
package a;

import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public final class SignInUtils {
    private SignInUtils() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }
}

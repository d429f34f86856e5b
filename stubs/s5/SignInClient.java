// Google Identity one-tap's SignInClient (play-services-auth
// com.google.android.gms.auth.api.identity.SignInClient) under a readable alias package.
package s5;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient {
    SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException;

    Task<Void> signOut();
}

// Google Identity's BeginSignInRequest.PasswordRequestOptions (play-services-auth) under a readable
// alias name.
package identity;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public class AuthProvider {
    public final BeginSignInRequest.PasswordRequestOptions options =
            BeginSignInRequest.PasswordRequestOptions.builder().setSupported(false).build();
}

// Google Identity's BeginSignInRequest.PasskeyJsonRequestOptions (play-services-auth) under a
// readable alias name.
package identity;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public class AccountProvider {
    public final BeginSignInRequest.PasskeyJsonRequestOptions options =
            BeginSignInRequest.PasskeyJsonRequestOptions.builder().setSupported(false).build();
}

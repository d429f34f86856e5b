// Google Identity's BeginSignInRequest.PasskeysRequestOptions (play-services-auth) under a readable
// alias name.
package identity;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public class ScopeSet {
    public final BeginSignInRequest.PasskeysRequestOptions options =
            BeginSignInRequest.PasskeysRequestOptions.builder().setSupported(false).build();
}

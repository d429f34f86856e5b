// Google Identity's BeginSignInRequest.GoogleIdTokenRequestOptions (play-services-auth) under a
// readable alias name, made with the real builder from the fields the app passes.
package identity;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import java.util.List;

public class SignInOptions {
    public final BeginSignInRequest.GoogleIdTokenRequestOptions options;

    public SignInOptions(boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts,
            String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber) {
        BeginSignInRequest.GoogleIdTokenRequestOptions.Builder b = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(supported).setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
                .setRequestVerifiedPhoneNumber(requestVerifiedPhoneNumber);
        if (serverClientId != null) b.setServerClientId(serverClientId);
        if (nonce != null) b.setNonce(nonce);
        if (linkedServiceId != null) b.associateLinkedAccounts(linkedServiceId, idTokenDepositionScopes);
        options = b.build();
    }
}

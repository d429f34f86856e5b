// Google Identity's BeginSignInRequest (play-services-auth
// com.google.android.gms.auth.api.identity.BeginSignInRequest) under a readable alias name: create
// is builder(); the constructor builds the real request with the real builder.
package identity;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public class SignInClientConfig extends s5.f_2 {
    /**
     * Drops sessionId, theme and preferImmediatelyAvailable, which the real request keeps, so the
     * built request has the builder's defaults for them.
     */
    public SignInClientConfig(AuthProvider password, SignInOptions googleIdToken, String sessionId, boolean autoSelect,
            int theme, ScopeSet passkeys, AccountProvider passkeyJson, boolean preferImmediatelyAvailable) {
        super(build(password, googleIdToken, autoSelect, passkeys, passkeyJson));
    }

    private static BeginSignInRequest build(AuthProvider password, SignInOptions googleIdToken, boolean autoSelect,
            ScopeSet passkeys, AccountProvider passkeyJson) {
        return BeginSignInRequest.builder()
                .setPasswordRequestOptions((password != null ? password : new AuthProvider()).options)
                .setGoogleIdTokenRequestOptions(googleIdToken.options)
                .setPasskeysSignInRequestOptions((passkeys != null ? passkeys : new ScopeSet()).options)
                .setPasskeyJsonSignInRequestOptions((passkeyJson != null ? passkeyJson : new AccountProvider()).options)
                .setAutoSelectEnabled(autoSelect).build();
    }

    public static support.SignInConfigBuilder create() {
        return new support.SignInConfigBuilder();
    }
}

// Google Sign-In's Auth API constants (play-services-auth com.google.android.gms.auth.api.Auth) under
// a readable alias name: googleSignIn = Auth.GOOGLE_SIGN_IN_API.
package authapi;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class AuthApis {
    public static final Api<GoogleSignInOptions> googleSignIn = Auth.GOOGLE_SIGN_IN_API;

    private AuthApis() {
    }
}

// Google Sign-In's Auth API constants (play-services-auth com.google.android.gms.auth.api.Auth) under a
// minified package.
package q5;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API;

    private Auth() {
    }
}

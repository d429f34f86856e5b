// Google Sign-In's GoogleSignInClient (see v5.GoogleSignInClient) under a readable alias name.
package signin;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public class GoogleAccountClient extends v5.a_2 {
    public GoogleAccountClient(Activity activity, Api<GoogleSignInOptions> api, GoogleSignInOptions options, Object exceptionMapper) {
        super(activity, api, options, exceptionMapper);
    }
}

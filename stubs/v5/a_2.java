// Google Sign-In's GoogleSignInClient (see v5.GoogleSignInClient) under its minified name.
package v5;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public class a_2 extends GoogleSignInClient {
    public a_2(Activity activity, Api<GoogleSignInOptions> api, GoogleSignInOptions options, Object exceptionMapper) {
        super(activity, api, options, exceptionMapper);
    }
}

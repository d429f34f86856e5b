// Google Identity one-tap's BeginSignInRequest (play-services-auth
// com.google.android.gms.auth.api.identity.BeginSignInRequest) under its minified name.
package s5;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public class f_2 {
    public final BeginSignInRequest request;

    public f_2(BeginSignInRequest request) {
        this.request = request;
    }
}

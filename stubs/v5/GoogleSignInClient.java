// Google Sign-In's GoogleSignInClient (play-services-auth
// com.google.android.gms.auth.api.signin.GoogleSignInClient, whose constructors are not public)
// under a readable alias package: made through GoogleSignIn.getClient and handing on to it.
package v5;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public final com.google.android.gms.auth.api.signin.GoogleSignInClient client;

    /**
     * The api and exceptionMapper arguments are ignored: the client comes from
     * GoogleSignIn.getClient with only the activity and options.
     */
    public GoogleSignInClient(Activity activity, Api<GoogleSignInOptions> api, GoogleSignInOptions options, Object exceptionMapper) {
        this.client = GoogleSignIn.getClient(activity, options);
    }

    public Intent getSignInIntent() {
        return client.getSignInIntent();
    }

    public Task<Void> signOut() {
        return client.signOut();
    }

    public Task<Void> revokeAccess() {
        return client.revokeAccess();
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return client.silentSignIn();
    }
}

// Google Identity one-tap's SignInClient (play-services-auth
// com.google.android.gms.auth.api.identity.SignInClient) under its minified name, with beginSignIn.
package s5;

import com.google.android.gms.tasks.Task;

public interface n_2 extends SignInClient {
    Task<g_2> beginSignIn(f_2 request);
}

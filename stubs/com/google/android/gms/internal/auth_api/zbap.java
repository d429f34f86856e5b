// Google Identity's one-tap client implementation (play-services-auth's internal SignInClient, named
// zbap in the build the app was made from; not in the served 20.7.0): hands on to
// Identity.getSignInClient. With no Google account on the device its calls fail and the app's
// failure path runs.
package com.google.android.gms.internal.auth_api;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class zbap implements s5.n_2 {
    private final SignInClient client;

    public zbap(Activity activity, identity.SignInClientOptions options) {
        // The options argument is ignored: the client is built from the activity alone, where the
        // library's client is set up with the options it is given.
        this.client = Identity.getSignInClient(activity);
    }

    @Override
    public Task<s5.g_2> beginSignIn(s5.f_2 request) {
        return client.beginSignIn(request.request).onSuccessTask(result -> com.google.android.gms.tasks.Tasks.forResult(new s5.g_2(result)));
    }

    @Override
    public s5.SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        return new s5.SignInCredential(client.getSignInCredentialFromIntent(data));
    }

    @Override
    public Task<Void> signOut() {
        return client.signOut();
    }
}

// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (not served here): an account
// kept on the device by FirebaseAuth. Every user the stand-in hands out is a k8.d_2.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {
    public final k8.y_2 info;
    protected final String appName;
    final FirebaseAuth auth;

    protected FirebaseUser(FirebaseAuth auth, k8.y_2 info) {
        this.auth = auth;
        this.info = info;
        this.appName = "[DEFAULT]";
    }

    public String getUid() {
        return info.uid;
    }

    public String getEmail() {
        return info.email;
    }

    public String getDisplayName() {
        return info.displayName;
    }

    /** Accounts made on the device carry no profile photo. */
    public android.net.Uri getPhotoUrl() {
        return null;
    }

    /** Firebase's own entry, then the sign-in provider: email and password. */
    public java.util.List<UserInfo> getProviderData() {
        return java.util.Arrays.asList(provider("firebase"), provider("password"));
    }

    private UserInfo provider(String providerId) {
        return new UserInfo() {
            @Override
            public String getProviderId() {
                return providerId;
            }

            @Override
            public String getUid() {
                return providerId.equals("firebase") ? info.uid : info.email;
            }

            @Override
            public String getEmail() {
                return info.email;
            }
        };
    }

    public boolean isEmailVerified() {
        return auth.isVerified(info.email);
    }

    /** Recorded on the device: there is no mail server. */
    public Task<Void> sendEmailVerification() {
        auth.record("verification_sent:" + info.email);
        return Tasks.forResult(null);
    }

    public Task<Void> reload() {
        // Completes at once and refreshes nothing, unlike Firebase, which fetches the account
        // again from the server before completing.
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return auth.getAccessToken(this, forceRefresh);
    }

    /** getIdToken(false), the cached token, under the name the update download calls. */
    public Task<GetTokenResult> fetchIdToken() {
        return getIdToken(false);
    }

    public Task<Void> delete() {
        return auth.deleteAccount(this);
    }
}

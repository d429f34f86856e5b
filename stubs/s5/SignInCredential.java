// Google Identity one-tap's SignInCredential (play-services-auth
// com.google.android.gms.auth.api.identity.SignInCredential) under a readable alias package: field
// n = the Google ID token.
package s5;

public class SignInCredential {
    public final com.google.android.gms.auth.api.identity.SignInCredential credential;
    public final String n;

    public SignInCredential(com.google.android.gms.auth.api.identity.SignInCredential credential) {
        this.credential = credential;
        this.n = credential.getGoogleIdToken();
    }
}

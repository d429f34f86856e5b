// Firebase Auth's GoogleAuthCredential (stand-in, see com.google.firebase.auth.AuthCredential) under
// its minified name.
package j8;

import com.google.firebase.auth.AuthCredential;

public class o_2 extends AuthCredential {
    public final String idToken;
    public final String accessToken;

    public o_2(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}

// Stand-in for Firebase Auth's com.google.firebase.auth.GetTokenResult (not served here).
package com.google.firebase.auth;

/**
 * Holds only the token string, while Firebase's result also carries claims and the expiry time.
 */
public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

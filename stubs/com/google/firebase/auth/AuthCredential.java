// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (not served here).
package com.google.firebase.auth;

public class AuthCredential {
    /**
     * Always names the Google provider, while Firebase's credentials each report their own.
     */
    public String getProvider() {
        return "google.com";
    }
}

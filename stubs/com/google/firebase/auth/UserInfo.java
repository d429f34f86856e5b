// Stand-in for Firebase Auth's com.google.firebase.auth.UserInfo (not served here): one sign-in
// provider's view of the user.
package com.google.firebase.auth;

/**
 * Declares only three of the getters Firebase's UserInfo has.
 */
public interface UserInfo {
    String getProviderId();

    String getUid();

    String getEmail();
}

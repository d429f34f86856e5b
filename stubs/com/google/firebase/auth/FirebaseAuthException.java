// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthException (not served here).
package com.google.firebase.auth;

/**
 * Unchecked here, while Firebase's FirebaseAuthException extends FirebaseException, a checked
 * Exception.
 */
public class FirebaseAuthException extends RuntimeException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

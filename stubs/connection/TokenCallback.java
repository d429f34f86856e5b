// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// told the token a token provider fetched, or why it could not.
package connection;

public interface TokenCallback {
    void onTokenReady(String token);

    void onError(String message);
}

// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// told when the App Check token changes (TokenProvider.TokenChangeListener).
package tokens;

public interface TokenChangeListener {
    void onTokenChanged(String token);
}

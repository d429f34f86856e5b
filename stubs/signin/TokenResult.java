// Smallest stand-in for a Firebase Auth internal (firebase-auth is not served here) under a readable alias:
// the reCAPTCHA token a protected call waits for.
package signin;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}

// Smallest stand-in for a Firebase Auth internal (firebase-auth is not served here) under a readable alias:
// the credential a backend call signs in with (none for an anonymous sign-in).
package signin;

public class Credential {
}

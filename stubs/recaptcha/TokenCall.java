// Smallest stand-in for a Firebase Auth internal (firebase-auth is not served here) under a readable alias:
// a backend call made with a reCAPTCHA token (RecaptchaCallWrapper's call).
package recaptcha;

public interface TokenCall {
    Object execute(String recaptchaToken);
}

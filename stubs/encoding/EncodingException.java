// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// the encoder's EncodingException.
package encoding;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}

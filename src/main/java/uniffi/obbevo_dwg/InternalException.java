/*
 * Checked exception for native-call failures that have no typed error, such as panics or unknown
 * status codes.
 */
package uniffi.obbevo_dwg;

public final class InternalException extends java.lang.Exception {

    public InternalException(String message) {
        super(message);
    }
}

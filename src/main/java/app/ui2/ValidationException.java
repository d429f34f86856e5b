/*
 * Checked exception that carries only a message describing the failed validation.
 */
package app.ui2;

public final class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}

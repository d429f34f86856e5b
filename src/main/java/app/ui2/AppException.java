/*
 * Checked exception that carries only a message for callers to handle.
 */
package app.ui2;

public final class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}

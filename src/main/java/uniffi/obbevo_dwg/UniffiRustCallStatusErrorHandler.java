/*
 * Implementations take ownership of error_buf, as the null handler shows by freeing it.
 */
package uniffi.obbevo_dwg;

/**
 * Turns the error buffer of a failed call into the call's exception type.
 */
public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue error_buf);
}

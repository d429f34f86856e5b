/*
 * Used where a native call declares no error type. The error buffer is freed unread, and a generic
 * InternalException is returned in its place.
 */
package uniffi.obbevo_dwg;

/**
 * For calls that declare no error type: an error status there is itself unexpected.
 */
public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue error_buf) {
        FfiConverter.DefaultImpls.free(error_buf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}

/*
 * A JNA struct that a native call fills in. Callers create one per call and test it with the three
 * predicates against constants held in Obbevo_dwgKt.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Structure;

/**
 * Filled by every native call: code 0 success, 1 an error lifted from error_buf, 2 a panic.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public byte code;
    // Starts as an empty buffer so JNA has a struct to fill; after an error the handler takes it
    // over, and the null handler frees it.
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public static class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
    }

    public final boolean isSuccess() {
        return code == Obbevo_dwgKt.UNIFFI_CALL_SUCCESS;
    }

    public final boolean isError() {
        return code == Obbevo_dwgKt.UNIFFI_CALL_ERROR;
    }

    public final boolean isPanic() {
        return code == Obbevo_dwgKt.UNIFFI_CALL_UNEXPECTED_ERROR;
    }
}

/*
 * Declares how a value crosses the native boundary. DefaultImpls holds the shared RustBuffer
 * steps. alloc and free wrap the native allocator and check the call status. lowerIntoRustBuffer
 * sizes a buffer, serializes into it and records the length. liftFromRustBuffer reads one value
 * and then frees the buffer.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves a value across the native boundary: lift and lower for its native form, read and write for
 * its serialized form inside a RustBuffer (big-endian).
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    /**
     * Must cover every byte that write emits, because write goes into a buffer of exactly this
     * capacity; a smaller value makes the ByteBuffer overflow during write.
     */
    long allocationSize_I7RO_PI(KotlinType value);

    void write(KotlinType value, ByteBuffer buf);

    default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
        return DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> converter, K value) {
            RustBuffer.ByValue rbuf = alloc(converter.allocationSize_I7RO_PI(value));
            try {
                // The view spans the whole capacity. The position after write is the real length,
                // which may be less than what was allocated.
                ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
                converter.write(value, bbuf);
                rbuf.len = bbuf.position();
                return rbuf;
            } catch (RuntimeException | Error e) {
                free(rbuf);
                throw e;
            }
        }

        // The buffer is freed whether or not the read succeeds; bytes left over mean the two sides
        // disagree on the layout.
        public static <K, F> K liftFromRustBuffer(FfiConverter<K, F> converter, RustBuffer.ByValue rbuf) {
            ByteBuffer byteBuf = rbuf.asByteBuffer();
            try {
                K item = converter.read(byteBuf);
                if (byteBuf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                free(rbuf);
            }
        }

        static RustBuffer.ByValue alloc(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue buf = UniffiLib.INSTANCE.ffi_obbevo_dwg_rustbuffer_alloc(size, status);
            Obbevo_dwgKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            // A null data pointer cannot be written through, so it is refused even when the status
            // reports success.
            if (buf.data == null) {
                throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            }
            return buf;
        }

        static void free(RustBuffer.ByValue buf) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Checked with the handler for calls that declare no error type.
            UniffiLib.INSTANCE.ffi_obbevo_dwg_rustbuffer_free(buf, status);
            Obbevo_dwgKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}

/*
 * A single shared instance. lift and lower handle a string that is the whole buffer, while read,
 * write and allocationSize handle a string embedded in a larger buffer.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A string crosses alone as a RustBuffer of its UTF-8 bytes; inside another value it is written as
 * a 4-byte length and then the bytes.
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            ByteBuffer buf = value.asByteBuffer();
            // When asByteBuffer gives null the result is the empty string, and the native buffer
            // is freed in every case.
            byte[] bytes = new byte[buf == null ? 0 : buf.remaining()];
            if (buf != null) {
                buf.get(bytes);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            FfiConverter.DefaultImpls.free(value);
        }
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The buffer is sized to the exact byte count with no length prefix, so "é" needs 2 bytes.
        RustBuffer.ByValue rbuf = FfiConverter.DefaultImpls.alloc(bytes.length);
        rbuf.data.write(0, bytes, 0, bytes.length);
        rbuf.len = bytes.length;
        return rbuf;
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        // Counts UTF-8 bytes, not chars: "aé" takes 4 + 3 = 7 bytes.
        return 4L + value.getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.putInt(bytes.length);
        buf.put(bytes);
    }
}

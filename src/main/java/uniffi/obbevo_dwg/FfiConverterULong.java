/*
 * Converts unsigned 64-bit values between the ULong wrapper and Java longs without changing any
 * bits. Values above Long.MAX_VALUE therefore appear negative. The record converters call the
 * typed overloads directly, while the untyped overrides wrap or unwrap ULong.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

import core.ULong;

public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_PUiSbYQ(((ULong) obj).data);
    }

    @Override
    public Object lift(Object obj) {
        // longValue() keeps the low 64 bits of the Number.
        long lifted = lift_I7RO_PI(((Number) obj).longValue());
        return new ULong(lifted);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        long lifted = liftFromRustBuffer_I7RO_PI(rbuf);
        return new ULong(lifted);
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        // Narrows the shared default's Object result to ULong before taking the raw long.
        return ((ULong) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).data;
    }

    @Override
    public Object lower(Object obj) {
        return lower_VKZWuLQ(((ULong) obj).data);
    }

    public Long lower_VKZWuLQ(long v) {
        return v;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer_VKZWuLQ(((ULong) obj).data);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long v) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new ULong(v));
    }

    @Override
    public Object read(ByteBuffer buf) {
        long value = read_I7RO_PI(buf);
        return new ULong(value);
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // Consumes 8 bytes in the buffer's current byte order, mirroring putLong in write_4PLdz1A.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write_4PLdz1A(((ULong) obj).data, buf);
    }

    public void write_4PLdz1A(long v, ByteBuffer buf) {
        buf.putLong(v);
    }

    /**
     * The size is fixed at 8 whatever the value, which is why record sizes add a constant 8 for
     * each ULong field.
     */
    public long allocationSize_PUiSbYQ(long v) {
        return 8L;
    }

    public long lift_I7RO_PI(long v) {
        return v;
    }
}

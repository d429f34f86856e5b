/*
 * Converts unsigned 32-bit values between the UInt wrapper and Java ints. The bit patterns are
 * kept as they are, so values above 2147483647 appear as negative ints. Typed overloads carry the
 * raw int, and the untyped overrides wrap or unwrap UInt around them.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

import core.UInt;

public final class FfiConverterUInt implements FfiConverter {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_j8A87jM(((UInt) obj).data);
    }

    @Override
    public Object lift(Object obj) {
        // intValue() keeps the low 32 bits of the Number.
        int lifted = lift_OGnWXxg(((Number) obj).intValue());
        return new UInt(lifted);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        int lifted = liftFromRustBuffer_OGnWXxg(rbuf);
        return new UInt(lifted);
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // Narrows the shared default's Object result to UInt before taking the raw int.
        return ((UInt) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).data;
    }

    @Override
    public Object lower(Object obj) {
        return lower_WZ4Q5Ns(((UInt) obj).data);
    }

    public Integer lower_WZ4Q5Ns(int v) {
        return v;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer_WZ4Q5Ns(((UInt) obj).data);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int v) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UInt(v));
    }

    @Override
    public Object read(ByteBuffer buf) {
        int value = read_OGnWXxg(buf);
        return new UInt(value);
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        // Consumes 4 bytes in the buffer's current byte order, matching putInt in write_qim9Vi0.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write_qim9Vi0(((UInt) obj).data, buf);
    }

    public void write_qim9Vi0(int v, ByteBuffer buf) {
        buf.putInt(v);
    }

    public long allocationSize_j8A87jM(int v) {
        // The argument is unused because the size is fixed at 4.
        return 4L;
    }

    public int lift_OGnWXxg(int v) {
        return v;
    }
}

/*
 * Converts unsigned 8-bit values between the UByte wrapper and single bytes. The typed overloads
 * carry a raw Java byte, and the untyped overrides unwrap or wrap UByte around them. The bits pass
 * through unchanged, so an unsigned 200 is held as the signed byte -56.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

import core.UByte;

public final class FfiConverterUByte implements FfiConverter {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_qRK8ubM(((UByte) obj).data);
    }

    @Override
    public Object lift(Object obj) {
        // byteValue() keeps only the low 8 bits of the Number, so a lifted 300 becomes 44.
        byte lifted = lift_Wa3L5BU(((Number) obj).byteValue());
        return new UByte(lifted);
    }

    public byte lift_Wa3L5BU(byte v) {
        return v;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        byte lifted = liftFromRustBuffer_Wa3L5BU(rbuf);
        return new UByte(lifted);
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue rbuf) {
        // The shared default returns an Object, which this cast narrows to UByte before the raw
        // byte is taken.
        return ((UByte) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).data;
    }

    @Override
    public Object lower(Object obj) {
        return lower_7apg3OU(((UByte) obj).data);
    }

    public Byte lower_7apg3OU(byte v) {
        return v;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer_7apg3OU(((UByte) obj).data);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte v) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UByte(v));
    }

    @Override
    public Object read(ByteBuffer buf) {
        byte value = read_Wa3L5BU(buf);
        return new UByte(value);
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        // Reads exactly one byte, the same count allocationSize_qRK8ubM reports.
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write_0ky7B_Q(((UByte) obj).data, buf);
    }

    public void write_0ky7B_Q(byte v, ByteBuffer buf) {
        buf.put(v);
    }

    public final byte narrowToByte(int num) {
        // A cast to byte keeps the low 8 bits, so 256 becomes 0 and 255 becomes -1.
        return (byte) num;
    }

    public long allocationSize_qRK8ubM(byte v) {
        // The value is ignored because every unsigned byte occupies one byte.
        return 1L;
    }
}

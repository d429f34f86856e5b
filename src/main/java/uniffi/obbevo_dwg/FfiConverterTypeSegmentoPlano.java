/*
 * Converts SegmentoPlano values to and from a flat byte sequence with no tags or separators. The
 * fields are four doubles (x1, y1, x2, y2), the capa string, three unsigned bytes r, g and b, and
 * an unsigned 64-bit entidad value. Because nothing marks field boundaries, read, write and
 * allocationSize_I7RO_PI must visit the fields in the same order. Reordering one of them without
 * the others misaligns every later field.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSegmentoPlano implements FfiConverterRustBuffer<SegmentoPlano> {
    public static final FfiConverterTypeSegmentoPlano INSTANCE = new FfiConverterTypeSegmentoPlano();

    private FfiConverterTypeSegmentoPlano() {
    }

    @Override
    public SegmentoPlano read(ByteBuffer buf) {
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        // Java evaluates constructor arguments left to right, so these reads happen in exactly the
        // order write() emits the fields.
        return new SegmentoPlano(fcd.read(buf), fcd.read(buf), fcd.read(buf), fcd.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(SegmentoPlano value) {
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        long sizeX1 = fcd.allocationSize_I7RO_PI(value.getX1());
        long sizeY1 = fcd.allocationSize_I7RO_PI(value.getY1()) + sizeX1;
        long sizeX2 = fcd.allocationSize_I7RO_PI(value.getX2()) + sizeY1;
        long sizeY2 = fcd.allocationSize_I7RO_PI(value.getY2()) + sizeX2;
        long sizeCapa = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCapa()) + sizeY2;
        FfiConverterUByte fcub = FfiConverterUByte.INSTANCE;
        // Each of the three unsigned bytes adds 1 and entidad adds 8. Beyond the four doubles and
        // the string, the record therefore needs 11 more bytes.
        long sizeR = fcub.allocationSize_qRK8ubM(value.getR_w2LRezQ()) + sizeCapa;
        long sizeG = fcub.allocationSize_qRK8ubM(value.getG_w2LRezQ()) + sizeR;
        long sizeB = fcub.allocationSize_qRK8ubM(value.getB_w2LRezQ()) + sizeG;
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getEntidad_s_VKNKU()) + sizeB;
    }

    @Override
    public void write(SegmentoPlano value, ByteBuffer buf) {
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        fcd.write(value.getX1(), buf);
        fcd.write(value.getY1(), buf);
        fcd.write(value.getX2(), buf);
        fcd.write(value.getY2(), buf);
        FfiConverterString.INSTANCE.write(value.getCapa(), buf);
        FfiConverterUByte fcub = FfiConverterUByte.INSTANCE;
        fcub.write_0ky7B_Q(value.getR_w2LRezQ(), buf);
        fcub.write_0ky7B_Q(value.getG_w2LRezQ(), buf);
        fcub.write_0ky7B_Q(value.getB_w2LRezQ(), buf);
        // Written last, matching the final read in read() and the last term in the size sum.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getEntidad_s_VKNKU(), buf);
    }

    @Override
    public SegmentoPlano liftFromRustBuffer(RustBuffer.ByValue value) {
        // Delegates to FfiConverterRustBuffer.DefaultImpls and passes this converter along, so the
        // shared code works with the field layout above. The three methods below follow the same
        // pattern.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SegmentoPlano value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SegmentoPlano lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SegmentoPlano value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}

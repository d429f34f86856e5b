/*
 * Converts TextoPlano values to and from a flat sequence of thirteen fields. The order is two
 * doubles (x, y), the texto string, two doubles (altura, rotacion), the capa string, three
 * unsigned bytes r, g and b, two ints (alineacionH, alineacionV), the anchoCaja double and an
 * unsigned 64-bit entidad. The strings are interleaved with the numbers rather than grouped.
 * Because of that, read, write and allocationSize_I7RO_PI must each walk the fields in exactly
 * this order, or every field after a mismatch is misread.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTextoPlano implements FfiConverterRustBuffer<TextoPlano> {
    public static final FfiConverterTypeTextoPlano INSTANCE = new FfiConverterTypeTextoPlano();

    private FfiConverterTypeTextoPlano() {
    }

    @Override
    public TextoPlano read(ByteBuffer buf) {
        // Left-to-right argument evaluation makes these thirteen reads follow the write order.
        // Both ints come from FfiConverterInt, so they are read as signed values.
        return new TextoPlano(FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(TextoPlano value) {
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        long sizeX = fcd.allocationSize_I7RO_PI(value.getX());
        long sizeY = fcd.allocationSize_I7RO_PI(value.getY()) + sizeX;
        FfiConverterString fcs = FfiConverterString.INSTANCE;
        // Each running total adds the previous one, so the last line returns the whole record
        // size. The two strings are the only variable-sized parts.
        long sizeTexto = fcs.allocationSize_I7RO_PI(value.getTexto()) + sizeY;
        long sizeAltura = fcd.allocationSize_I7RO_PI(value.getAltura()) + sizeTexto;
        long sizeRotacion = fcd.allocationSize_I7RO_PI(value.getRotacion()) + sizeAltura;
        long sizeCapa = fcs.allocationSize_I7RO_PI(value.getCapa()) + sizeRotacion;
        FfiConverterUByte fcub = FfiConverterUByte.INSTANCE;
        long sizeR = fcub.allocationSize_qRK8ubM(value.getR_w2LRezQ()) + sizeCapa;
        long sizeG = fcub.allocationSize_qRK8ubM(value.getG_w2LRezQ()) + sizeR;
        long sizeB = fcub.allocationSize_qRK8ubM(value.getB_w2LRezQ()) + sizeG;
        FfiConverterInt fci = FfiConverterInt.INSTANCE;
        long sizeAlineacionH = fci.allocationSize_I7RO_PI(value.getAlineacionH()) + sizeB;
        long sizeAlineacionV = fci.allocationSize_I7RO_PI(value.getAlineacionV()) + sizeAlineacionH;
        long sizeAnchoCaja = fcd.allocationSize_I7RO_PI(value.getAnchoCaja()) + sizeAlineacionV;
        // entidad adds a fixed 8 bytes and the three colour bytes add 1 each.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getEntidad_s_VKNKU()) + sizeAnchoCaja;
    }

    @Override
    public void write(TextoPlano value, ByteBuffer buf) {
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        fcd.write(value.getX(), buf);
        fcd.write(value.getY(), buf);
        FfiConverterString fcs = FfiConverterString.INSTANCE;
        // The texto string sits between the coordinates and altura. Moving it would shift the
        // position of every double that follows.
        fcs.write(value.getTexto(), buf);
        fcd.write(value.getAltura(), buf);
        fcd.write(value.getRotacion(), buf);
        fcs.write(value.getCapa(), buf);
        FfiConverterUByte fcub = FfiConverterUByte.INSTANCE;
        fcub.write_0ky7B_Q(value.getR_w2LRezQ(), buf);
        fcub.write_0ky7B_Q(value.getG_w2LRezQ(), buf);
        fcub.write_0ky7B_Q(value.getB_w2LRezQ(), buf);
        FfiConverterInt fci = FfiConverterInt.INSTANCE;
        // alineacionH must precede alineacionV, as in read(), since both have the same type and a
        // swap would go undetected.
        fci.write(value.getAlineacionH(), buf);
        fci.write(value.getAlineacionV(), buf);
        fcd.write(value.getAnchoCaja(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getEntidad_s_VKNKU(), buf);
    }

    @Override
    public TextoPlano liftFromRustBuffer(RustBuffer.ByValue value) {
        // Passes this converter to the shared defaults, which rely on the layout above. The
        // following three methods do the same.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TextoPlano value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public TextoPlano lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(TextoPlano value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}

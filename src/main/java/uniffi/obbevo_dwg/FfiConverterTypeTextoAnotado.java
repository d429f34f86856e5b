/*
 * Converts TextoAnotado values to and from a flat byte sequence. The texto string comes first,
 * followed by four doubles (x, y, altura, rotacion) and three unsigned bytes r, g and b. Nothing
 * separates the fields, so read, write and allocationSize_I7RO_PI must list them in the same
 * order. Unlike the other record converters here, this layout has no capa string and no trailing
 * unsigned 64-bit value.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTextoAnotado implements FfiConverterRustBuffer<TextoAnotado> {
    public static final FfiConverterTypeTextoAnotado INSTANCE = new FfiConverterTypeTextoAnotado();

    private FfiConverterTypeTextoAnotado() {
    }

    @Override
    public TextoAnotado read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the string is read first, then the four
        // doubles, then the three bytes, mirroring write().
        return new TextoAnotado(FfiConverterString.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(TextoAnotado value) {
        long sizeTexto = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTexto());
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        long sizeX = fcd.allocationSize_I7RO_PI(value.getX()) + sizeTexto;
        long sizeY = fcd.allocationSize_I7RO_PI(value.getY()) + sizeX;
        long sizeAltura = fcd.allocationSize_I7RO_PI(value.getAltura()) + sizeY;
        long sizeRotacion = fcd.allocationSize_I7RO_PI(value.getRotacion()) + sizeAltura;
        FfiConverterUByte fcub = FfiConverterUByte.INSTANCE;
        long sizeR = fcub.allocationSize_qRK8ubM(value.getR_w2LRezQ()) + sizeRotacion;
        long sizeG = fcub.allocationSize_qRK8ubM(value.getG_w2LRezQ()) + sizeR;
        // The three unsigned bytes add 1 each. A value whose texto sizes to s therefore needs s,
        // plus four double sizes, plus 3.
        return fcub.allocationSize_qRK8ubM(value.getB_w2LRezQ()) + sizeG;
    }

    @Override
    public void write(TextoAnotado value, ByteBuffer buf) {
        // The string leads here, while SegmentoPlano writes its coordinates first. Each converter
        // keeps its own order.
        FfiConverterString.INSTANCE.write(value.getTexto(), buf);
        FfiConverterDouble fcd = FfiConverterDouble.INSTANCE;
        fcd.write(value.getX(), buf);
        fcd.write(value.getY(), buf);
        fcd.write(value.getAltura(), buf);
        fcd.write(value.getRotacion(), buf);
        FfiConverterUByte fcub = FfiConverterUByte.INSTANCE;
        fcub.write_0ky7B_Q(value.getR_w2LRezQ(), buf);
        fcub.write_0ky7B_Q(value.getG_w2LRezQ(), buf);
        fcub.write_0ky7B_Q(value.getB_w2LRezQ(), buf);
    }

    @Override
    public TextoAnotado liftFromRustBuffer(RustBuffer.ByValue value) {
        // Hands this converter to the shared defaults, which depend on the field order above.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TextoAnotado value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public TextoAnotado lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(TextoAnotado value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}

/*
 * Converts PlanoException values to and from a byte buffer: a 4-byte integer tag picks the
 * variant, then Lectura and Escritura carry a string message and FormatoNoSoportado carries
 * nothing. read, write and allocationSize_I7RO_PI must agree on this layout tag by tag. The lift
 * and lower methods pass this single shared INSTANCE to the defaults in FfiConverterRustBuffer.
 */
package uniffi.obbevo_dwg;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypePlanoError implements FfiConverterRustBuffer<PlanoException> {
    public static final FfiConverterTypePlanoError INSTANCE = new FfiConverterTypePlanoError();

    private FfiConverterTypePlanoError() {
    }

    // Variant tags: 1 = Lectura, 2 = FormatoNoSoportado, 3 = Escritura
    @Override
    public PlanoException read(ByteBuffer buf) {
        // The tag is consumed before any branch, so the buffer has moved 4 bytes on every path.
        // Any tag other than 1, 2 or 3 ends in a RuntimeException.
        int variant = buf.getInt();
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    throw new RuntimeException("invalid error enum value, something is very wrong!!");
                }
                return new PlanoException.Escritura(FfiConverterString.INSTANCE.read(buf));
            }
            return new PlanoException.FormatoNoSoportado();
        }
        return new PlanoException.Lectura(FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(PlanoException value) {
        long size;
        if (value instanceof PlanoException.Lectura) {
            size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PlanoException.Lectura) value).getMensaje());
        } else if (value instanceof PlanoException.FormatoNoSoportado) {
            // FormatoNoSoportado has no message, so its size is only the tag. A Lectura whose
            // string sizes to s needs s + 4.
            return 4L;
        } else {
            if (!(value instanceof PlanoException.Escritura)) {
                throw new NoMatchingBranchException();
            }
            size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PlanoException.Escritura) value).getMensaje());
        }
        return size + 4L;
    }

    @Override
    public void write(PlanoException value, ByteBuffer buf) {
        // The tags written here must match the ones read() checks, and each message must follow
        // its tag in the order read() consumes it.
        if (value instanceof PlanoException.Lectura) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((PlanoException.Lectura) value).getMensaje(), buf);
        } else if (value instanceof PlanoException.FormatoNoSoportado) {
            buf.putInt(2);
        } else if (value instanceof PlanoException.Escritura) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((PlanoException.Escritura) value).getMensaje(), buf);
        } else {
            throw new NoMatchingBranchException();
        }
    }

    @Override
    public PlanoException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlanoException value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public PlanoException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(PlanoException value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    /**
     * Thrown when a PlanoException matches none of the three handled variants.
     */
    private static final class NoMatchingBranchException extends NoWhenBranchMatchedException {
    }
}

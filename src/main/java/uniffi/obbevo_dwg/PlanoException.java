/*
 * Typed errors that the native functions report through a status buffer. Lectura and Escritura
 * each hold a non-null mensaje, and getMessage joins "mensaje=" with it. FormatoNoSoportado holds
 * nothing and its message is empty. The shared ErrorHandler is what uniffiCheckCallStatus receives
 * from each wrapper; it hands the buffer to FfiConverterTypePlanoError to build one of these
 * subclasses.
 */
package uniffi.obbevo_dwg;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import eg.StringConcat;

public abstract class PlanoException extends Exception {
    private PlanoException() {
    }

    public static final class Lectura extends PlanoException {

        private final String mensaje;

        public Lectura(String mensaje) {
            // Passing null selects the DefaultConstructorMarker constructor, which delegates to
            // the private no-argument one.
            super(null);
            // A null mensaje throws here, with the parameter name in the message.
            Intrinsics.checkNotNullParameter(mensaje, "mensaje");
            this.mensaje = mensaje;
        }

        public final String getMensaje() {
            return this.mensaje;
        }

        @Override
        public String getMessage() {
            return StringConcat.concat("mensaje=", this.mensaje);
        }
    }

    public static final class Escritura extends PlanoException {

        private final String mensaje;

        public Escritura(String mensaje) {
            // Same construction and null rule as Lectura.
            super(null);
            Intrinsics.checkNotNullParameter(mensaje, "mensaje");
            this.mensaje = mensaje;
        }

        public final String getMensaje() {
            return this.mensaje;
        }

        @Override
        public String getMessage() {
            return StringConcat.concat("mensaje=", this.mensaje);
        }
    }

    public static final class FormatoNoSoportado extends PlanoException {

        @Override
        public String getMessage() {
            // There is no payload, so the message is the empty string.
            return "";
        }

        public FormatoNoSoportado() {
            super(null);
        }
    }

    /**
     * A single shared, stateless instance is enough, since lift keeps no state between calls.
     */
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<PlanoException> {

        @Override
        public PlanoException lift(RustBuffer.ByValue error_buf) {
            Intrinsics.checkNotNullParameter(error_buf, "error_buf");
            return FfiConverterTypePlanoError.INSTANCE.lift(error_buf);
        }

        private ErrorHandler() {
        }

        public ErrorHandler(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }

    public PlanoException(DefaultConstructorMarker $constructor_marker) {
        this();
    }

}

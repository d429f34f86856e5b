/*
 * Exposes five native functions to Java and holds the helpers each call goes through. Every public
 * wrapper rejects null arguments, lowers them with the FfiConverter singletons, and calls
 * UniffiLib with a fresh UniffiRustCallStatus. It then passes that status to uniffiCheckCallStatus
 * and only afterwards lifts any returned buffer. Failures surface as a PlanoException from its
 * ErrorHandler, or as an InternalException for panics and unknown codes, and both are thrown
 * unchecked. The trait-call helper works the other way: it runs Java code for the native side and
 * writes the outcome back into a status.
 */
package uniffi.obbevo_dwg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import core.ULong;

public final class Obbevo_dwgKt {
    /**
     * These are the values of UniffiRustCallStatus.code; uniffiTraitInterfaceCall writes
     * UNIFFI_CALL_UNEXPECTED_ERROR with a lowered string in error_buf.
     */
    public static final byte UNIFFI_CALL_SUCCESS = 0;

    public static final byte UNIFFI_CALL_ERROR = 1;

    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    /**
     * With componentName "obbevo_dwg", the property uniffi.component.obbevo_dwg.libraryOverride
     * replaces the library name. Without it, the name is always "obbevo_dwg".
     */
    static final synchronized String findLibraryName(String componentName) {
        String str;
        String property = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        if (property != null) {
            str = property;
        } else {
            str = "obbevo_dwg";
        }
        return str;
    }

    /**
     * Lowers the path and calls the native function. A failed status throws before the result
     * buffer is lifted, so the buffer from a failed call is never read as a list.
     */
    public static final List<ConteoEntidad> contarEntidades(String ruta) {
        Intrinsics.checkNotNullParameter(ruta, "ruta");
        String _a_ruta = ruta;
        FfiConverterSequenceTypeConteoEntidad ffiConverterSequenceTypeConteoEntidad = FfiConverterSequenceTypeConteoEntidad.INSTANCE;
        PlanoException.ErrorHandler error = PlanoException.ErrorHandler;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        // The native call fills callStatus, which must be checked before the returned buffer is
        // used.
        RustBuffer.ByValue byValueUniffi_obbevo_dwg_fn_func_contar_entidades = UniffiLib.INSTANCE.uniffi_obbevo_dwg_fn_func_contar_entidades(FfiConverterString.INSTANCE.lower(_a_ruta), callStatus);
        uniffiCheckCallStatus(error, callStatus);
        return (List<ConteoEntidad>) ffiConverterSequenceTypeConteoEntidad.lift(byValueUniffi_obbevo_dwg_fn_func_contar_entidades);
    }

    /**
     * Returns nothing, so the only outcome is the status check. The arguments are lowered in the
     * native parameter order: rutaOrigen, rutaDestino, anotaciones, nombreCapa, then eliminadas.
     */
    public static final void guardarPlanoConAnotaciones(String rutaOrigen, String rutaDestino, List<AnotacionPlano> anotaciones, String nombreCapa, List<ULong> eliminadas) {
        Intrinsics.checkNotNullParameter(rutaOrigen, "rutaOrigen");
        Intrinsics.checkNotNullParameter(rutaDestino, "rutaDestino");
        Intrinsics.checkNotNullParameter(anotaciones, "anotaciones");
        Intrinsics.checkNotNullParameter(nombreCapa, "nombreCapa");
        Intrinsics.checkNotNullParameter(eliminadas, "eliminadas");
        PlanoException.ErrorHandler error = PlanoException.ErrorHandler;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        uniffiLib.uniffi_obbevo_dwg_fn_func_guardar_plano_con_anotaciones(ffiConverterString.lower(rutaOrigen), ffiConverterString.lower(rutaDestino), FfiConverterSequenceTypeAnotacionPlano.INSTANCE.lower(anotaciones), ffiConverterString.lower(nombreCapa), FfiConverterSequenceULong.INSTANCE.lower(eliminadas), callStatus);
        // A non-success status is thrown here as the lifted PlanoException or as an
        // InternalException.
        uniffiCheckCallStatus(error, callStatus);
    }

    /**
     * Same call pattern as contarEntidades, but lifts the buffer as a list of SegmentoPlano.
     */
    public static final List<SegmentoPlano> leerSegmentosPlano(String ruta) {
        Intrinsics.checkNotNullParameter(ruta, "ruta");
        String _a_ruta = ruta;
        FfiConverterSequenceTypeSegmentoPlano ffiConverterSequenceTypeSegmentoPlano = FfiConverterSequenceTypeSegmentoPlano.INSTANCE;
        PlanoException.ErrorHandler error = PlanoException.ErrorHandler;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue byValueUniffi_obbevo_dwg_fn_func_leer_segmentos_plano = UniffiLib.INSTANCE.uniffi_obbevo_dwg_fn_func_leer_segmentos_plano(FfiConverterString.INSTANCE.lower(_a_ruta), callStatus);
        uniffiCheckCallStatus(error, callStatus);
        return (List<SegmentoPlano>) ffiConverterSequenceTypeSegmentoPlano.lift(byValueUniffi_obbevo_dwg_fn_func_leer_segmentos_plano);
    }

    /**
     * Same call pattern as contarEntidades, but lifts the buffer as a list of TextoPlano.
     */
    public static final List<TextoPlano> leerTextosPlano(String ruta) {
        Intrinsics.checkNotNullParameter(ruta, "ruta");
        String _a_ruta = ruta;
        FfiConverterSequenceTypeTextoPlano ffiConverterSequenceTypeTextoPlano = FfiConverterSequenceTypeTextoPlano.INSTANCE;
        PlanoException.ErrorHandler error = PlanoException.ErrorHandler;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue byValueUniffi_obbevo_dwg_fn_func_leer_textos_plano = UniffiLib.INSTANCE.uniffi_obbevo_dwg_fn_func_leer_textos_plano(FfiConverterString.INSTANCE.lower(_a_ruta), callStatus);
        uniffiCheckCallStatus(error, callStatus);
        return (List<TextoPlano>) ffiConverterSequenceTypeTextoPlano.lift(byValueUniffi_obbevo_dwg_fn_func_leer_textos_plano);
    }

    /**
     * Same call pattern as contarEntidades, but lifts a single InfoUnidad record instead of a
     * list.
     */
    public static final InfoUnidad obtenerUnidad(String ruta) {
        Intrinsics.checkNotNullParameter(ruta, "ruta");
        String _a_ruta = ruta;
        FfiConverterTypeInfoUnidad ffiConverterTypeInfoUnidad = FfiConverterTypeInfoUnidad.INSTANCE;
        PlanoException.ErrorHandler error = PlanoException.ErrorHandler;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue byValueUniffi_obbevo_dwg_fn_func_obtener_unidad = UniffiLib.INSTANCE.uniffi_obbevo_dwg_fn_func_obtener_unidad(FfiConverterString.INSTANCE.lower(_a_ruta), callStatus);
        uniffiCheckCallStatus(error, callStatus);
        return (InfoUnidad) ffiConverterTypeInfoUnidad.lift(byValueUniffi_obbevo_dwg_fn_func_obtener_unidad);
    }

    private static final long UNIFFI_HANDLEMAP_DELTA = 2;

    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;

    /**
     * Reading each INSTANCE forces its class to initialize. For IntegrityCheckingUniffiLib, that
     * registers the natives and runs the version and checksum checks.
     */
    public static final void uniffiEnsureInitialized() {
        IntegrityCheckingUniffiLib.INSTANCE.getClass();
        UniffiLib.INSTANCE.getClass();
    }

    /**
     * Runs Java code on behalf of native code: makeCall's result is handed to writeReturn. Any
     * Exception is recorded in callStatus instead of being thrown, while other Throwables still
     * propagate.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            // The stack trace becomes the error message passed back to Rust
            String stackTrace;
            // The printed stack trace, including causes, becomes the message sent back.
            try {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                printWriter.flush();
                stackTrace = stringWriter.toString();
            } catch (Throwable ignored) {
                // If printing the trace itself fails, an empty message is sent so the failure is
                // still reported.
                stackTrace = "";
            }
            // Only the failure path sets the code; on success callStatus is left untouched.
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn, Function1 lowerError) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        Intrinsics.checkNotNullParameter(lowerError, "lowerError");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            // Handling the error needs the reified type E, which is not available here
            Intrinsics.throwUndefinedForReified();
            throw null;
        }
    }

    /**
     * The native library must report contract version 30; any other value throws during class
     * initialization, before any exported function is used.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        if (30 != lib.ffi_obbevo_dwg_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Compares the low 16 bits (mask 65535) of each checksum with its expected value. For example,
     * contar_entidades passes whether it returns 65350 or 130886 (65536 + 65350), and any other
     * low half throws.
     */
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
        if ((lib.uniffi_obbevo_dwg_checksum_func_contar_entidades() & 65535) != 65350) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((lib.uniffi_obbevo_dwg_checksum_func_guardar_plano_con_anotaciones() & 65535) != 13957) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((lib.uniffi_obbevo_dwg_checksum_func_leer_segmentos_plano() & 65535) != 36309) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((lib.uniffi_obbevo_dwg_checksum_func_leer_textos_plano() & 65535) != 18121) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if ((lib.uniffi_obbevo_dwg_checksum_func_obtener_unidad() & 65535) != 39214) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Success returns normally. An error status is lifted by errorHandler into its typed
     * exception. A panic becomes an InternalException carrying error_buf's string, or "Rust panic"
     * if the buffer is empty. Any other code also becomes an InternalException.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                // The lifted exception is caught just below and rethrown unchanged.
                throw errorHandler.lift(status.error_buf);
            }
            if (!status.isPanic()) {
                throw new InternalException("Unknown rust call status: " + status + ".code");
            }
            // A buffer with length 0 has no message to lift.
            if (status.error_buf.len > 0) {
                throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
            }
            throw new InternalException("Rust panic");
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private static final <U> U uniffiRustCall(Function1 callback) {
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        U result = (U) callback.invoke(callStatus);
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, callStatus);
        return result;
    }

    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, Function1 callback) {
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        U result = (U) callback.invoke(callStatus);
        uniffiCheckCallStatus(uniffiRustCallStatusErrorHandler, callStatus);
        return result;
    }

    /**
     * Runs block on disposable, then always calls destroy, even when block throws. A null
     * disposable skips destroy. Any throwable from destroy is discarded, so the caller sees only
     * block's result or exception.
     */
    public static final <T extends Disposable, R> R use(T disposable, Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return (R) block.invoke(disposable);
        } finally {
            if (disposable != null) {
                try {
                    disposable.destroy();
                } catch (Throwable e) {
                }
            }
        }
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is. The RuntimeException
        // return type only lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}

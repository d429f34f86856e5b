/*
 * Binds the native library's contract-version and checksum functions through JNA and checks them
 * once, when the class is first initialized. The static block registers the natives, then runs the
 * version check and then the checksum check. Either check throws RuntimeException on a mismatch,
 * so the class fails to initialize.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Native;

public final class IntegrityCheckingUniffiLib {
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    private IntegrityCheckingUniffiLib() {
    }

    static {
        Native.register(IntegrityCheckingUniffiLib.class, Obbevo_dwgKt.findLibraryName("obbevo_dwg"));
        Obbevo_dwgKt.uniffiCheckContractApiVersion(INSTANCE);
        Obbevo_dwgKt.uniffiCheckApiChecksums(INSTANCE);
    }

    public final native int ffi_obbevo_dwg_uniffi_contract_version();

    public final native int uniffi_obbevo_dwg_checksum_func_contar_entidades();

    public final native int uniffi_obbevo_dwg_checksum_func_guardar_plano_con_anotaciones();

    public final native int uniffi_obbevo_dwg_checksum_func_leer_segmentos_plano();

    public final native int uniffi_obbevo_dwg_checksum_func_leer_textos_plano();

    public final native int uniffi_obbevo_dwg_checksum_func_obtener_unidad();
}

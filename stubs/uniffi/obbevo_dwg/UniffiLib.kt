// Stand-in for the native library libobbevo_dwg (a DWG reader loaded through JNA, which cannot be had
// here): the symbols the bindings call, with the RustBuffers in JNA memory. It reads no drawing: a file
// it can open gives an empty drawing (no segments, no texts, no entities, no unit), a path it cannot open
// fails with the library's PlanoError.Lectura (the I/O message). Saving with annotations copies the
// source file to the destination as it is (no DWG writer here to add the annotation layer).
package uniffi.obbevo_dwg

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object UniffiLib {
    // Buffers handed out and not freed yet; holding the Memory keeps its native block alive.
    private val live = HashMap<Long, Memory>()

    fun ffi_obbevo_dwg_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        val memory = Memory(maxOf(size, 1L))
        synchronized(live) { live[Pointer.nativeValue(memory)] = memory }
        return RustBuffer.ByValue().also { it.capacity = size; it.len = 0; it.data = memory }
    }

    fun ffi_obbevo_dwg_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus) {
        val data = buf.data ?: return
        // This only drops the reference, so JNA frees the block when the Memory is collected, not
        // at once as a native free would.
        synchronized(live) { live.remove(Pointer.nativeValue(data)) }
    }

    fun uniffi_obbevo_dwg_fn_func_leer_segmentos_plano(ruta: RustBuffer.ByValue, status: UniffiRustCallStatus) =
        read(ruta, status) { FfiConverterSequenceTypeSegmentoPlano.lower(emptyList()) }

    fun uniffi_obbevo_dwg_fn_func_leer_textos_plano(ruta: RustBuffer.ByValue, status: UniffiRustCallStatus) =
        read(ruta, status) { FfiConverterSequenceTypeTextoPlano.lower(emptyList()) }

    fun uniffi_obbevo_dwg_fn_func_obtener_unidad(ruta: RustBuffer.ByValue, status: UniffiRustCallStatus) =
        read(ruta, status) { FfiConverterTypeInfoUnidad.lower(InfoUnidad(0, "Sin unidades", 1.0)) }

    fun uniffi_obbevo_dwg_fn_func_contar_entidades(ruta: RustBuffer.ByValue, status: UniffiRustCallStatus) =
        read(ruta, status) { FfiConverterSequenceTypeConteoEntidad.lower(emptyList()) }

    fun uniffi_obbevo_dwg_fn_func_guardar_plano_con_anotaciones(rutaOrigen: RustBuffer.ByValue, rutaDestino: RustBuffer.ByValue,
            anotaciones: RustBuffer.ByValue, nombreCapa: RustBuffer.ByValue, eliminadas: RustBuffer.ByValue, status: UniffiRustCallStatus) {
        val destino = FfiConverterString.INSTANCE.lift(rutaDestino)
        // The annotation, layer-name and removed-entity buffers are freed without being read, so
        // they never shape the result.
        listOf(anotaciones, nombreCapa, eliminadas).forEach { ffi_obbevo_dwg_rustbuffer_free(it, status) }
        read(rutaOrigen, status) { path -> File(path).copyTo(File(destino), true); RustBuffer.ByValue() }
    }

    // Takes the path buffer (as the library does); the answer for a file that opens, else the I/O error.
    private fun read(ruta: RustBuffer.ByValue, status: UniffiRustCallStatus, answer: (String) -> RustBuffer.ByValue): RustBuffer.ByValue {
        val path = FfiConverterString.INSTANCE.lift(ruta)
        try {
            FileInputStream(path).close()
            return answer(path)
        } catch (e: IOException) {
            status.error_buf = FfiConverterTypePlanoError.INSTANCE.lower(PlanoException.Lectura(e.message ?: path))
            status.code = Obbevo_dwgKt.UNIFFI_CALL_ERROR
            return RustBuffer.ByValue()
        }
    }
}

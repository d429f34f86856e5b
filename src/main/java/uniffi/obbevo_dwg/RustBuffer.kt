/*
 * Mirrors a native buffer struct through JNA, with the field order pinned to capacity, len, data
 * so the layout matches the native side. alloc and free go through uniffiRustCall to native
 * functions, create builds a by-value struct from raw parts, and asByteBuffer exposes the contents
 * as a big-endian view.
 */
package uniffi.obbevo_dwg

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue

    fun asByteBuffer(): ByteBuffer? {
        val data = this.data ?: return null
        
        // The view spans len bytes, not capacity, and reads native memory directly, so it is only
        // valid until the buffer is freed.
        val buffer = data.getByteBuffer(0, this.len)

        return buffer?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
    }

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        internal fun alloc(size: ULong = 0UL): ByValue {
            return uniffiRustCall() { status ->
                UniffiLib.ffi_obbevo_dwg_rustbuffer_alloc(size.toLong(), status)
            }.also {
                // A null pointer is raised as an exception rather than returned as an unusable
                // buffer.
                if(it.data == null) {
                   throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
               }
            }
        }

        internal fun create(capacity: ULong, len: ULong, data: Pointer?) : ByValue {
            var buf = ByValue()
            buf.capacity = capacity.toLong()
            buf.len = len.toLong()
            buf.data = data
            return buf
        }

        internal fun free(buf: ByValue) = uniffiRustCall() { status ->
            UniffiLib.ffi_obbevo_dwg_rustbuffer_free(buf, status)
        }
    }

    class ByReference: RustBuffer(), Structure.ByReference
}

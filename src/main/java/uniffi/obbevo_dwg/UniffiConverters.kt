/*
 * Supplies the remaining converters. uniffiRustCall runs a native call with a fresh status and
 * checks it afterwards. FfiConverterSequence writes a list as an int count followed by each item
 * through the item converter. Fixed-width converters pass doubles and ints through unchanged.
 * Record converters read and write their fields in one fixed order. The JNA structures at the end
 * pair a future's return value with its call status.
 */
package uniffi.obbevo_dwg

import com.sun.jna.Structure
import java.nio.ByteBuffer

// The converters, call helper and future-result structs of the bindings that the decompiled files
// name but do not hold; same wire format (big-endian, lists as a 4-byte count then the items).

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // The callback must pass status to its native call; the status is checked only after the
    // callback returns.
    val status = UniffiRustCallStatus()
    return callback(status).also { Obbevo_dwgKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status) }
}

open class FfiConverterSequence<T>(private val item: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * Reads the count, then that many items in order; a negative count makes List throw. Two
     * doubles take 4 + 8 + 8 = 20 bytes.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { item.read(buf) }

    override fun allocationSize_I7RO_PI(value: List<T>): Long = 4L + value.sumOf { item.allocationSize_I7RO_PI(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { item.write(it, buf) }
    }
}

/**
 * One stateless sequence converter for each element type the records use.
 */
object FfiConverterSequenceTypeSegmentoPlano : FfiConverterSequence<SegmentoPlano>(FfiConverterTypeSegmentoPlano.INSTANCE)
object FfiConverterSequenceTypeTextoPlano : FfiConverterSequence<TextoPlano>(FfiConverterTypeTextoPlano.INSTANCE)
object FfiConverterSequenceTypeTextoAnotado : FfiConverterSequence<TextoAnotado>(FfiConverterTypeTextoAnotado.INSTANCE)
object FfiConverterSequenceTypeConteoEntidad : FfiConverterSequence<ConteoEntidad>(FfiConverterTypeConteoEntidad)
object FfiConverterSequenceTypeAnotacionPlano : FfiConverterSequence<AnotacionPlano>(FfiConverterTypeAnotacionPlano)
object FfiConverterDouble : FfiConverter<Double, Double> {
    override fun lift(value: Double) = value
    override fun lower(value: Double) = value
    override fun read(buf: ByteBuffer) = buf.getDouble()
    override fun allocationSize_I7RO_PI(value: Double) = 8L
    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }
}

object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int) = value
    override fun lower(value: Int) = value
    override fun read(buf: ByteBuffer) = buf.getInt()
    override fun allocationSize_I7RO_PI(value: Int) = 4L
    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}

object FfiConverterSequenceDouble : FfiConverterSequence<Double>(FfiConverterDouble)
/**
 * The cast is unchecked, so the element type rests on FfiConverterULong producing core.ULong
 * values.
 */
@Suppress("UNCHECKED_CAST")
object FfiConverterSequenceULong : FfiConverterSequence<core.ULong>(FfiConverterULong.INSTANCE as FfiConverter<core.ULong, *>)
/**
 * Unsigned ints travel as their 32-bit pattern: 4294967295u is written as putInt(-1) and read back
 * with toUInt. Each element takes 4 bytes, so two colours need 4 + 8 = 12.
 */
object FfiConverterSequenceUInt : FfiConverterRustBuffer<List<UInt>> {
    override fun read(buf: ByteBuffer): List<UInt> = List(buf.getInt()) { buf.getInt().toUInt() }
    override fun allocationSize_I7RO_PI(value: List<UInt>): Long = 4L + 4L * value.size
    override fun write(value: List<UInt>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { buf.putInt(it.toInt()) }
    }
}

/**
 * The 12 fixed bytes are the int codigo and the double metrosPorUnidad; with etiqueta "m" (4 + 1
 * bytes) the record takes 17.
 */
object FfiConverterTypeInfoUnidad : FfiConverterRustBuffer<InfoUnidad> {
    override fun read(buf: ByteBuffer) = InfoUnidad(buf.getInt(), FfiConverterString.INSTANCE.read(buf), buf.getDouble())
    override fun allocationSize_I7RO_PI(value: InfoUnidad) = 12L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.etiqueta)
    override fun write(value: InfoUnidad, buf: ByteBuffer) {
        buf.putInt(value.codigo)
        FfiConverterString.INSTANCE.write(value.etiqueta, buf)
        buf.putDouble(value.metrosPorUnidad)
    }
}

/**
 * tipo "LINE" followed by the int cantidad takes 4 + 4 + 4 = 12 bytes.
 */
object FfiConverterTypeConteoEntidad : FfiConverterRustBuffer<ConteoEntidad> {
    override fun read(buf: ByteBuffer) = ConteoEntidad(FfiConverterString.INSTANCE.read(buf), buf.getInt())
    override fun allocationSize_I7RO_PI(value: ConteoEntidad) = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.tipo) + 4L
    override fun write(value: ConteoEntidad, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.tipo, buf)
        buf.putInt(value.cantidad)
    }
}

/**
 * Wire order: tipo, puntos, the r, g and b bytes, grosor, transparencia, texto, x, y, altura,
 * rotacion, colores, subtextos. read, write and allocationSize must all keep this order.
 */
object FfiConverterTypeAnotacionPlano : FfiConverterRustBuffer<AnotacionPlano> {
    private val text = FfiConverterString.INSTANCE

    /**
     * Colour bytes are read signed and turned into UByte, so the byte -1 becomes 255.
     */
    override fun read(buf: ByteBuffer) = AnotacionPlano(
        buf.getInt(), FfiConverterSequenceDouble.read(buf), buf.get().toUByte(), buf.get().toUByte(), buf.get().toUByte(),
        buf.getDouble(), buf.getDouble(), text.read(buf), buf.getDouble(), buf.getDouble(), buf.getDouble(), buf.getDouble(),
        FfiConverterSequenceUInt.read(buf), FfiConverterSequenceTypeTextoAnotado.read(buf),
    )

    /**
     * The fixed parts are 4 for tipo, 3 for the colour bytes, 16 for grosor and transparencia, and
     * 32 for the four position doubles; the rest grows with the lists and the text.
     */
    override fun allocationSize_I7RO_PI(value: AnotacionPlano) = 4L + FfiConverterSequenceDouble.allocationSize_I7RO_PI(value.puntos) + 3L +
        16L + text.allocationSize_I7RO_PI(value.texto) + 32L + FfiConverterSequenceUInt.allocationSize_I7RO_PI(value.colores) +
        FfiConverterSequenceTypeTextoAnotado.allocationSize_I7RO_PI(value.subtextos)

    override fun write(value: AnotacionPlano, buf: ByteBuffer) {
        buf.putInt(value.tipo)
        FfiConverterSequenceDouble.write(value.puntos, buf)
        // toByte keeps the low 8 bits, so UByte 255 is stored as -1.
        buf.put(value.r.toByte()).put(value.g.toByte()).put(value.b.toByte())
        buf.putDouble(value.grosor).putDouble(value.transparencia)
        text.write(value.texto, buf)
        buf.putDouble(value.x).putDouble(value.y).putDouble(value.altura).putDouble(value.rotacion)
        FfiConverterSequenceUInt.write(value.colores, buf)
        FfiConverterSequenceTypeTextoAnotado.write(value.subtextos, buf)
    }
}

// Results handed back through the future-completion callbacks (field order = native layout; an unsigned
// result has its signed twin's layout).
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI8(@JvmField var returnValue: Byte = 0, @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) : Structure() {
    /**
     * Tagging with Structure.ByValue makes JNA pass the struct by value instead of by pointer.
     */
    class UniffiByValue : UniffiForeignFutureResultI8(), Structure.ByValue
}
/**
 * Subclassing brings along the I8 struct's fields and order, so returnValue stays a Byte here.
 */
open class UniffiForeignFutureResultU8 : UniffiForeignFutureResultI8() {
    class UniffiByValue : UniffiForeignFutureResultU8(), Structure.ByValue
}
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI16(@JvmField var returnValue: Short = 0, @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) : Structure() {
    class UniffiByValue : UniffiForeignFutureResultI16(), Structure.ByValue
}
open class UniffiForeignFutureResultU16 : UniffiForeignFutureResultI16() {
    class UniffiByValue : UniffiForeignFutureResultU16(), Structure.ByValue
}
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI32(@JvmField var returnValue: Int = 0, @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) : Structure() {
    class UniffiByValue : UniffiForeignFutureResultI32(), Structure.ByValue
}
open class UniffiForeignFutureResultU32 : UniffiForeignFutureResultI32() {
    class UniffiByValue : UniffiForeignFutureResultU32(), Structure.ByValue
}
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI64(@JvmField var returnValue: Long = 0, @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) : Structure() {
    class UniffiByValue : UniffiForeignFutureResultI64(), Structure.ByValue
}
open class UniffiForeignFutureResultU64 : UniffiForeignFutureResultI64() {
    class UniffiByValue : UniffiForeignFutureResultU64(), Structure.ByValue
}
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultRustBuffer(@JvmField var returnValue: RustBuffer.ByValue = RustBuffer.ByValue(), @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) : Structure() {
    class UniffiByValue : UniffiForeignFutureResultRustBuffer(), Structure.ByValue
}
/**
 * A void result carries only the status, so callStatus is its sole field.
 */
@Structure.FieldOrder("callStatus")
open class UniffiForeignFutureResultVoid(@JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) : Structure() {
    class UniffiByValue : UniffiForeignFutureResultVoid(), Structure.ByValue
}

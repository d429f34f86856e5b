/*
 * Holds a text entity at (x, y) with its string, height, rotation, layer, RGB colour, alignment
 * codes, box width and entity number. The extra constructor and the getters convert the unsigned
 * fields to and from signed Java types without changing their bits.
 */
package uniffi.obbevo_dwg

data class TextoPlano (
    var x: kotlin.Double, 
    var y: kotlin.Double, 
    var texto: kotlin.String, 
    var altura: kotlin.Double, 
    var rotacion: kotlin.Double, 
    var capa: kotlin.String, 
    var r: kotlin.UByte, 
    var g: kotlin.UByte, 
    var b: kotlin.UByte, 
    var alineacionH: kotlin.Int, 
    var alineacionV: kotlin.Int, 
    var anchoCaja: kotlin.Double, 
    var entidad: kotlin.ULong, 
) {
    
    // The forms Java callers use: raw bytes and bits for the unsigned fields.
    constructor(x: Double, y: Double, texto: String, altura: Double, rotacion: Double, capa: String, r: Byte, g: Byte, b: Byte,
                alineacionH: Int, alineacionV: Int, anchoCaja: Double, entidad: Long, marker: Nothing?) :
        this(x, y, texto, altura, rotacion, capa, r.toUByte(), g.toUByte(), b.toUByte(), alineacionH, alineacionV, anchoCaja, entidad.toULong())
    fun getR_w2LRezQ(): Byte = r.toByte()
    fun getG_w2LRezQ(): Byte = g.toByte()
    fun getB_w2LRezQ(): Byte = b.toByte()
    /**
     * An entity number above Long.MAX_VALUE comes back negative: 2^63 becomes Long.MIN_VALUE.
     */
    fun getEntidad_s_VKNKU(): Long = entidad.toLong()

    companion object
}

/*
 * Holds a line segment in the plane from (x1, y1) to (x2, y2), with its layer name, RGB colour and
 * entity number, and gives Java callers signed views of the unsigned fields.
 */
package uniffi.obbevo_dwg

data class SegmentoPlano (
    var x1: kotlin.Double, 
    var y1: kotlin.Double, 
    var x2: kotlin.Double, 
    var y2: kotlin.Double, 
    var capa: kotlin.String, 
    var r: kotlin.UByte, 
    var g: kotlin.UByte, 
    var b: kotlin.UByte, 
    var entidad: kotlin.ULong, 
) {
    
    // The forms Java callers use: raw bytes and bits for the unsigned fields.
    constructor(x1: Double, y1: Double, x2: Double, y2: Double, capa: String, r: Byte, g: Byte, b: Byte, entidad: Long, marker: Nothing?) :
        this(x1, y1, x2, y2, capa, r.toUByte(), g.toUByte(), b.toUByte(), entidad.toULong())
    /**
     * The bits stay the same, so a channel of 200 comes back as -56.
     */
    fun getR_w2LRezQ(): Byte = r.toByte()
    fun getG_w2LRezQ(): Byte = g.toByte()
    fun getB_w2LRezQ(): Byte = b.toByte()
    fun getEntidad_s_VKNKU(): Long = entidad.toLong()

    companion object
}

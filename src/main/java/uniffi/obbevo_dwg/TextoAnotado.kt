/*
 * Holds a text string placed at (x, y) with a height, a rotation and an RGB colour, and gives Java
 * callers the unsigned colour channels as signed bytes.
 */
package uniffi.obbevo_dwg

data class TextoAnotado (
    var texto: kotlin.String, 
    var x: kotlin.Double, 
    var y: kotlin.Double, 
    var altura: kotlin.Double, 
    var rotacion: kotlin.Double, 
    var r: kotlin.UByte, 
    var g: kotlin.UByte, 
    var b: kotlin.UByte, 
) {
    
    // The forms Java callers use: raw bytes for the colour channels.
    constructor(texto: String, x: Double, y: Double, altura: Double, rotacion: Double, r: Byte, g: Byte, b: Byte, marker: Nothing?) :
        this(texto, x, y, altura, rotacion, r.toUByte(), g.toUByte(), b.toUByte())
    /**
     * A channel of 255 comes back as -1, and toUByte in the extra constructor turns it back into
     * 255.
     */
    fun getR_w2LRezQ(): Byte = r.toByte()
    fun getG_w2LRezQ(): Byte = g.toByte()
    fun getB_w2LRezQ(): Byte = b.toByte()

    companion object
}

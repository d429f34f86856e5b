package uniffi.obbevo_dwg

/**
 * Each colour channel is a UByte, so it stays within 0..255.
 */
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
    
    companion object
}

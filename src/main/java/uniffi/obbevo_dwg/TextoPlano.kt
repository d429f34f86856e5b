package uniffi.obbevo_dwg

/**
 * Data-class equality includes entidad, so identical texts from different entities never compare
 * equal.
 */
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
    
    companion object
}

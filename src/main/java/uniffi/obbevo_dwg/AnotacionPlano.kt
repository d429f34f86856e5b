/*
 * Holds one record as a mutable data class: scalar fields, lists of Double and UInt values and a
 * nested list of TextoAnotado, with equals and copy covering all fourteen properties.
 */
package uniffi.obbevo_dwg

data class AnotacionPlano (
    var `tipo`: kotlin.Int, 
    var `puntos`: List<kotlin.Double>, 
    var `r`: kotlin.UByte, 
    var `g`: kotlin.UByte, 
    var `b`: kotlin.UByte, 
    var `grosor`: kotlin.Double, 
    var `transparencia`: kotlin.Double, 
    var `texto`: kotlin.String, 
    var `x`: kotlin.Double, 
    var `y`: kotlin.Double, 
    var `altura`: kotlin.Double, 
    var `rotacion`: kotlin.Double, 
    var `colores`: List<kotlin.UInt>, 
    var `subtextos`: List<TextoAnotado>
) {
    /**
     * The empty companion gives companion extension functions a place to attach.
     */
    companion object
}

/*
 * Mutable data class holding an Int codigo, String etiqueta and Double metrosPorUnidad.
 */
package uniffi.obbevo_dwg

data class InfoUnidad (
    var `codigo`: kotlin.Int, 
    var `etiqueta`: kotlin.String, 
    var `metrosPorUnidad`: kotlin.Double
) {
    companion object
}

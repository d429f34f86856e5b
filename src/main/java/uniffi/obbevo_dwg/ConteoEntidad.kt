/*
 * Mutable data class pairing a String tipo with an Int cantidad.
 */
package uniffi.obbevo_dwg

data class ConteoEntidad (
    var `tipo`: kotlin.String, 
    var `cantidad`: kotlin.Int
) {
    companion object
}

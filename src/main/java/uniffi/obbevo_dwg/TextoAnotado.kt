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
    
    /**
     * The empty companion lets callers attach extension functions to TextoAnotado itself.
     */
    companion object
}

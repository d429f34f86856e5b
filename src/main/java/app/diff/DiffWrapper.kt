/*
 * Converts the viewer's annotations and the erased entity ids into the native library's types,
 * then writes the destination plan with one guardarPlanoConAnotaciones call. The layer name is
 * fixed.
 */
package app.diff

import app.ui2.FigureText
import app.ui2.PlanAnnotation
import uniffi.obbevo_dwg.AnotacionPlano
import uniffi.obbevo_dwg.TextoAnotado
import uniffi.obbevo_dwg.Obbevo_dwgKt

/**
 * Writes a plan file from another, by kind: 21 = a copy of the DWG with the viewer's annotations
 * (first) on their own layer and the erased plan entities (second, their ids) left out.
 * Invoked with the source and destination paths (ActivityUtils.exportFile).
 */
class DiffWrapper(private val kind: Int, private val first: Any?, private val second: Any?) : (String, String) -> Unit {
    override fun invoke(origen: String, destino: String) {
        // first must be a List whose items are all PlanAnnotation, and second a List of Long; any
        // other content fails the cast before anything is written.
        val anotaciones = (first as List<*>).map { toAnotacion(it as PlanAnnotation) }
        val eliminadas = (second as List<*>).map { core.ULong(it as Long) }
        Obbevo_dwgKt.guardarPlanoConAnotaciones(origen, destino, anotaciones, "ANOTACIONES_OBBEVO", eliminadas)
    }

    private fun toAnotacion(annotation: PlanAnnotation): AnotacionPlano {
        // color holds red, green and blue in its low three bytes. For example, 0xFF3366 splits
        // into 255, 51 and 102.
        val color = annotation.color
        return AnotacionPlano(
            annotation.type, annotation.points.toList(),
            (color shr 16 and 0xff).toUByte(), (color shr 8 and 0xff).toUByte(), (color and 0xff).toUByte(),
            annotation.width, annotation.transparency, annotation.text, annotation.x, annotation.y,
            annotation.height, annotation.rotation, (annotation.segmentColors ?: IntArray(0)).map { it.toUInt() },
            annotation.texts.map { text ->
                text as FigureText
                TextoAnotado(text.text, text.x, text.y, text.height, text.rotation,
                    (text.color shr 16 and 0xff).toUByte(), (text.color shr 8 and 0xff).toUByte(), (text.color and 0xff).toUByte())
            },
        )
    }
}

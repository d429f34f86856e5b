/*
 * The class keeps the last segment list between calls, so abrir must run first; before it,
 * capasConLineas sees the empty initial list and returns no layers.
 */
package app.ui2

import uniffi.obbevo_dwg.SegmentoPlano
import uniffi.obbevo_dwg.Obbevo_dwgKt

/**
 * Reads a plan's source DWG through the DWG library: [abrir] loads its line segments, and
 * [capasConLineas] names the layers that hold at least one of them, in drawing order. A segment
 * with a blank layer is listed under "(sin capa)", the label the wall filter matches.
 */
class DwgReader {
    private var segmentos: List<SegmentoPlano> = emptyList()

    fun abrir(ruta: String) {
        // Each call replaces the previous list entirely; nothing from an earlier file remains.
        segmentos = Obbevo_dwgKt.leerSegmentosPlano(ruta)
    }

    fun capasConLineas(): List<String> =
        segmentos.map { if (it.capa.isBlank()) "(sin capa)" else it.capa }.distinct()

    // The DWG library reads lines and texts only and keeps no coverage map, so there is none to
    // give back; the editor then recalculates the coverage.
    fun getResultadoCobertura(): CoverageResult? = null
}

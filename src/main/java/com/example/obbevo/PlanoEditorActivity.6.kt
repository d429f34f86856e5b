package com.example.obbevo

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui3.DrawingScreenBinding
import app.ui2.ApPoint
import app.ui2.CoverageRenderCoroutine
import app.ui2.DetectorSpacing
import editor.EditorState
import app.ui2.EditorStatusCoroutine
import app.ui2.HitResult
import app.ui2.PlanObject
import app.ui2.PlanoEditorAction
import app.ui2.PlanoProyecto
import app.ui2.PlanoSuggestionTask
import app.ui2.SharePdfCoroutine
import app.ui2.Trazo
import app.ui2.ViewClickAction
import h.i
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class PlanoEditorActivity : i() {

    // ── Vista y proyecto ─────────────────────────────────────────────────────

    lateinit var binding: DrawingScreenBinding

    lateinit var proyecto: PlanoProyecto
    // ── Control de operaciones asíncronas ─────────────────────────────────────

    var loadJob: Job? = null
    var coverageJob: Job? = null
    var pdfJob: Job? = null
    var pixelScale = 0.0f

    // ── Estado de herramienta de trazo ──────────────────────────────────

    var toolState: PlanObject? = null

    // ── Estado de memoria ─────────────────────────────────────────────────────

    val items = ArrayList<EditorState>()
    val doorList = ArrayList<EditorState>()
    var materialCache = LinkedHashMap<String, Double>()
    val selectedDevices = LinkedHashSet<String>()
    var calculating = false
    var ambientTemperature = 0.0
    // ── Cálculo de cobertura ──────────────────────────────────────────────

    val cellSize: Double

    val defaultWallLoss: Double

    var defaultElement: String

    val brickLossFactor: Double

    val ceilingHeight: Double

    val minIntensity: Double

    val antennaGain: Double

    val cableLoss: Double

    // Lista de bloques con altura (FloatArray por bloque)
    @Volatile
    var job: Any

    // ── Configuración ─────────────────────────────────────────────────────────

    val categoryList: List<String>

    val brandOptions: List<String>


    /**
     * Asigna a cada nombre de [knownNames] la pérdida de su material, leída de líneas
     * con la forma `nombre|MATERIAL`.
     */
    fun parseMaterialAssignments(text: String, knownNames: List<String>) {
        val lossByMaterial = mapOf(
            "TABLAROCA" to 3.0,
            "BLOCK" to 8.0,
            "CONCRETO" to 15.0,
            "MADERA" to 6.0,
            "VIDRIO" to 2.0,
            "METAL" to 20.0,
            "OTRO" to 6.0,
        )
        for (line in text.lines()) {
            if (line.contains("|")) {
                // Fields after the second are ignored.
                val parts = line.split("|").map { it.trim() }
                if (parts.size >= 2) {
                    // Names are lowercased, so they only match entries in knownNames that are
                    // already lowercase. Materials match in any case.
                    val name = parts[0].lowercase(Locale.ROOT)
                    val material = parts[1].uppercase(Locale.ROOT)
                    val loss = lossByMaterial[material]
                    // Unknown materials or names are skipped. A later line for the same name
                    // overwrites an earlier one.
                    if (loss != null && knownNames.contains(name)) {
                        materialCache[name] = loss
                    }
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Pérdida de energía por segmento
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Distancia 3D del emisor a la celda, escalada por la pérdida de los muros y de los
     * bloques que cruza el rayo emisor → celda.
     */
    fun computeAttenuation(
        cellX: Float,
        cellY: Float,
        tx: ApPoint,
        distMeters: Double,
        segmentIndex: LinkedHashMap<Trazo, Double>,
        segmentBounds: LinkedHashMap<Trazo, FloatArray>,
    ): Double {
        val scaleFactor = this.cellSize

        // Cameras and wifi points use the height gap between mount and ceiling as the vertical
        // term; every other category uses brickLossFactor instead.
        val fs = tx.category != "camara" && tx.category != "wifi"
        val invSqFactor = if (fs) this.brickLossFactor else (tx.mountHeightM - this.ceilingHeight)

        // Straight-line distance from the planar gap (pixels divided by distMeters) and the
        // vertical term. Example: 300 px at 100 gives 3, and with a vertical term of 4 the result
        // is 5.
        var totalPenaltyFactor = Math.hypot(
            Math.hypot((tx.posX - cellX).toDouble(), (tx.posY - cellY).toDouble()) / distMeters,
            invSqFactor,
        )

        // ─── Calcular intersecciones con muros ─────────────────────────
        // Se itera sobre cada línea de muro y se verifica intersección con
        // el segmento tx → cellCenter para determinar si hay bloqueo.
        val rectMinX = minOf(tx.posX, cellX)
        val rectMaxX = maxOf(tx.posX, cellX)
        val rectMinY = minOf(tx.posY, cellY)
        val rectMaxY = maxOf(tx.posY, cellY)

        var lossDb = 0.0  // Acumulador de atenuación en dB
        for ((trazo, wallDensity) in segmentIndex) {
            // Optimización: saltar si el AABB del muro está fuera del bbox
            // del rayo tx→cell
            val aabb = segmentBounds[trazo] ?: continue
            // The bounds array is read as minX, minY, maxX, maxY. A wall whose box misses the
            // ray's box cannot cross it, so it is skipped.
            if (aabb[2] < rectMinX || aabb[0] > rectMaxX ||
                aabb[3] < rectMinY || aabb[1] > rectMaxY) continue

            // Iterar sobre cada par de puntos (x1,y1) → (x2,y2) del muro
            // para verificar si cruza con el segmento del rayo
            var i = 0
            // Each step needs two points (four floats). Strokes with fewer than two points never
            // add loss.
            while (i + 3 < trazo.puntos.size) {
                val wx1 = trazo.puntos[i]
                val wy1 = trazo.puntos[i + 1]
                val wx2 = trazo.puntos[i + 2]
                val wy2 = trazo.puntos[i + 3]
                val x1 = tx.posX
                val y1 = tx.posY

                if (segmentsIntersect(x1, y1, cellX, cellY, wx1, wy1, wx2, wy2)) {
                    var passThrough = false
                    // En cámaras, un cruce por una abertura que no sea puerta cerrada no cuenta como muro
                    if (isCameraProject() && proyecto.aberturas.isNotEmpty()) {
                        val rx = cellX - x1; val ry = cellY - y1
                        val dx = wx2 - wx1; val dy = wy2 - wy1
                        val denom = rx * dy - ry * dx
                        // A ray parallel to the wall has no single crossing point. No opening is
                        // checked then, so the wall counts.
                        if (denom != 0f) {
                            // Calcular punto de intersección
                            val t = ((wx1 - x1) * ry - (wy1 - y1) * rx) / denom
                            val ix = dx * t + wx1; val iy = t * dy + wy1
                            // Pixels per metre. This local value shadows the outer scaleFactor
                            // only inside this block.
                            val scaleFactor = proyecto.escalaPxPorCm * 100.0
                            // With a zero or negative scale no opening can match, so the wall
                            // always counts.
                            if (scaleFactor > 0.0) {
                                for (opening in proyecto.aberturas) {
                                    // Las puertas cerradas no dejan pasar la señal
                                    if (opening.type == "puerta" && opening.state == "cerrada") continue
                                    val rad = Math.toRadians(opening.angleDeg.toDouble())
                                    val cosA = cos(rad); val sinA = sin(rad)
                                    // Desplazar punto de intersección al sistema local del hueco
                                    val dxO = ix - opening.posX; val dyO = (iy - opening.posY).toDouble()
                                    // Rotates the offset by minus the opening angle, so localX
                                    // runs along the opening and localY across it.
                                    val localX = dyO * sinA + dxO * cosA
                                    val localY = dyO * cosA + -dxO * sinA
                                    val w = opening.widthM * scaleFactor / 2.0
                                    // The crossing may lie up to 0.3 m to either side of the
                                    // opening's line and still count as inside it.
                                    val h = 0.3 * scaleFactor
                                    if (abs(localX) <= w && abs(localY) <= h) { passThrough = true; break }
                                }
                            }
                        }
                    }
                    if (!passThrough) {
                        lossDb += wallDensity
                        // Leaving the point loop means a stroke crossed by several of its segments
                        // still adds its loss only once.
                        break  // Cada trazo suma su pérdida una sola vez
                    }
                }
                // Moving by one point makes consecutive segments share a node, so the stroke is
                // walked as a polyline.
                i += 2
            }
        }

        // ─── Bloques con altura: el primero que tape el rayo suma su pérdida ────────────
        if ((job as Collection<*>).isNotEmpty()) {
            val sx = tx.posX; val sy = tx.posY; val sh = tx.mountHeightM
            val dx = cellX - sx; val dy = cellY - sy
            for (block in (job as List<*>)) {
                // Each block needs at least nine floats: four corners as x,y pairs, then the
                // height at index 8.
                val poly = block as FloatArray
                var tMin = -1.0
                for (edge in 0 until 4) {
                    val p1x = poly[edge * 2]; val p1y = poly[edge * 2 + 1]
                    // The modulo closes the quadrilateral with the edge from corner 3 back to
                    // corner 0.
                    val p2x = poly[((edge + 1) % 4) * 2]; val p2y = poly[((edge + 1) % 4) * 2 + 1]
                    if (!segmentsIntersect(sx, sy, cellX, cellY, p1x, p1y, p2x, p2y)) continue
                    val k = p2x - p1x; val l = p2y - p1y
                    val s = dx * l - dy * k
                    if (s == 0f) continue
                    // Position of the crossing along the ray, where 0 is the emitter and 1 is the
                    // cell. The largest value over the crossed edges is kept.
                    val qtParam = ((p1x - sx) * l - (p1y - sy) * k) / s
                    if (qtParam > tMin) tMin = qtParam.toDouble()
                }
                // No edge was crossed, so this block does not touch the ray.
                if (tMin < 0) continue
                // Altura del rayo en el cruce (de la del emisor a 1.6 m) frente a la altura del bloque
                val eval = (1.6 - sh) * tMin.coerceIn(0.0, 1.0) + sh
                val zBottom = poly[8]
                val fFactor = this.defaultWallLoss
                // Only the first block found at or above the ray height adds loss.
                if (eval <= zBottom) { lossDb += fFactor; break }
            }
        }


        // Uses the outer scaleFactor (cellSize), not the pixel scale declared inside the loop.
        // Example: lossDb 20 with cellSize 2 gives 10^1, so the distance is multiplied by 10.
        return Math.pow(10.0, lossDb / (scaleFactor * 10.0)) * totalPenaltyFactor
    }

    /**
     * Punto de muro más cercano a (fx, fy), con la dirección local del trazo medida
     * a lo largo de medio metro hacia cada lado.
     */
    fun findNearestWallPoint(fx: Float, fy: Float): HitResult? {
        var bestDist = Float.MAX_VALUE; var bestProjX = 0f; var bestProjY = 0f
        var bestNode = 0; var bestStroke: Trazo? = null
        val scaleX = proyecto.escalaPxPorCm * 100.0
        for (trazo in proyecto.trazos) {
            var i = 0
            while (i + 3 < trazo.puntos.size) {
                val ax = trazo.puntos[i]; val ay = trazo.puntos[i + 1]
                val bx = trazo.puntos[i + 2]; val by = trazo.puntos[i + 3]
                val dx = bx - ax; val dy = by - ay
                // A zero-length segment is measured from its first point.
                val t = if (dx*dx + dy*dy == 0f) 0f else (((fx-ax)*dx + (fy-ay)*dy) / (dx*dx+dy*dy)).coerceIn(0f,1f)
                val px = ax + t*dx; val py = ay + t*dy
                val dist = Math.hypot((fx-px).toDouble(), (fy-py).toDouble()).toFloat()
                // bestNode is the index of the segment's starting node.
                if (dist < bestDist) { bestDist = dist; bestProjX = px; bestProjY = py; bestStroke = trazo; bestNode = i/2 }
                i += 2
            }
        }
        if (bestStroke == null) return null
        val allPuntos = bestStroke.puntos; val nodeCount = allPuntos.size / 2
        // Half a metre in pixels. Example: escalaPxPorCm 2 gives 200 px/m, so 100 px.
        val targetDist = (scaleX * 0.5).toFloat()
        // Check backward
        var bwd = 0f; var bwdIdx = bestNode
        // Walks back from the segment start until half a metre has been covered or node 0 is
        // reached.
        while (bwdIdx > 0 && bwd < targetDist) {
            bwd += Math.hypot((allPuntos[bwdIdx*2] - allPuntos[(bwdIdx-1)*2]).toDouble(), (allPuntos[bwdIdx*2+1] - allPuntos[(bwdIdx-1)*2+1]).toDouble()).toFloat(); bwdIdx--
        }
        // Check forward
        var fwd = 0f; var fwdIdx = bestNode + 1
        // Walks forward from the segment end, stopping at the last node.
        while (fwdIdx < nodeCount - 1 && fwd < targetDist) {
            fwd += Math.hypot((allPuntos[(fwdIdx+1)*2] - allPuntos[fwdIdx*2]).toDouble(), (allPuntos[(fwdIdx+1)*2+1] - allPuntos[fwdIdx*2+1]).toDouble()).toFloat(); fwdIdx++
        }
        // Angle in degrees, between −180 and 180, of the chord between the two nodes reached.
        val autoAngle = Math.toDegrees(Math.atan2((allPuntos[fwdIdx*2+1]-allPuntos[bwdIdx*2+1]).toDouble(), (allPuntos[fwdIdx*2]-allPuntos[bwdIdx*2]).toDouble())).toFloat()
        return HitResult(bestProjX, bestProjY, autoAngle, bestDist)
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // FUNCIONES AUXILIARES DEL ALCANCE
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Alcance base según la categoría.
     * Para detectores: solo humo y calor; el resto da 0.0.
     * Para cámaras: distancia según la lente.
     * Para APs: 7.0 para 5GHz y 18.0 en otro caso.
     */
    fun getSourceLoss(category: String): Double {
        return if (isDetectorProject()) {
            when (category) {
                "Humo", "Calor" -> {
                    val lookup = DetectorSpacing.types
                    val type = if (category == "Calor") "calor_fijo" else "humo_generico"
                    DetectorSpacing.spacing(DetectorSpacing.byKey(type), ambientTemperature)
                }
                else -> 0.0
            }
        } else if (isCameraProject()) {
            distanciaLente(category)
        } else {
            // Every category other than "5GHz", including an empty one, gets 18.0.
            if (category == "5GHz") 7.0 else 18.0
        }
    }

    /**
     * Guarda los datos en el proyecto y lanza en segundo plano el cálculo de cobertura
     * sobre el plano cargado.
     */
    fun startCoverageCalculation(radiusCm: Double, radiusText: String, category: String) {
        // Stored before the bitmap check, so the values are kept even when no plan is loaded.
        proyecto.frecuenciaAp = radiusCm
        proyecto.radioCoberturaM = radiusText
        val bitmap = (binding.planoCanvas as PlanoCanvasView).bitmapFondo ?: run {
            showMessage("No hay plano cargado", false); return
        }
        mostrarCarga("Calculando cobertura respetando los muros…", null)

        lifecycleScope.launch(block = PlanoSuggestionTask(this, radiusCm, radiusText, bitmap, category, null))
    }

    /**
     * Alcance base de la categoría escalado por
     * 10^((distMeters + frequency - segmentIndex - (minIntensity + antennaGain - cableLoss)) / (cellSize · 10)).
     */
    fun computeReceivedPower(txPower: String, distMeters: Double, frequency: Double, segmentIndex: Double): Double {
        // Example: 10 + 5 − 2 = 13 is subtracted inside the exponent.
        val exponent = minIntensity + antennaGain - cableLoss
        val sourceLoss = getSourceLoss(txPower)
        return Math.pow(10.0, (distMeters + frequency - segmentIndex - exponent) / (cellSize * 10.0)) * sourceLoss
    }

    fun pushUndoState(zc: EditorState) {
        items.add(zc)
        // Any new state empties doorList.
        doorList.clear()
        // History holds at most 30 states; the oldest is dropped first.
        if (items.size > 30) items.removeAt(0)
    }

    fun recalculateCoverage(list: List<*>) {
        resetOverlays()
        val bitmap = (binding.planoCanvas as PlanoCanvasView).bitmapFondo ?: return
        // Overlays are already reset here, so with no walls or no scale the plan is left without
        // coverage.
        if (proyecto.trazos.isEmpty() || proyecto.escalaPxPorCm <= 0.0) return
        // Cancelling first keeps two renders from writing coverage at once.
        coverageJob?.cancel()
        val pxPerMeterBackup = (binding.planoCanvas as PlanoCanvasView).pxPorMetro
        (binding.planoCanvas as PlanoCanvasView).pxPorMetro = 0.0f
        val maxAttenuation = proyecto.puntosAp.toList()
        val statusJob = lifecycleScope.launch(block = EditorStatusCoroutine(this, null, 5))
        val useOptimizedWalls = proyecto.escalaPxPorCm > 0.0 && maxAttenuation.isNotEmpty() && !isCameraProject()
        coverageJob = lifecycleScope.launch(block = CoverageRenderCoroutine(statusJob, this, pxPerMeterBackup, useOptimizedWalls, list, bitmap, maxAttenuation, null))
    }

    /**
     * Crea un círculo de color por cada entrada de la leyenda del proyecto
     * y aplica el color y el grosor de la primera al lienzo.
     */
    fun populateColorSwatches() {
        binding.shareRow.removeAllViews()
        for (entry in proyecto.leyenda) {
            val swatch = View(this)
            // These 40 px and 16 px values are replaced below by 24 dp and 8 dp.
            val lp = LinearLayout.LayoutParams(40, 40).apply { setMarginEnd(16) }
            val density = swatch.resources.displayMetrics.density
            lp.height = (24 * density).toInt()
            lp.width = lp.height
            lp.setMarginEnd((8 * density).toInt())
            swatch.layoutParams = lp
            swatch.setBackgroundResource(R.drawable.bg_color_swatch_circle)
            // Parsear el color hexadecimal; si falla, usar azul por defecto
            val colorInt = try {
                Color.parseColor(entry.colorHex)
            } catch (e: Exception) {
                Color.BLUE
            }
            swatch.backgroundTintList = ColorStateList.valueOf(colorInt)
            swatch.setOnClickListener(ViewClickAction(23, this, entry))
            binding.shareRow.addView(swatch)
        }
        // Seleccionar el primer color de la leyenda por defecto
        proyecto.leyenda.firstOrNull()?.let { first ->
            (binding.planoCanvas as PlanoCanvasView).colorActualHex = first.colorHex
            (binding.planoCanvas as PlanoCanvasView).grosorActual =
                (first.thicknessCm.toFloat() * 0.4f + 6f).coerceIn(4f, 30f)
        }
    }



    /**
     * Muestra el indicador de carga y relanza la tarea de estado del editor.
     */
    fun showLoading() {
        binding.progressOverlay.visibility = View.VISIBLE
        // Cancela el trabajo anterior si existe
        loadJob?.cancel(null)
        loadJob = lifecycleScope.launch(block = EditorStatusCoroutine(this, null, 2))
    }

    /**
     * Restaura un estado anterior desde el historial de deshacer.
     * Reemplaza los trazos, aberturas y objetos con los del estado guardado.
     * Re-dibuja el canvas y recalcula la cobertura con los nuevos datos.
     */
    fun restoreState(estado: EditorState) {
        // Restaurar todos los datos guardados en el historial
        proyecto.trazos = estado.trazos; proyecto.aberturas = estado.aberturas; proyecto.objetos = estado.objetos
        // Actualizar la vista del canvas con los datos restaurados
        (binding.planoCanvas as PlanoCanvasView).trazos = proyecto.trazos
        (binding.planoCanvas as PlanoCanvasView).aberturas = proyecto.aberturas.toList()
        (binding.planoCanvas as PlanoCanvasView).objetos = proyecto.objetos.toList()
        resetOverlays(); resetAndCalculate(); saveProject()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // EXPORTACIÓN A PDF
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Lanza el proceso de exportación a PDF en una coroutine de fondo.
     */
    fun exportPdf(isLandscape: Boolean) {
        val bitmap = (binding.planoCanvas as PlanoCanvasView).bitmapFondo
            ?: return showMessage("No hay plano para exportar", false)
        // Coverage is exported only when there are access points and a coverage map has been
        // drawn.
        val hasCoverage = proyecto.puntosAp.isNotEmpty() &&
                (binding.planoCanvas as PlanoCanvasView).mapaCoberturaBitmap != null
        val coverageType = when {
            isDetectorProject() -> "Generando PDF de detectores…"
            isCameraProject() -> "Generando PDF de cámaras…"
            else -> "Generando PDF de cobertura…"
        }
        mostrarCarga(coverageType, PlanoEditorAction(this, 0))
        pdfJob = lifecycleScope.launch(block = SharePdfCoroutine(hasCoverage, this, bitmap, isLandscape, null))
    }
    /**
     * Limpia la selección actual de trazos.
     * Deselecciona todos los trazos y oculta la barra de selección.
     */
    fun clearSelection() {
        selectedDevices.clear()
        (binding.planoCanvas as PlanoCanvasView).trazosSeleccionados = emptySet()
        binding.selectionBar.visibility = View.GONE
    }
}

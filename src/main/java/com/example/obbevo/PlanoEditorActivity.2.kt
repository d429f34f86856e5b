package com.example.obbevo

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import h.i

import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import app.ui2.ApPoint
import app.ui2.BestCoverage
import app.ui2.ContourSegment
import app.ui2.ElementType
import app.ui2.ObjectEditSheet
import app.ui2.PlanObject
import app.ui2.PlanoProyecto
import app.ui2.Trazo

import app.ui3.DrawingScreenBinding

class PlanoEditorActivity : i() {

    lateinit var binding: DrawingScreenBinding
    lateinit var proyecto: PlanoProyecto

    // Contornos de los objetos altos (4 esquinas x/y + altura en la posición 8).
    @Volatile
    var tallObstacleOutlines: List<FloatArray> = emptyList()

    companion object {

        // Tamaño en píxeles de un metro a la distancia dada, según el campo de visión horizontal.
        fun pixelsPerMeterAt(
            fovDeg: Float,
            imageWidthPx: Int,
            distanceM: Double
        ): Double {
            val halfFov = Math.toRadians(fovDeg / 2.0)
            // A field of view of zero or less would make tan zero or negative, so 0 is returned
            // instead.
            if (halfFov <= 0.0) {
                return 0.0
            }
            // The visible width at distanceM is 2 * distanceM * tan(halfFov). For example, fov 90,
            // 1000 px and 2 m give 1000 / (1 * 4) = 250 px/m. A distance of zero yields Infinity.
            return imageWidthPx / (tan(halfFov) * (distanceM * 2.0))
        }

        fun saveHeatmap(
            activity: PlanoEditorActivity,
            bitmap: Bitmap
        ) {
            activity.lifecycleScope.launch {
                // The bitmap is read on the IO thread after this returns, so it must stay valid
                // until the write ends. Each call overwrites the same file.
                withContext(Dispatchers.IO) {
                    FileOutputStream(heatmapFile(activity)).use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
            }
        }

        // Archivo PNG del mapa de calor del proyecto, dentro de filesDir/planos.
        fun heatmapFile(
            activity: PlanoEditorActivity
        ): File {
            return File(
                File(
                    activity.filesDir,
                    "planos"
                ).also { it.mkdirs() },
                activity.proyecto.planoId + "_mapa_calor.png"
            )
        }

        fun pushSnapshotOnce(
            initialized: Ref.BooleanRef,
            activity: PlanoEditorActivity
        ) {

            // Only the first call for a given flag pushes a snapshot. Later calls with the same
            // flag do nothing.
            if (!initialized.element) {

                activity.pushSnapshot()

                initialized.element = true
            }
        }

        // Cambia el ancho y escala la profundidad en la misma proporción.
        fun resizeObject(
            obj: PlanObject,
            sheet: Ref.ObjectRef<ObjectEditSheet>,
            activity: PlanoEditorActivity,
            initialized: Ref.BooleanRef,
            delta: Double
        ) {
            runOnceInit(initialized, activity)
            val newWidth = (obj.width + delta).coerceIn(0.2, 4.0)
            // The ratio uses the width after clamping, so depth follows the real change. Depth is
            // clamped on its own, though, so the proportion breaks at the limits: width 2, depth 3
            // and delta +1 give a depth of 4.5, which is cut to 4.0.
            val ratio = newWidth / obj.width
            obj.width = newWidth
            obj.depth = (obj.depth * ratio).coerceIn(0.2, 4.0)
            // The sheet must be assigned before any edit, otherwise this throws.
            val hoja = sheet.element
                ?: throw UninitializedPropertyAccessException("lateinit property hoja has not been initialized")
            hoja.updateInfo(describeObstacle(obj))
            activity.refreshPlan()
        }

        // Gira el objeto y normaliza la rotación a [0, 360).
        fun rotateObject(
            obj: PlanObject,
            sheet: Ref.ObjectRef<ObjectEditSheet>,
            activity: PlanoEditorActivity,
            initialized: Ref.BooleanRef,
            delta: Float
        ) {
            runOnceInit(initialized, activity)
            // Kotlin's % keeps the sign of the dividend, so the value is shifted by 360 and
            // reduced again. For example, 10 - 30 = -20 becomes 340.
            obj.rotation = ((obj.rotation + delta) % 360.0f + 360.0f) % 360.0f
            val hoja = sheet.element
                ?: throw UninitializedPropertyAccessException("lateinit property hoja has not been initialized")
            hoja.updateInfo(describeObstacle(obj))
            activity.refreshPlan()
        }

        fun hideLoading(
            activity: PlanoEditorActivity
        ) {
            // This cast throws if loadingPulse is not a PulsoCargandoView. The animator is
            // cancelled and cleared before the overlay is hidden.
            val pulse = activity.binding.loadingPulse as PulsoCargandoView
            pulse.animator?.cancel()
            pulse.animator = null
            activity.binding.loadingOverlay.visibility = View.GONE
            activity.binding.loadingMessage.visibility = View.GONE
        }

        fun isLimitMaterial(
            type: ElementType
        ): Boolean {

            // Both the accented and unaccented spellings are matched after lowercasing, so case
            // does not matter.
            return type.name
                .lowercase()
                .let {
                    it.contains("límite")
                            || it.contains("limite")
                            || it.contains("delimit")
                }
        }

        fun drawLegendRow(
            paint: Paint,
            canvas: Canvas,
            y: Ref.FloatRef,
            color: String,
            label: String
        ) {

            paint.color = Color.parseColor("#64748B")
            paint.textSize = 11f
            paint.isFakeBoldText = false

            // The color argument is drawn as a small grey caption, not applied as the paint
            // colour. The label sits 17 px below it, and each row advances y by 40.
            canvas.drawText(color, 40f, y.element, paint)

            paint.color = Color.parseColor("#1C1C1E")
            paint.textSize = 14f
            paint.isFakeBoldText = true

            canvas.drawText(label, 40f, y.element + 17f, paint)

            y.element += 40f
        }

        // Signo del producto cruz: lado en que queda (cx, cy) respecto del segmento a-b.
        fun orientation(
            ax: Float,
            ay: Float,
            bx: Float,
            by: Float,
            cx: Float,
            cy: Float
        ): Int {

            val value =
                (cx - bx) * (by - ay) -
                        (cy - by) * (bx - ax)

            return when {
                value > 0f -> 1
                value < 0f -> -1
                else -> 0
            }
        }

        // Cruce estricto: los extremos tocando o colineales no cuentan.
        fun segmentsIntersect(
            a1x: Float,
            a1y: Float,
            a2x: Float,
            a2y: Float,
            b1x: Float,
            b1y: Float,
            b2x: Float,
            b2y: Float
        ): Boolean {

            val o1 = orientation(a1x, a1y, a2x, a2y, b1x, b1y)
            val o2 = orientation(a1x, a1y, a2x, a2y, b2x, b2y)
            val o3 = orientation(b1x, b1y, b2x, b2y, a1x, a1y)
            val o4 = orientation(b1x, b1y, b2x, b2y, a2x, a2y)

            // b1 and b2 fall on opposite sides of segment a, and a1 and a2 on opposite sides of
            // segment b. Any zero orientation rejects the pair.
            return o1 != o2 &&
                    o3 != o4 &&
                    o1 != 0 &&
                    o2 != 0 &&
                    o3 != 0 &&
                    o4 != 0
        }

        fun saveContours(
            activity: PlanoEditorActivity,
            contours: List<ContourSegment>?
        ) {

            // Null contours are stored as an empty string, not an empty JSON array. Points are
            // written in their original order.
            activity.proyecto.contornoSegmentosJson =
                if (contours != null) {

                    val jsonArray = JSONArray()

                    contours.forEach { contour ->

                        val obj = JSONObject()

                        obj.put(
                            "color",
                            contour.color
                        )

                        val points = JSONArray()

                        contour.points.forEach {
                            points.put(it)
                        }

                        obj.put(
                            "puntos",
                            points
                        )

                        jsonArray.put(obj)
                    }

                    jsonArray.toString()
                } else {
                    ""
                }

            activity.saveProject()
        }

        fun computeBounds(trace: Trazo): FloatArray {
            var minX = Float.MAX_VALUE
            var minY = Float.MAX_VALUE
            // -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float.
            // With fewer than two values, the returned box stays inverted, with min above max.
            var maxX = -Float.MAX_VALUE
            var maxY = -Float.MAX_VALUE
            var i = 0
            // puntos holds flat x, y pairs, and a trailing odd value is ignored.
            while (i + 1 < trace.puntos.size) {
                val x = trace.puntos[i].toFloat()
                val y = trace.puntos[i + 1].toFloat()
                if (x < minX) minX = x
                if (y < minY) minY = y
                if (x > maxX) maxX = x
                if (y > maxY) maxY = y
                i += 2
            }
            return floatArrayOf(minX, minY, maxX, maxY)
        }
    }

    fun findBestAp(
        x: Float,
        y: Float,
        aps: List<ApPoint>,
        attenuationFactor: Double,
        sectorConfig: LinkedHashMap<String, Double>,
        manualAttenuation: LinkedHashMap<String, Double>
    ): BestCoverage {
        var bestRatio = Double.MAX_VALUE
        var bestAp: ApPoint? = null
        for (ap in aps) {
            // Una cámara solo cubre los puntos dentro de su campo de visión.
            if (ap.category == "camara") {
                val apX = ap.posX
                // The bearing from the camera to the point minus the camera's orientation is
                // wrapped into [-180, 180) before comparing with half the field of view. For
                // example, orientation 350 and bearing 10 give ((10 - 350 + 180) % 360 + 360) %
                // 360 - 180 = 20, so the point is covered when fovDeg is at least 40. A point
                // exactly at the camera's position is never skipped.
                if ((apX != x || ap.posY != y) &&
                    !(abs(((Math.toDegrees(Math.atan2((y - ap.posY).toDouble(), (x - apX).toDouble())) - ap.orientationDeg
                            + 180.0) % 360.0 + 360.0) % 360.0 - 180.0) <= ap.fovDeg / 2.0)
                ) {
                    continue
                }
            }
            // Lower ratio means better coverage, and ties keep the earlier AP. With no APs, or
            // every camera skipped, the result holds Double.MAX_VALUE and a null AP.
            val ratio = computeAttenuation(x, y, ap, attenuationFactor, sectorConfig, manualAttenuation) / ap.radiusM
            if (ratio < bestRatio) {
                bestAp = ap
                bestRatio = ratio
            }
        }
        return BestCoverage(bestRatio, bestAp)
    }

    fun showStyledToast(message: String, longDuration: Boolean) {
        val density = resources.displayMetrics.density
        val text = TextView(this)
        text.text = message
        text.setTextColor(Color.WHITE)
        text.textSize = 13f
        text.maxWidth = (280 * density).toInt()
        val horizontalPadding = (20 * density).toInt()
        val verticalPadding = (density * 14).toInt()
        text.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val container = LinearLayout(this)
        container.setBackgroundResource(R.drawable.bg_barra_dwg)
        container.addView(text)
        val toast = Toast(this)
        toast.duration = if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        toast.view = container
        val currentDensity = resources.displayMetrics.density
        // El toast se coloca por encima de la barra visible más alta.
        val bars = listOf<ViewGroup>(
            binding.primaryToolbar,
            binding.secondaryToolbar,
            binding.toolStrip as HorizontalScrollView
        ).filter { it.visibility == View.VISIBLE && it.height > 0 }
        val offsets = bars.mapNotNull { bar ->
            val parent = bar.parent as? View
            // parent.height - bar.top is the distance from the bar's top edge to the bottom of its
            // parent.
            if (parent != null) parent.height - bar.top else null
        }
        val highest = offsets.maxOrNull()
        toast.setGravity(
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            (highest ?: (90 * currentDensity).toInt()) + (14 * currentDensity).toInt()
        )
        toast.show()
    }

    fun showCoverageSummary(coverage: Double, dimensions: Pair<Double, Double>?) {
        // Without a positive scale, nothing is shown or saved.
        if (proyecto.escalaPxPorCm <= 0.0) {
            return
        }
        val area = if (dimensions != null) dimensions.first * dimensions.second else null
        val walls = proyecto.trazos.toList()
        val wallsByMaterial = walls.groupBy { wall ->
            proyecto.materiales.firstOrNull { it.color.equals(wall.color, ignoreCase = true) }?.name ?: "Sin material"
        }.mapValues { it.value.size }
        binding.summaryList.removeAllViews()
        addSummaryLine(this, "Área: " + (if (area != null) String.format("%.0f", area) else "?") + " m²")
        addSummaryLine(this, "Muros detectados: " + walls.size)
        for ((material, count) in wallsByMaterial) {
            addSummaryLine(this, "Muros de " + material + ": " + count)
        }
        val deviceCount: Int
        val deviceLabel: String
        if (isDetectorMode()) {
            deviceCount = proyecto.dispositivos.size
            deviceLabel = "Detectores recomendados: "
        } else if (isCameraMode()) {
            deviceCount = proyecto.dispositivos.size
            deviceLabel = "Cámaras sembradas: "
        } else {
            deviceCount = proyecto.dispositivos.size
            deviceLabel = "AP recomendados: "
        }
        addSummaryLine(this, deviceLabel + deviceCount)
        addSummaryLine(this, "Cobertura estimada: " + String.format("%.0f", coverage) + "%")
        addSummaryLine(this, "Nivel esperado: " + getCoverageRating(coverage))
        (binding.coverageBadge as TextView).text = "✓ " + String.format("%.0f", coverage) + "% cobertura"
        (binding.coverageBadge as TextView).setTextColor(
            Color.parseColor(if (coverage >= 85.0) "#4CAF50" else if (coverage >= 70.0) "#FFC107" else "#F44336")
        )
        proyecto.coberturaPct = coverage
        // An unknown area is stored as -1.0.
        proyecto.areaM2 = area ?: -1.0
        saveProject()
    }

    // Leyenda con los materiales usados por los muros dibujados.
    fun refreshMaterialLegend() {
        // Colours are lowercased before distinct, so case variants of one colour show once. When
        // several materials share a colour, only the first is listed.
        val usedColors = proyecto.trazos.map { it.color.lowercase() }.distinct()
        val materials = ArrayList<ElementType>()
        for (color in usedColors) {
            val material = proyecto.materiales.firstOrNull { it.color.equals(color, ignoreCase = true) }
            if (material != null) {
                materials.add(material)
            }
        }
        val density = resources.displayMetrics.density
        binding.legendList.removeAllViews()
        for (material in materials) {
            val row = LinearLayout(this)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            val rowPadding = (4 * density).toInt()
            row.setPadding(0, rowPadding, 0, rowPadding)
            val swatch = View(this)
            val swatchSize = (16 * density).toInt()
            swatch.layoutParams = LinearLayout.LayoutParams(swatchSize, swatchSize)
            swatch.setBackgroundResource(R.drawable.bg_color_swatch_circle)
            var swatchColor = Color.BLUE
            try {
                swatchColor = Color.parseColor(material.color)
            } catch (e: Exception) {
                // Un color inválido deja el azul por defecto.
            }
            swatch.backgroundTintList = ColorStateList.valueOf(swatchColor)
            val label = TextView(this)
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            params.marginStart = (10 * density).toInt()
            label.layoutParams = params
            val thickness = material.thicknessCm
            label.text = material.name +
                    if (thickness > 0) " · " + String.format("%.0f", thickness) + " cm" else ""
            label.setTextColor(Color.parseColor("#D0D0D5"))
            label.textSize = 11.5f
            row.addView(swatch)
            row.addView(label)
            binding.legendList.addView(row)
        }
        binding.legendPanel.visibility = if (materials.isEmpty()) View.GONE else View.VISIBLE
        if (materials.isEmpty()) {
            // The toggle is hidden here when the legend is empty but is never made visible again
            // in this method.
            binding.legendToggle.visibility = View.GONE
            return
        }
    }

    // En modo cámara, calcula la huella girada de cada objeto de al menos 1.6 de altura.
    fun rebuildTallObstacles() {
        // escalaPxPorCm * 100 gives pixels per metre, so 0.5 px/cm is 50 px/m.
        val pxPerMeter = proyecto.escalaPxPorCm * 100.0
        // The whole list is built first and then assigned once, so readers of the volatile field
        // see either the old list or the complete new one. A scale of zero or less gives an empty
        // list.
        tallObstacleOutlines = if (isCameraMode() && !(pxPerMeter <= 0.0)) {
            proyecto.objetos.filter { it.height >= 1.6 }.map { obj ->
                val radians = Math.toRadians(obj.rotation.toDouble())
                val cosA = cos(radians)
                val sinA = sin(radians)
                val halfWidth = obj.width * pxPerMeter / 2.0
                val halfDepth = obj.depth * pxPerMeter / 2.0
                val corners = arrayOf(
                    doubleArrayOf(-halfWidth, -halfDepth),
                    doubleArrayOf(halfWidth, -halfDepth),
                    doubleArrayOf(halfWidth, halfDepth),
                    doubleArrayOf(-halfWidth, halfDepth)
                )
                // Layout is x0, y0 through x3, y3 for the four corners in order, then the height
                // in slot 8.
                val outline = FloatArray(9)
                outline[8] = obj.height.toFloat()
                for (corner in 0 until 4) {
                    val cornerX = corners[corner][0]
                    val cornerY = corners[corner][1]
                    // Each corner is rotated about the object's centre and then shifted to (obj.x,
                    // obj.y). For example, width 2, depth 1, 50 px/m and rotation 90 give half
                    // sizes 50 and 25, so corner (-50, -25) lands at (x + 25, y - 50).
                    outline[corner * 2] = (cornerX * cosA + obj.x - cornerY * sinA).toFloat()
                    outline[corner * 2 + 1] = (cornerY * cosA + (cornerX * sinA + obj.y)).toFloat()
                }
                outline
            }
        } else {
            emptyList()
        }
    }
}

package com.example.obbevo

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.pdf.PdfDocument
import app.ui3.DrawingScreenBinding
import h.i
import app.ui2.ActivityUtils
import app.ui2.PlanoProyecto

class PlanoEditorActivity : i() {

    lateinit var binding: DrawingScreenBinding

    lateinit var proyecto: PlanoProyecto

    // Escala de color de la cobertura RF: posición y color RGB.
    val coverageScale: List<Pair<Double, IntArray>>

    // Escala de color de la cobertura de cámaras: posición, color RGB y alfa.
    val camaraCoverageScale: List<Triple<Double, IntArray, Int>>

    // Dibuja una página del reporte PDF: plano, cobertura, leyenda y notas.
    fun drawReportPage(
        document: PdfDocument,
        pageNumber: Int,
        bitmap: Bitmap,
        includeLegend: Boolean,
        title: String
    ) {
        val maxWidth = 700f
        // Keeps the plan's aspect ratio at 700 points wide. For example, a 1400x1000 bitmap gives
        // 1000*700/1400 = 500.
        val bmpHeightPdf = (bitmap.height * maxWidth / bitmap.width).toInt()
        val legendHeight = if (includeLegend) (proyecto.leyenda.size * 26) + 30 else 0
        val canvasView = binding.dividerA0 as PlanoCanvasView
        val coverageBmp = canvasView.mapaCoberturaBitmap
        val contornoSnapshot = canvasView.contornoSegmentos
        val hasCoverage = coverageBmp != null && proyecto.puntosAp.isNotEmpty()
        val coverageHeight = (if (hasCoverage) 32 + 12 else 0) + 15
        val metricsHeight = if (proyecto.puntosAp.isNotEmpty()) 58 else 0
        val scaleHeight = if (proyecto.escalaPxPorCm > 0.0) 16 else 0
        // The fixed 80 covers the title band above the image at top 50 plus margins. Each optional
        // block adds height only when it is drawn.
        val totalHeight = 80 + bmpHeightPdf + legendHeight + coverageHeight + metricsHeight + scaleHeight + 8

        // The width is 780 so that 40-point margins fit on each side of the 700-point image.
        val pageInfo = PdfDocument.PageInfo.Builder(780, totalHeight, pageNumber).create()
        // Every startPage needs a matching finishPage before the next page is started.
        val page = document.startPage(pageInfo)
        val c = page.canvas
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = Color.parseColor("#0E7490")
        paint.textSize = 16f
        paint.isFakeBoldText = true
        c.drawText(title, 40f, 30f, paint)

        val left = 40f
        val right = 740f
        val top = 50f
        val dstRect = RectF(left, top, right, top + bmpHeightPdf)
        c.drawBitmap(bitmap, null, dstRect, null)

        val contentWidth = bitmap.width.toFloat()
        val contentHeight = bitmap.height.toFloat()
        val scaleX = maxWidth / contentWidth
        val scaleY = bmpHeightPdf.toFloat() / contentHeight
        val pxPerCm = proyecto.escalaPxPorCm
        if (proyecto.puntosAp.isNotEmpty()) {
            if (coverageBmp != null) {
                // The coverage bitmap is stretched into the same rectangle as the plan, so both
                // must cover the same area to line up.
                c.drawBitmap(coverageBmp, null, dstRect, null)
            }
            c.save()
            c.translate(left, top)
            // From here to restore(), coordinates are bitmap pixels: point positions, radii and
            // contours use the plan's own pixel space. Dividing a width by the smaller scale makes
            // it a fixed size on the page.
            c.scale(scaleX, scaleY)
            // Contornos de cobertura sobre el plano.
            if (contornoSnapshot != null && contornoSnapshot.isNotEmpty()) {
                val contornoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    strokeWidth = (bitmap.width * 0.008f) * 0.3f
                }
                for (seg in contornoSnapshot) {
                    contornoPaint.color = seg.color
                    c.drawLines(seg.points, contornoPaint)
                }
            }
            // Los detectores se numeran por tipo; los demás puntos con un contador global.
            val pxPerMetro = pxPerCm * 100.0
            val detectorCounters = mutableMapOf<String, Int>()
            var apCounter = 0
            for (ap in proyecto.puntosAp) {
                // Converts metres to plan pixels. For example, 2 px/cm is 200 px/m, so 5 m is 1000
                // px. An uncalibrated scale gives 0, which skips the halo.
                val radiusPx = if (pxPerMetro > 0) (ap.radiusM * pxPerMetro).toFloat() else 0f
                // The halo is only a fallback when no coverage map was rendered.
                if (coverageBmp == null && radiusPx > 0f) {
                    // Sin mapa de cobertura: dibuja un halo simple.
                    paint.style = Paint.Style.FILL
                    paint.color = Color.parseColor("#12E91E63")
                    c.drawCircle(ap.posX, ap.posY, radiusPx, paint)
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = radiusPx * 0.015f
                    paint.color = Color.parseColor("#90E91E63")
                    c.drawCircle(ap.posX, ap.posY, radiusPx, paint)
                }
                val categoriaPunto = ap.category
                val labelIndice: Int
                if (categoriaPunto == "detector") {
                    // Counters are keyed by frequency, so detectors of each frequency are numbered
                    // from 1 separately. The index is taken before drawing, so markers with and
                    // without an icon share one sequence.
                    detectorCounters[ap.frequency] = (detectorCounters[ap.frequency] ?: 0) + 1
                    labelIndice = detectorCounters[ap.frequency]!!
                } else {
                    apCounter++
                    labelIndice = apCounter
                }
                val markerR = bitmap.width * 0.008f
                val iconBitmap = getIconBitmap(ap.frequency)
                if (iconBitmap != null) {
                    // Icono del punto sobre un círculo blanco.
                    val drawW = markerR * 2.6f
                    val drawH = drawW
                    val dstRectIcono = RectF(
                        ap.posX - drawW / 2f,
                        ap.posY - drawH / 2f,
                        ap.posX + drawW / 2f,
                        ap.posY + drawH / 2f
                    )
                    paint.style = Paint.Style.FILL
                    paint.color = Color.WHITE
                    c.drawCircle(ap.posX, ap.posY, (drawW / 2f) * 1.15f, paint)
                    c.drawBitmap(iconBitmap, null, dstRectIcono, null)

                    // Badge numerado en la esquina superior derecha del icono.
                    val badgeOffset = drawW * 0.42f
                    val badgeCx = ap.posX + badgeOffset
                    val badgeCy = ap.posY - badgeOffset
                    val badgeR = markerR * 0.55f
                    paint.style = Paint.Style.FILL
                    paint.color = Color.parseColor("#1C1C1E")
                    c.drawCircle(badgeCx, badgeCy, badgeR, paint)
                    paint.style = Paint.Style.STROKE
                    // Grosor mínimo del borde según la escala de la página.
                    val strokeW = markerR * 0.12f
                    // The minimum is 0.6 page points turned into bitmap pixels. At scale 0.5 it is
                    // 1.2 px, so the border stays visible on small scales.
                    val strokeMin = 0.6f / kotlin.math.min(scaleX, scaleY)
                    paint.strokeWidth = if (strokeW < strokeMin) strokeMin else strokeW
                    paint.color = Color.WHITE
                    c.drawCircle(badgeCx, badgeCy, badgeR, paint)
                    paint.style = Paint.Style.FILL
                    paint.color = Color.WHITE
                    paint.isFakeBoldText = true
                    paint.textAlign = Paint.Align.CENTER
                    paint.textSize = badgeR * 1.3f
                    // Centers the text vertically on the badge, because ascent is negative and
                    // descent positive.
                    val textYb = badgeCy - (paint.descent() + paint.ascent()) / 2f
                    c.drawText(labelIndice.toString(), badgeCx, textYb, paint)
                    // The paint is shared with later text, so bold and alignment are reset after
                    // each label.
                    paint.isFakeBoldText = false
                    paint.textAlign = Paint.Align.LEFT
                } else {
                    paint.style = Paint.Style.FILL
                    paint.color = ActivityUtils.apFrequencyColor(ap.frequency)
                    c.drawCircle(ap.posX, ap.posY, markerR, paint)
                    paint.style = Paint.Style.STROKE
                    // Gives a 1.6-point white ring on the page at any plan scale.
                    paint.strokeWidth = 1.6f / kotlin.math.min(scaleX, scaleY)
                    paint.color = Color.WHITE
                    c.drawCircle(ap.posX, ap.posY, markerR, paint)
                    paint.style = Paint.Style.FILL
                    paint.color = Color.WHITE
                    paint.isFakeBoldText = true
                    paint.textAlign = Paint.Align.CENTER
                    paint.textSize = markerR * 1.15f
                    val textY = ap.posY - (paint.descent() + paint.ascent()) / 2f
                    c.drawText(labelIndice.toString(), ap.posX, textY, paint)
                    paint.isFakeBoldText = false
                    paint.textAlign = Paint.Align.LEFT
                }
            }
            // Restores the page coordinates before the next block, which applies its own
            // transform.
            c.restore()
        }

        if (includeLegend) {
            // Traces are drawn on the plan only when the legend that explains their colours is
            // included.
            c.save()
            c.translate(left, top)
            c.scale(scaleX, scaleY)
            for (trazo in proyecto.trazos) {
                // Points are flat x,y pairs. Fewer than 4 floats is fewer than two points and
                // draws no segment, and a trailing odd value is ignored by the loop.
                if (trazo.puntos.size < 4) continue
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeJoin = Paint.Join.ROUND
                val path = Path()
                path.moveTo(trazo.puntos[0], trazo.puntos[1])
                var i = 2
                while (i + 1 < trazo.puntos.size) {
                    path.lineTo(trazo.puntos[i], trazo.puntos[i + 1])
                    i += 2
                }
                val baseStrokeWidth = trazo.grosorPx / kotlin.math.min(scaleX, scaleY)
                // Outline blanco primero y luego el color real encima.
                paint.color = Color.WHITE
                // Precedence matters: coerceAtLeast applies only to the 20% term, so the outline
                // is base plus at least 3 page points. For example, grosorPx 4 at scale 0.5 gives
                // base 8, and the extra 1.6 is raised to 6, for 14.
                paint.strokeWidth = baseStrokeWidth + (baseStrokeWidth * 0.20f)
                    .coerceAtLeast(3f / kotlin.math.min(scaleX, scaleY))
                c.drawPath(path, paint)
                // parseColor throws on malformed hex, so a bad colour falls back to blue instead
                // of aborting the page.
                paint.color = try {
                    Color.parseColor(trazo.colorHex)
                } catch (_: Exception) {
                    Color.BLUE
                }
                paint.strokeWidth = baseStrokeWidth
                c.drawPath(path, paint)
            }
            c.restore()

            // The legend starts 30 points below the image. Its rows step by 20 inside the
            // legendHeight reserved above.
            val legendTop = top + bmpHeightPdf + 30f
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#0E7490")
            paint.textSize = 12f
            paint.isFakeBoldText = true
            c.drawText("Leyenda", left, legendTop, paint)
            var y = legendTop + 20f
            paint.isFakeBoldText = false
            paint.textSize = 11f
            for (e in proyecto.leyenda) {
                val swatchColor = try { Color.parseColor(e.colorHex) } catch (_: Exception) { Color.BLUE }
                paint.color = swatchColor
                paint.style = Paint.Style.FILL
                c.drawCircle(left + 6f, y - 4f, 6f, paint)
                paint.color = Color.BLACK
                val grosor = e.thicknessCm
                // A thickness of zero or less shows the name alone. %.0f rounds, so 12.6 shows as
                // 13 cm.
                val label = if (grosor > 0) "${e.name} (${String.format("%.0f", grosor)} cm)" else e.name
                c.drawText(label, left + 20f, y, paint)
                y += 20f
            }
        }

        // Text below the image starts after the legend band, which is 0 when the legend is left
        // out.
        var nextTextY = top + bmpHeightPdf + legendHeight + 22f
        if (hasCoverage) {
            val stopTop = nextTextY
            val stopBottom = stopTop + 12f
            // Cámaras: escala por densidad de píxeles; el resto: escala de señal RF.
            if (isCameraProject()) {
                val colorsCam = camaraCoverageScale.map { (_, rgb, alpha) -> Color.argb(alpha, rgb[0], rgb[1], rgb[2]) }.toIntArray()
                val positionsCam = camaraCoverageScale.map { (pos, _) -> pos.toFloat() }.toFloatArray()
                // The gradient runs horizontally across the bar, and CLAMP repeats the end colours
                // beyond the first and last stops. Colours and positions come from the same list,
                // so their counts match.
                val barShader = LinearGradient(left, stopTop, right, stopTop, colorsCam, positionsCam, Shader.TileMode.CLAMP)
                paint.shader = barShader
                paint.style = Paint.Style.FILL
                c.drawRect(left, stopTop, right, stopBottom, paint)
                paint.shader = null
                val labelY = stopBottom + 11f
                paint.color = Color.parseColor("#8E8E93")
                paint.textSize = 8f
                paint.isFakeBoldText = false
                paint.textAlign = Paint.Align.LEFT
                c.drawText("Identificación", left, labelY, paint)
                paint.textAlign = Paint.Align.CENTER
                val w = right - left
                c.drawText("Reconocimiento", left + w * 0.35f, labelY, paint)
                c.drawText("Monitoreo", left + w * 0.65f, labelY, paint)
                paint.textAlign = Paint.Align.RIGHT
                c.drawText("Fuera de alcance", right, labelY, paint)
                paint.textAlign = Paint.Align.LEFT
                nextTextY = labelY + 14f
            } else {
                val colorsRf = coverageScale.map { (_, rgb) -> Color.rgb(rgb[0], rgb[1], rgb[2]) }.toIntArray()
                // Stops are compressed by 1.4. For example, a stop at 0.7 lands at the middle of
                // the bar.
                val positionsRf = coverageScale.map { (pos, _) -> (pos / 1.4).toFloat() }.toFloatArray()
                val barShader = LinearGradient(left, stopTop, right, stopTop, colorsRf, positionsRf, Shader.TileMode.CLAMP)
                paint.shader = barShader
                paint.style = Paint.Style.FILL
                c.drawRect(left, stopTop, right, stopBottom, paint)
                paint.shader = null
                val labelY = stopBottom + 11f
                paint.color = Color.parseColor("#8E8E93")
                paint.textSize = 8f
                paint.isFakeBoldText = false
                paint.textAlign = Paint.Align.LEFT
                c.drawText("Excelente", left, labelY, paint)
                paint.textAlign = Paint.Align.CENTER
                val w = right - left
                c.drawText("Buena", left + w * 0.36f, labelY, paint)
                c.drawText("Regular", left + w * 0.71f, labelY, paint)
                paint.textAlign = Paint.Align.RIGHT
                c.drawText("Débil / sin cobertura", right, labelY, paint)
                paint.textAlign = Paint.Align.LEFT
                nextTextY = labelY + 14f
            }
        }

        if (proyecto.puntosAp.isNotEmpty()) {
            // Pairs are distinct on radius and frequency together, so one radius used on two
            // frequencies is still listed twice.
            val radiosDistintos = proyecto.puntosAp.map {
                it.radiusM to it.frequency
            }.distinct()
            val cobDetail = if (radiosDistintos.size == 1) {
                val radioTexto = "${if (isCameraProject()) "alcance" else "radio de cobertura"} ${String.format("%.1f", radiosDistintos[0].first)} m c/u"
                "$radioTexto"
            } else {
                val listaRadios = radiosDistintos.joinToString(", ") { "${String.format("%.1f", it.first)} m @ ${it.second}" }
                "${if (isCameraProject()) "alcances" else "radios de cobertura"}: $listaRadios"
            }
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#E91E63")
            paint.textSize = 11f
            paint.isFakeBoldText = true
            val cobText = if (isDetectorProject())
                "${proyecto.puntosAp.size} detector(es) sugeridos — $cobDetail (espaciamiento NFPA 72, verificar condiciones reales del sitio)."
            else if (isCameraProject())
                "${proyecto.puntosAp.size} cámara(s) sembradas — $cobDetail (zonas de color por densidad de píxeles según norma DORI/EN 62676-4, referencia de apoyo, no reemplaza una prueba real en sitio)."
            else
                "${proyecto.puntosAp.size} punto(s) de acceso (AP) sugeridos — $cobDetail (sugerencia general, no simulación real de RF)."
            c.drawText(cobText, left, nextTextY, paint)
            paint.isFakeBoldText = false
            nextTextY += 15f
            val frecuenciasUnicas = proyecto.puntosAp.map { it.frequency }.distinct()
            // The frequency key is only worth showing when markers use more than one colour.
            if (frecuenciasUnicas.size > 1) {
                paint.textSize = 8.5f
                var legendX = left
                for (freq in frecuenciasUnicas) {
                    paint.style = Paint.Style.FILL
                    paint.color = ActivityUtils.apFrequencyColor(freq)
                    c.drawCircle(legendX + 4f, nextTextY - 3f, 4f, paint)
                    paint.color = Color.parseColor("#64748B")
                    c.drawText(" = $freq", legendX + 10f, nextTextY, paint)
                    // Advances past the text, the 10-point gap after the dot, and 16 points of
                    // spacing.
                    legendX += paint.measureText(" = $freq") + 10f + 16f
                }
                nextTextY += 13f
            }
            paint.color = Color.parseColor("#64748B")
            paint.textSize = 8.5f
            // Notas distintas para proyectos de cámaras y de red.
            val nota1 = if (isCameraProject())
                "Toma en cuenta: ángulo de apertura y alcance de referencia de cada lente, la escala calibrada, y el bloqueo total de la vista al cruzar un muro trazado."
            else
                "Toma en cuenta: material y grosor de cada muro (según la Leyenda), la escala calibrada, y un modelo estándar de pérdida de señal por distancia y obstáculos."
            c.drawText(nota1, left, nextTextY, paint)
            nextTextY += 13f
            val nota2 = if (isCameraProject())
                "Es una herramienta funcional de apoyo para planear — su precisión depende de las medidas que capturaste y del alcance real de cada lente, y no reemplaza un estudio de CCTV profesional ni una prueba real en sitio."
            else
                "Es una herramienta funcional de apoyo para planear — su precisión depende de las medidas que capturaste, y no reemplaza un software profesional de site-survey ni una medición real en sitio."
            c.drawText(nota2, left, nextTextY, paint)
            nextTextY += 17f
        }
        if (proyecto.escalaPxPorCm > 0.0) {
            paint.color = Color.parseColor("#64748B")
            paint.textSize = 9f
            val areaInfo = detectInteriorArea(null)
            // A null area leaves the scale line without the interior-area suffix.
            val extra = areaInfo?.let { " · área interior detectada: ${String.format("%.1f", it.first)} x ${String.format("%.1f", it.second)} m (revisa que coincida con la medida real, para confirmar la calibración)" } ?: ""
            c.drawText("Escala calibrada por el usuario: ${String.format("%.2f", proyecto.escalaPxPorCm)} px/cm del plano original.$extra", left, nextTextY, paint)
        }
        drawIcon(c)
        document.finishPage(page)
    }
}

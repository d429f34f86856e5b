package com.example.obbevo

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.google.ai.client.generativeai.GenerativeModel

import h.i

import n8.d_2
import n8.f_2

import app.ui2.ScaledBitmap
import app.ui2.AccessPoint
import app.ui2.WallMaterial
import app.ui2.PlanoProyecto
import app.ui2.PlanElement
import app.ui2.VectorFont
import app.ui2.MaterialCatalog

import app.ui3.DrawingScreenBinding

class PlanoEditorActivity : i() {

    private var analysisCancelled    = false
    private lateinit var binding: DrawingScreenBinding
    private lateinit var proyecto: PlanoProyecto
    private var analysisTask: VectorFont? = null
    private var floorPlanBitmap: Bitmap? = null
    private var materialCache        = LinkedHashMap<Any?, Any?>()

    // Referencia a la caché de materiales inferidos.
    private val materialCache2: d_2  = f_2.d().e("cache_materiales_ia")
    private val generativeModel: GenerativeModel
    private val items                = ArrayList<PlanElement>()
    private var zoom                 = 0f
    private var gridStep             = 0.0
    private var projectId: String?   = null
    private var ceilingHeight: Double
    private val referenceLow: Double
    private val referenceMid: Double
    private val referenceHigh: Double
    private val categoryList: List<Pair<Double, IntArray>>
    private val nearDensity: Double
    private val midDensity: Double
    private val farDensity: Double
    private val paletteColors: List<Int>

    /**
     * Calcula dos máscaras del plano sobre un mapa reducido. maxPx decide el
     * tamaño mayor del mapa.
     */
    fun computePlanMasks(bmp: Bitmap, maxPx: Int): ScaledBitmap {
        // The longer side is scaled to maxPx, and each side is kept at least 2 px. For example,
        // 2000×1000 with maxPx 500 gives factor 0.25 and a 500×250 map.
        val factor     = maxPx.toFloat() / maxOf(bmp.width, bmp.height)
        val w          = maxOf(2, (bmp.width  * factor).toInt())
        val h          = maxOf(2, (bmp.height * factor).toInt())
        val size       = w * h

        // 1) Marcar todos los píxeles cubiertos por una pared
        val wall = BooleanArray(size)
        for (wl in proyecto.h) {
            // A radius of at least 1 px keeps thin walls solid after downscaling, so the fill
            // below cannot leak through them.
            val radiusPx = (wl.c * factor).toInt().coerceAtLeast(1)
            val pts      = wl.a

            var i = 0
            // Stepping by 2 treats the points as a polyline, so each point pair is joined to the
            // next one.
            while (i + 3 < pts.size) {
                val x0 = pts[i]     * factor
                val y0 = pts[i + 1] * factor
                val x1 = pts[i + 2] * factor
                val y1 = pts[i + 3] * factor
                // Taking at least 1 avoids dividing by zero for zero-length segments. This gives
                // about one sample per pixel of length.
                val len = Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()).toInt().coerceAtLeast(1)

                for (s in 0..len) {
                    val t  = s.toFloat() / len
                    val cx = (x0 + (x1 - x0) * t).toInt()
                    val cy = (y0 + (y1 - y0) * t).toInt()
                    for (dy in -radiusPx..radiusPx) {
                        val ny = cy + dy
                        // Stamps near the map edge are clipped, not wrapped into the next row.
                        if (ny < 0 || ny >= h) continue
                        for (dx in -radiusPx..radiusPx) {
                            val nx = cx + dx
                            if (nx < 0 || nx >= w) continue
                            wall[ny * w + nx] = true
                        }
                    }
                }
                i += 2
            }
        }

        // 2) Flood-fill desde los 4 bordes → píxeles "exteriores" (no-libres)
        val outside = BooleanArray(size)
        val queue   = ArrayDeque<Int>()

        // Every border pixel is offered as a seed, so anything reachable from the edge without
        // crossing a wall counts as outside.
        for (x in 0 until w) { markReachable(w, h, wall, outside, queue, x, 0); markReachable(w, h, wall, outside, queue, x, h - 1) }
        for (y in 0 until h) { markReachable(w, h, wall, outside, queue, 0, y); markReachable(w, h, wall, outside, queue, w - 1, y) }

        // Neighbours are appended until the queue drains, which makes this a breadth-first fill
        // using 4-neighbours only. Diagonal gaps in a wall do not let the fill through.
        while (queue.isNotEmpty()) {
            val idx = queue.removeFirst()
            val x   = idx % w
            val y   = idx / w
            markReachable(w, h, wall, outside, queue, x - 1, y); markReachable(w, h, wall, outside, queue, x + 1, y)
            markReachable(w, h, wall, outside, queue, x, y - 1); markReachable(w, h, wall, outside, queue, x, y + 1)
        }

        // 3) "libre" = ni pared ni exterior
        val free     = BooleanArray(size)
        for (i in 0 until size) {
            // Free pixels are the ones enclosed by walls. An open perimeter leaves nothing free.
            free[i]     = !wall[i] && !outside[i]
        }
        return ScaledBitmap(free, outside, w, h, factor)
    }

    // ════════════════════════════════════════════════════════
    // DIÁLOGO: MATERIAL DEL MURO
    // ════════════════════════════════════════════════════════
    fun showWallMaterialDialog(title: String, positiveText: String, onAccept: (WallMaterial, Double) -> Unit) {
        // Both catalogs must be non-empty, because entry 0 is the initial pick.
        val catalog = if (isBoundaryMode()) MaterialCatalog.c else MaterialCatalog.b
        var selected: WallMaterial = catalog[0]
        val dialogItems = ArrayList<View>()
        val density = resources.displayMetrics.density
        val thicknessInput = createInputField("Grosor en cm", true)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(24, 16, 24, 8)
        val prompt = TextView(this)
        prompt.text = if (isBoundaryMode()) "\u00bfEs un muro real o un l\u00edmite abierto (sin muro)?" else "Elige el material del muro:"
        prompt.setTextColor(Color.parseColor("#8E8E93"))
        val gap = (8 * density).toInt()
        prompt.setPadding(0, 0, 0, gap)
        layout.addView(prompt)
        for (material in catalog) {
            val row = LinearLayout(this)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.isClickable = true
            row.isFocusable = true
            val verticalPad = (10 * density).toInt()
            row.setPadding(gap, verticalPad, gap, verticalPad)
            val swatch = View(this)
            val swatchSize = (26 * density).toInt()
            swatch.layoutParams = LinearLayout.LayoutParams(swatchSize, swatchSize)
            swatch.setBackgroundResource(R.drawable.bg_color_swatch_circle)
            // Azul si el color del material no se puede leer
            var swatchColor = Color.BLUE
            try {
                swatchColor = Color.parseColor(material.b)
            } catch (e: Exception) {}
            swatch.backgroundTintList = ColorStateList.valueOf(swatchColor)
            val nameView = TextView(this)
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            params.marginStart = (16 * density).toInt()
            nameView.layoutParams = params
            nameView.text = "${material.a} \u00b7 ${String.format("%.0f", material.c)} cm est."
            nameView.setTextColor(Color.WHITE)
            nameView.textSize = 13.5f
            row.addView(swatch)
            row.addView(nameView)
            row.setOnClickListener {
                selected = material
                thicknessInput.setText(String.format("%.0f", material.c))
                // The selected var is captured, so the accept handler always reads the last row
                // tapped.
                updateSelectionHighlight(dialogItems, catalog, selected)
            }
            dialogItems.add(row)
            layout.addView(row)
        }
        updateSelectionHighlight(dialogItems, catalog, selected)
        thicknessInput.setText(String.format("%.0f", selected.c))
        val thicknessLabel = TextView(this)
        thicknessLabel.text = "Grosor real (aj\u00fastalo si el tuyo es distinto):"
        thicknessLabel.setTextColor(Color.parseColor("#8E8E93"))
        thicknessLabel.setPadding(0, (16 * density).toInt(), 0, 4)
        layout.addView(thicknessLabel)
        layout.addView(thicknessInput)
        val scroll = ScrollView(this)
        scroll.addView(layout)
        val builder = h7.b_2(this)
        val alertParams = builder.c as h.b_2
        alertParams.d = title
        alertParams.r = scroll
        builder.p(positiveText) { _, _ ->
            val thickness = thicknessInput.text.toString().toDoubleOrNull() ?: selected.c
            onAccept(selected, thickness)
        }
        builder.o("Cancelar", null)
        builder.l()
    }

    // ════════════════════════════════════════════════════════
    // COLORES POR GRUPO
    // ════════════════════════════════════════════════════════
    // Color de la paleta para cada número de grupo; el grupo 0 no lleva color.
    fun pickPaletteColor(gid: Int): Int {
        if (gid == 0) return 0
        // Masking the sign bit keeps negative ids at a valid index. For example, -1 with 8 colours
        // gives index 7. paletteColors must not be empty, or the modulo throws.
        val idx = (gid and 0x7FFFFFFF) % paletteColors.size
        return paletteColors[idx]
    }

    // Color del mapa de calor interpolado entre los tramos de categoryList
    fun heatColor(s: Double): Int {
        // categoryList needs at least two stops. A value outside every segment uses the last one,
        // and the channels are clamped.
        val t = s.coerceIn(0.0, 1.4)
        val stops: List<Pair<Double, IntArray>> = categoryList

        var idx = stops.size - 2
        for (k in 0 until stops.size - 1) {
            if (t >= stops[k].first && t <= stops[k + 1].first) {
                idx = k
                break
            }
        }
        val (t0, c0) = stops[idx]
        val (t1, c1) = stops[idx + 1]
        // For example, stops (0.0, blue 255) and (1.0, red 255) at t = 0.5 give red 127 and blue
        // 127, with alpha always 140.
        val localT   = if (t1 == t0) 0.0 else (t - t0) / (t1 - t0)

        return Color.argb(
            140,
            ((c1[0] - c0[0]) * localT + c0[0]).toInt().coerceIn(0, 255),
            ((c1[1] - c0[1]) * localT + c0[1]).toInt().coerceIn(0, 255),
            ((c1[2] - c0[2]) * localT + c0[2]).toInt().coerceIn(0, 255)
        )
    }

    // Avisa qué falta antes de trazar: calibración, tipos de muro y perímetro.
    fun checkTracingSetup() {
        // The checks run in this order and stop at the first two failures. A missing perimeter
        // only warns.
        if (proyecto.f <= 0.0) {
            showMessage("Calibra primero con la herramienta Regla \u2014 usa la medida de un muro real (no un detalle chico) para evitar errores de escala.",
                true)
            return
        }
        if (proyecto.g.isEmpty()) {
            showMessage("Agrega un tipo de muro en Materiales: es el color con el que vas a trazar.", true)
            return
        }
        if (proyecto.h.isEmpty()) {
            showMessage("Traza todo el per\u00edmetro exterior con el color de muro \u2014 as\u00ed las zonas abiertas no se confunden con el exterior.",
                true)
        }
    }

    // Color del radio de cobertura según la distancia normalizada: verde → amarillo → rojo;
    // más allá de 1.0 es transparente. Sin alcance (fg.c) se usan tramos fijos.
    fun heatRadiusColor(s: Double, fg: AccessPoint): Int {
        // Values above 1.0 are outside the radius and are not drawn.
        if (s > 1.0) return Color.TRANSPARENT
        val norm = s.coerceIn(0.0, 1.0)

        val (stop1, stop2) = when {
            // With no range, fixed stops at 0.35 and 0.65 apply. Otherwise fg.c > 0 here, so
            // dividing by it is safe.
            fg.c <= 0.0 -> Triple(0.35, 0.65, 1.0)
            else        -> {
                // Unknown resolution labels are treated as 1920 px wide.
                val resX = when (fg.l) { "4MP" -> 2560; "8MP" -> 3840; "720p" -> 1280; else -> 1920 }
                val dNear = coverageDistance(fg.h, resX, nearDensity)
                val dMid  = coverageDistance(fg.h, resX, midDensity)
                val dFar  = coverageDistance(fg.h, resX, farDensity)
                Triple(
                    (dNear / fg.c).coerceIn(0.0, 1.0),
                    (dMid / fg.c).coerceIn(0.0, 1.0),
                    (dFar / fg.c).coerceIn(0.0, 1.0)
                )
            }
        }

        // Cada tramo: posición, color RGB y alpha
        val stops = listOf(
            Triple(0.0,   intArrayOf(76,  175, 80), 190),
            Triple(stop1, intArrayOf(76,  175, 80), 190),
            Triple(stop2, intArrayOf(255, 193, 7),  150),
            Triple(1.0,   intArrayOf(244, 67,  54),  70)
        )

        var idx = stops.size - 2
        for (k in 0 until stops.size - 1) {
            if (norm >= stops[k].first && norm <= stops[k + 1].first) {
                idx = k
                break
            }
        }
        val (r0, color0, a0) = stops[idx]
        val (r1, color1, a1) = stops[idx + 1]
        // For example, with the fixed stops and norm 0.5, localT is 0.5, which gives rgb (165,
        // 184, 43) and alpha 170.
        val localT = if (r1 == r0) 0.0 else (norm - r0) / (r1 - r0)

        return Color.argb(
            ((a1 - a0) * localT + a0).toInt().coerceIn(0, 255),
            ((color1[0] - color0[0]) * localT + color0[0]).toInt().coerceIn(0, 255),
            ((color1[1] - color0[1]) * localT + color0[1]).toInt().coerceIn(0, 255),
            ((color1[2] - color0[2]) * localT + color0[2]).toInt().coerceIn(0, 255)
        )
    }

    // ════════════════════════════════════════════════════════
    // UTILIDADES
    // ════════════════════════════════════════════════════════
    fun wrapInput(text: EditText): LinearLayout {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val density = layout.resources.displayMetrics.density
        val side = (24 * density).toInt()
        layout.setPadding(side, (8 * density).toInt(), side, (4 * density).toInt())
        layout.addView(text)
        return layout
    }

    fun createInputField(hint: String, numeric: Boolean): EditText {
        val text = EditText(this)
        text.hint = hint
        if (numeric) {
            text.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        text.setTextColor(Color.WHITE)
        text.setHintTextColor(Color.parseColor("#8E8E93"))
        text.setBackgroundResource(R.drawable.bg_input_field_pill)
        val density = text.resources.displayMetrics.density
        val horizontal = (18 * density).toInt()
        val vertical = (14 * density).toInt()
        text.setPadding(horizontal, vertical, horizontal, vertical)
        return text
    }

    fun showCeilingHeightDialog(onAccept: (Double) -> Unit) {
        val text = createInputField("Altura del techo en metros, ej. 3", true)
        text.setText(ceilingHeight.toString())
        val builder = h7.b_2(this)
        val alertParams = builder.c as h.b_2
        alertParams.d = "Altura del techo"
        alertParams.f = "El radio de cobertura de un detector de calor depende de qu\u00e9 tan alto est\u00e1 el techo."
        alertParams.r = wrapInput(text)
        builder.p("Aceptar") { _, _ ->
            text.text.toString().toDoubleOrNull()?.let {
                ceilingHeight = it
                onAccept(it)
            }
        }
        builder.o("Cancelar", null)
        builder.l()
    }

    /** Dibuja el ícono de la app (26 px) en la parte superior del canvas; se cachea tras el primer uso. */
    fun drawIcon(canvas: Canvas) {
        // If the drawable is missing, nothing is drawn and nothing is cached, so the next call
        // tries again.
        val bmp = floorPlanBitmap ?: run {
            val d = h1.k_2.getDrawable(this, R.mipmap.ic_launcher_obbevo)
            d ?: return
            // The icon is rendered once at 128 px and downscaled with filtering, so it stays
            // smooth at 26 px.
            val b = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
            d.setBounds(0, 0, 128, 128)
            d.draw(Canvas(b))
            floorPlanBitmap = b
            b
        }
        val paint  = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The right edge is fixed at x = 768, so the icon does not follow the canvas width.
        val right  = 780 - 12f
        val top    = 12f
        canvas.drawBitmap(bmp, null, RectF(right - 26f, top, right, top + 26f), paint)
    }
}

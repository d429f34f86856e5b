package com.example.obbevo

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import b0.e_2
import h.i
import kotlin.math.atan
import n8.d_2
import n8.f_2
import ra.DwgCalibrationBinding
import app.ui2.ApPoint
import app.ui2.ApplySettingsLambda
import app.ui2.CoverageResult
import app.ui2.DeviceCatalog
import app.ui2.DrawMode
import app.ui2.PlanObject
import app.ui2.PlanoEditorAction
import app.ui2.PlanoProyecto
import app.ui2.ScaledBitmap
import app.ui2.TipoCarga
import app.ui2.Trazo
import app.ui2.colorSimbologia
import app.ui2.iconoSimbologia
import app.ui3.DrawingScreenBinding

class PlanoEditorActivity : i() {

    lateinit var binding: DrawingScreenBinding
    lateinit var project: PlanoProyecto

    var toolState: PlanObject? = null

    var fovDegrees = 0f
    var lenteMmPersonalizado = 0.0
    val defaultWallLoss: Double
    val maxRange: Double
    val fovPorModelo: Map<String, Map<String, Float>>
    val categoryList: List<*>

    val cellSize: Double

    var searchText: String? = null

    var isCameraMode = false
    var dwgWarningShown = false

    var calculating = false

    var defaultTributes: String? = null
    var pixelScale: kotlin.Float = 0f
    val gridSize: Int
    val cableLoss: Double
    var canvasWidth2 = 0
    var materialCache = LinkedHashMap<String, Double>()
    var canvasHeight2 = 0
    val materialCache2: d_2 = f_2.d().e("cache_materiales_ia")
    var selectedDevice: String? = null
    val baseScale: Double

    fun mostrarSimbologia(puntos: List<ApPoint>) {
        // The legend gets one row per distinct frequency among detectors and cameras.
        val dispositivos = puntos.filter { it.category == "detector" || it.category == "camara" }.map { it.frequency }.distinct()

        if (dispositivos.isEmpty()) {
            binding.pastelRow.visibility = View.GONE
            return
        }

        binding.pastelRow.visibility = View.VISIBLE
        binding.aboutRow.removeAllViews()

        dispositivos.forEach { freq ->
            val devInfo = DeviceCatalog.DEVICE_TYPES.find { it.frequency == freq }
            val nombreAmigable = devInfo?.name ?: freq // Nombre legible del catálogo; si no existe, la frecuencia
            
            val frequencyInt = freq.iconoSimbologia()
            val itemView = layoutInflater.inflate(R.layout.item_simbologia, binding.aboutRow, false)
            val icon = itemView.findViewById<ImageView>(R.id.ivIconoSimbologia)
            val label = itemView.findViewById<TextView>(R.id.tvNombreSimbologia)

            if (frequencyInt != null) {
                icon.setImageResource(frequencyInt)
                icon.setColorFilter(freq.colorSimbologia())
            }
            
            label.text = nombreAmigable // Asignamos el nombre real en lugar de la frecuencia
            binding.aboutRow.addView(itemView)
        }
    }

    // MÉTODOS DE OPERACIÓN Y UTILIDADES

    fun refrescarMapa() {
        // The project stores pixels per centimetre, and the view expects pixels per metre.
        binding.dividerA0.pxPorMetro = (project.escalaPxPorCm * 100.0).toFloat()
        binding.dividerA0.puntosAp = project.puntosAp
    }

    /**
     * Any lens not listed here, including 4 mm, uses 20.0.
     */
    fun distanciaLente(lente: String): Double = when (lente) {
        "2.8mm" -> 15.0
        "6mm" -> 30.0
        "8mm" -> 40.0
        "Personalizado (lente)" -> lenteMmPersonalizado
        else -> 20.0
    }

    fun cambiarModo(modo: DrawMode) {
        // Choosing the mode that is already active switches back to VER.
        applyMode(if (binding.dividerA0.modo == modo) DrawMode.VER else modo)
    }

    fun calcularAnguloVision(lente: String, model: String): Float {
        if (lente == "Personalizado (lente)") return fovDegrees
        
        // Ángulo conocido por modelo y lente; si no hay, se estima a partir de la focal
        val datos = fovPorModelo
        return datos[model]?.get(lente) ?: run {
            val mmLente = when (lente) {
                "2.8mm" -> 2.8
                "6mm" -> 6.0
                "8mm" -> 8.0
                else -> 4.0 // Si acaso, tomar 4mm
            }
            // Half-angle is atan(5 / (2 × focal)), doubled and converted to degrees. For example,
            // 4 mm gives atan(0.625) ≈ 32.0°, so about 64.0°, and 2.8 mm gives about 83.5°.
            Math.toDegrees(2.0 * atan((5.0 / (mmLente * 2.0)))).toFloat()
        }
    }

    fun cargarAberturas() {
        // The view gets its own copy of the project list.
        binding.dividerA0.aberturas = project.aberturas.toMutableList()
        // The project is saved before coverage is recalculated.
        saveProject()
        resetAndCalculate()
    }

    fun cargarObjetos() {
        binding.dividerA0.objetos = project.objetos.toMutableList()
        refrescarObjetos()
        saveProject()
        resetAndCalculate()
    }

    fun calcularAlcance(trazo: Trazo): Double {
        // Detector and camera projects use one fixed loss for every wall, whatever its material.
        if (isDetectorProject() || isCameraProject()) return defaultWallLoss

        val tipo = project.tiposMuro.find { it.colorHex.equals(trazo.colorHex, ignoreCase = true) }
        val nombreNormalizado = (tipo?.name ?: "").lowercase().trim()
        
        // Pérdida base del material: consulta directa, luego la caché local (exacta o parcial), o 6.0 por defecto
        val perdidaBase = getMaterialThickness(nombreNormalizado) 
            ?: materialCache.get(nombreNormalizado)
            ?: materialCache.entries.firstOrNull { !it.key.isBlank() && (nombreNormalizado.contains(it.key) || it.key.contains(nombreNormalizado)) }?.value
            ?: 6.0
            
        val grosorReal = tipo?.grosorCm ?: 0.0
        // With no thickness on the wall type, the base loss is returned unscaled.
        if (grosorReal <= 0.0) return perdidaBase

        // The first matching branch decides, so a name holding words from two groups takes the
        // earlier group's reference thickness.
        val espesorBase = when {
            nombreNormalizado.contains("tablaroca") || nombreNormalizado.contains("drywall") || nombreNormalizado.contains("yeso") || nombreNormalizado.contains("panel") -> 10.0
            nombreNormalizado.contains("concreto") || nombreNormalizado.contains("hormig") || nombreNormalizado.contains("cemento") -> 20.0
            nombreNormalizado.contains("block") || nombreNormalizado.contains("tabique") || nombreNormalizado.contains("ladrillo") || nombreNormalizado.contains("blin") -> 15.0
            nombreNormalizado.contains("madera") || nombreNormalizado.contains("wood") -> 5.0
            nombreNormalizado.contains("vidrio") || nombreNormalizado.contains("cristal") || nombreNormalizado.contains("glass") -> 1.0
            nombreNormalizado.contains("metal") || nombreNormalizado.contains("lamina") || nombreNormalizado.contains("lámina") || nombreNormalizado.contains("acero") -> 2.0
            else -> 10.0
        }

        val factorProporcional = grosorReal / espesorBase
        val resultado = factorProporcional * perdidaBase
        // The scaled loss is clamped to between 0.4× and 2.5× the base loss. For example, 30 cm of
        // concrete against a 20 cm reference gives 1.5× the base, while 60 cm would give 3.0× and
        // is cut to 2.5×.
        return resultado.coerceIn(perdidaBase * 0.4, perdidaBase * 2.5)
    }
    fun mostrarCarga(mensaje: String, accionCancelar: PlanoEditorAction?) {
        binding.dividerV.text = mensaje
        binding.loadingIconC0.setTipo(if (isDetectorProject()) TipoCarga.DETECTOR
        else if (isCameraProject()) TipoCarga.CAMARA
        else TipoCarga.WIFI)
        binding.canvasContainer.visibility = View.VISIBLE

        val iv = binding.loadingIconC0
        // Any earlier infinite animator is cancelled first, so repeated calls don't leave several
        // running.
        iv.animator?.cancel()
        iv.animator = null

        // Animación de pulso en bucle mientras dura la carga
        val animator = android.animation.ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1800L
            repeatCount = android.animation.ValueAnimator.INFINITE
            interpolator = android.view.animation.LinearInterpolator()
            addUpdateListener { iv.invalidate() }
        }
        animator.start()
        iv.animator = animator

        if (accionCancelar != null) {
            binding.zoomOutButton.visibility = View.VISIBLE
            binding.zoomOutButton.setOnClickListener { accionCancelar.invoke() }
        } else {
            binding.zoomOutButton.visibility = View.GONE
            // The listener is cleared so a cancel action from an earlier load can't fire.
            binding.zoomOutButton.setOnClickListener(null)
        }
    }

    fun mostrarAvisoMuros() {
        // isCameraMode serves here as a shown-once flag, so the banner appears at most once and
        // never without access points.
        if (project.puntosAp.isEmpty() || isCameraMode) return
        isCameraMode = true
        showBanner("Cambiaste los muros — el mapa de cobertura se actualiza solo. Si quieres reacomodar la posición sugerida, vuelve a tocar \"${if (isDetectorProject()) "Sugerir Detectores" else "Sugerir AP"}\".", true)
    }

    fun mostrarSelectorDispositivo(settings: ApplySettingsLambda) {
        val inflater = layoutInflater
        val contentView = inflater.inflate(R.layout.layout_picker_dispositivo, null, false)

        // Enlace de las vistas del selector; falla si falta alguna
        fun vistaFaltante(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(id)))

        // Each required view is looked up, and a missing one throws with its resource name.
        val grid = e_2.z(contentView, R.id.gridDispositivos) as GridLayout? ?: vistaFaltante(R.id.gridDispositivos)
        val marcas = e_2.z(contentView, R.id.llMarcasCamara) as LinearLayout? ?: vistaFaltante(R.id.llMarcasCamara)
        val resoluciones = e_2.z(contentView, R.id.llResolucionCamara) as LinearLayout? ?: vistaFaltante(R.id.llResolucionCamara)
        val scrollMarcas = e_2.z(contentView, R.id.scrollMarcasCamara) as HorizontalScrollView? ?: vistaFaltante(R.id.scrollMarcasCamara)
        val scrollResolucion = e_2.z(contentView, R.id.scrollResolucionCamara) as HorizontalScrollView? ?: vistaFaltante(R.id.scrollResolucionCamara)
        val t = DwgCalibrationBinding(contentView as LinearLayout, grid, marcas, resoluciones, scrollMarcas, scrollResolucion)

        val density = resources.displayMetrics.density
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        popupWindow.elevation = 16 * density
        popupWindow.isOutsideTouchable = true

        val esCamara = isCameraProject()
        val type = if (esCamara) "camara" else "detector"

        if (esCamara) {
            scrollMarcas.visibility = View.VISIBLE
            populateModelChips(t, this, density, popupWindow, type, settings)

            scrollResolucion.visibility = View.VISIBLE
            populateCategoryChips(t, this, density, popupWindow)
        } else {
            scrollMarcas.visibility = View.GONE
            scrollResolucion.visibility = View.GONE
        }

        populateDeviceList(t, type, this, popupWindow, settings)

        val anchor = if (binding.eraserRow.visibility == View.VISIBLE) binding.eraserRow else binding.gridRow

        // The popup has no size until measured, and its height is needed to place it above the
        // anchor.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth

        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)

        val margin = (8 * density).toInt()
        val screenWidth = resources.displayMetrics.widthPixels

        var finalX = anchorLoc[0]
        // The right edge is clamped first and then the left. If the popup is wider than the
        // screen, the left margin wins.
        if (finalX + popupWidth + margin > screenWidth) {
            finalX = screenWidth - popupWidth - margin
        }
        if (finalX < margin) finalX = margin
        // The popup goes above the anchor with a margin.
        val finalY = anchorLoc[1] - popupHeight - margin

        popupWindow.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, finalX, finalY)
    }

    fun calcularCobertura(scaled: ScaledBitmap, ap: List<ApPoint>): CoverageResult {
        val escala = project.escalaPxPorCm * 100.0
        // Loss and vector for each stroke are computed once here instead of inside the per-pixel
        // loop.
        val preCalculados = project.trazos.associateWith { calcularAlcance(it) } as LinkedHashMap<Trazo, Double>
        val vectores = project.trazos.associateWith { trazoVector(it) } as LinkedHashMap<Trazo, FloatArray>
        val width = scaled.c
        val height = scaled.d
        val mascaraMuros = scaled.a
        val esMuro = scaled.b
        val factorEscala = scaled.e
        val coverage = IntArray(width * height)
        // MAX_VALUE stays in place when the list of access points is empty, marking pixels that
        // were never evaluated.
        val valuesCobertura = DoubleArray(width * height) { Double.MAX_VALUE }
        val apIds = IntArray(width * height)
        var totalInterior = 0
        var cubiertoFiltro = 0

        for (y in 0 until height) {
            for (x in 0 until width) {
                val idx = y * width + x

                // Outside camera projects, wall pixels are never evaluated, so they keep colour 0
                // and are not counted as interior.
                if (!isCameraProject() && esMuro[idx]) continue

                // Divides by factorEscala to map the sampled grid position back to the coordinates
                // the access points and walls use.
                val cuadrante = (x / factorEscala).toFloat()
                val cR = (y / factorEscala).toFloat()
                var minPerdida = Double.MAX_VALUE
                var genitivo: ApPoint? = null

                // Camera projects count wall pixels as interior, so walls are part of the area
                // whose coverage is measured.
                val insideRoom = if (isCameraProject()) (mascaraMuros[idx] || esMuro[idx]) else mascaraMuros[idx]
                if (insideRoom) totalInterior++

                if (ap.isNotEmpty()) {
                    val bestResult = findBestCoverage(cuadrante, cR, ap, escala, preCalculados, vectores)
                    genitivo = bestResult.accessPoint
                    minPerdida = bestResult.ratio

                    valuesCobertura[idx] = minPerdida
                    coverage[idx] = if (isCameraProject()) {
                        if (genitivo != null) heatRadiusColor(minPerdida, genitivo) else 0
                    } else {
                        heatColor(minPerdida)
                    }
                    // A ratio of 1.0 or less counts as covered. Each access point is told apart by
                    // its instance identity, and 0 marks an uncovered pixel for the outline pass.
                    if (isCameraProject() && minPerdida <= 1.0) {
                        apIds[idx] = genitivo?.let { System.identityHashCode(it) } ?: 0
                    }

                    if (insideRoom && minPerdida <= 1.0) cubiertoFiltro++
                }
            }
        }

        val mapa = Bitmap.createBitmap(coverage, width, height, Bitmap.Config.ARGB_8888)
        val contornos = if (isCameraProject()) buildOutlines(apIds, width, height, factorEscala) else emptyList()

        // For example, 250 covered of 1000 interior pixels gives 25.0. With no interior pixels the
        // result is 0.0 rather than a division by zero.
        val pct = if (totalInterior > 0) (cubiertoFiltro * 100.0 / totalInterior) else 0.0

        return CoverageResult(mapa, contornos, pct, coverage, valuesCobertura, apIds, totalInterior, cubiertoFiltro)
    }

    fun calcularLimitesMuros(scaled0: ScaledBitmap?): Pair<Double, Double>? {
        val bitmapFondo = binding.dividerA0.bitmapFondo ?: return null
        val escala = project.escalaPxPorCm * 100.0 // px por metro
        if (escala <= 0.0 || project.trazos.isEmpty()) return null

        // When no mask is passed in, one is built from the background at 300.
        val scaled = scaled0 ?: computeWallMask(bitmapFondo, 300)
        val w = scaled.c
        val h = scaled.d
        val mask = scaled.a

        var minX = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var minY = Int.MAX_VALUE
        var maxY = Int.MIN_VALUE

        for (y in 0 until h) {
            for (x in 0 until w) {
                if (mask[y * w + x]) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }

        // This only happens when no mask pixel is set, because any hit makes maxX ≥ minX.
        if (maxX < minX) return null // not wall encontrado

        val factor_escala = scaled.e
        // The span is measured between the outermost pixels, so a one-pixel-wide region gives 0.
        val anchoPixelesOriginal = maxX - minX
        val altoPixelesOriginal = maxY - minY

        // For example, a 600-pixel span with factor 0.5 is 1200 original pixels, and at 100 px per
        // metre that is 12 m.
        val anchoMetros = (anchoPixelesOriginal / factor_escala) / escala
        val altoMetros = (altoPixelesOriginal / factor_escala) / escala

        return Pair(anchoMetros, altoMetros)
    }


}

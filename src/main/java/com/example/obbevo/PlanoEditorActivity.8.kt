package com.example.obbevo

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.materialswitch.MaterialSwitch
import h.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject
import v7.CanvasTouchListener
import app.ui2.ActivityUtils
import app.ui2.CoverageMapLoader
import app.ui2.DrawMode
import app.ui2.ElementType
import app.ui2.GomaCallback
import app.ui2.InputMode
import app.ui2.PlanoEditorCalibrationCallback
import app.ui2.PlanoEditorCallback
import app.ui2.PlanoEditorClickListener
import app.ui2.PlanoEditorDragCallback
import app.ui2.PlanoEditorPointCallback
import app.ui2.PlanoEditorSeekBarListener
import app.ui2.PlanoProyecto
import app.ui2.VectorFont
import app.ui3.DrawingScreenBinding

// Startup path of PlanoEditorActivity: inflates the editor layout, binds its views,
// restores the saved project and wires the canvas, toolbar and panel listeners.
// Members used here and declared elsewhere in the class:
//   fun esConducto(tipo: ElementType): Boolean
//   fun mostrarAviso(texto: String, largo: Boolean)
//   fun mostrarCobertura(porcentaje: Double, area: Pair<Double, Double>?)
//   fun actualizarTrazos()
//   fun actualizarObjetos()
//   fun syncCajetinSettings()
//   fun applyCajetinButtonColor()
//   fun recalculateCoverage(list: List<Any>?)
//   fun applyMode(mode: DrawMode)
//   fun isCameraProject(): Boolean
//   fun isDetectorProject(): Boolean
//   fun saveProject()
//   fun releaseResources()
class PlanoEditorActivity : BaseActivity() {

    private lateinit var binding: DrawingScreenBinding
    private lateinit var project: PlanoProyecto
    private var fuenteDwg: VectorFont? = null
    private var calculando = false
    @Volatile private var calculoJob: Any? = null
    private var lenteSeleccionado: String? = null
    // Caché de los materiales ya consultados a la IA.
    private var cacheIa = LinkedHashMap<String, Double>()
    private var undoSobreAberturas = false
    private var selectedDevice: String? = null
    // Evita repetir el aviso de "marca las capas de tu DWG": se muestra solo una vez.
    private var dwgWarningShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.aplicarModoInmersivo(this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_plano_editor, null, false)
        // Busca una vista obligatoria del layout; si falta, falla indicando su id.
        fun <T : View> vistaRequerida(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Checked only for presence, so a layout missing it fails here; the binding does not take
        // it.
        vistaRequerida<LinearLayout>(R.id.barraHerramientasFlotante)
        val btnBorrarSeleccion = vistaRequerida<ImageButton>(R.id.btnBorrarSeleccion)
        val btnBorrarTodosAp = vistaRequerida<LinearLayout>(R.id.btnBorrarTodosAp)
        val btnCambiarMaterialSeleccion = vistaRequerida<ImageButton>(R.id.btnCambiarMaterialSeleccion)
        val btnCancelarCargando = vistaRequerida<ImageButton>(R.id.btnCancelarCargando)
        val btnCancelarSeleccion = vistaRequerida<ImageButton>(R.id.btnCancelarSeleccion)
        val btnCerrarLeyendaMuros = vistaRequerida<ImageButton>(R.id.btnCerrarLeyendaMuros)
        val btnCerrarResumenProyecto = vistaRequerida<ImageButton>(R.id.btnCerrarResumenProyecto)
        val btnLimpiarTrazos = vistaRequerida<LinearLayout>(R.id.btnLimpiarTrazos)
        val btnMasEditor = vistaRequerida<ImageButton>(R.id.btnMasEditor)
        val btnRedoEditor = vistaRequerida<ImageButton>(R.id.btnRedoEditor)
        val btnSenal24 = vistaRequerida<TextView>(R.id.btnSenal24)
        val btnSenal5 = vistaRequerida<TextView>(R.id.btnSenal5)
        val btnTipoDispositivo = vistaRequerida<LinearLayout>(R.id.btnTipoDispositivo)
        val btnToolAbertura = vistaRequerida<LinearLayout>(R.id.btnToolAbertura)
        val btnToolAp = vistaRequerida<LinearLayout>(R.id.btnToolAp)
        val btnToolBorrador = vistaRequerida<LinearLayout>(R.id.btnToolBorrador)
        val btnToolCapasDwg = vistaRequerida<LinearLayout>(R.id.btnToolCapasDwg)
        val btnToolLapiz = vistaRequerida<LinearLayout>(R.id.btnToolLapiz)
        val btnToolLeyenda = vistaRequerida<LinearLayout>(R.id.btnToolLeyenda)
        val btnToolRegla = vistaRequerida<LinearLayout>(R.id.btnToolRegla)
        val btnToolSeleccionar = vistaRequerida<LinearLayout>(R.id.btnToolSeleccionar)
        val btnTrazoLiso = vistaRequerida<TextView>(R.id.btnTrazoLiso)
        val btnTrazoPunteado = vistaRequerida<TextView>(R.id.btnTrazoPunteado)
        val btnUndoEditor = vistaRequerida<ImageButton>(R.id.btnUndoEditor)
        val btnVer3d = vistaRequerida<LinearLayout>(R.id.btnVer3d)
        val btnVolverEditor = vistaRequerida<ImageButton>(R.id.btnVolverEditor)
        val canvasPlano = vistaRequerida<PlanoCanvasView>(R.id.canvasPlano)
        val chipLeyendaMuros = vistaRequerida<LinearLayout>(R.id.chipLeyendaMuros)
        val chipResumenProyecto = vistaRequerida<LinearLayout>(R.id.chipResumenProyecto)
        val filaEnderezarEditor = vistaRequerida<LinearLayout>(R.id.filaEnderezarEditor)
        // Checked only for presence, so a layout missing it fails here; the binding does not take
        // it.
        vistaRequerida<ImageView>(R.id.ivEnderezarEditor)
        val ivIconoToolAp = vistaRequerida<ImageView>(R.id.ivIconoToolAp)
        val llColoresEditor = vistaRequerida<LinearLayout>(R.id.llColoresEditor)
        val llLeyendaMurosDetalle = vistaRequerida<LinearLayout>(R.id.llLeyendaMurosDetalle)
        val llResumenDetalle = vistaRequerida<LinearLayout>(R.id.llResumenDetalle)
        val llSimbologia = vistaRequerida<LinearLayout>(R.id.llSimbologia)
        val overlayCargando = vistaRequerida<FrameLayout>(R.id.overlayCargando)
        val panelGrosorEditor = vistaRequerida<LinearLayout>(R.id.panelGrosorEditor)
        val panelLeyendaMuros = vistaRequerida<LinearLayout>(R.id.panelLeyendaMuros)
        val panelResumenProyecto = vistaRequerida<LinearLayout>(R.id.panelResumenProyecto)
        val panelSeleccionTrazos = vistaRequerida<LinearLayout>(R.id.panelSeleccionTrazos)
        val panelSenalEditor = vistaRequerida<LinearLayout>(R.id.panelSenalEditor)
        val panelSimbologia = vistaRequerida<LinearLayout>(R.id.panelSimbologia)
        val pulsoCargando = vistaRequerida<PulsoCargandoView>(R.id.pulsoCargando)
        val scrollColoresEditor = vistaRequerida<HorizontalScrollView>(R.id.scrollColoresEditor)
        val seekGrosorEditor = vistaRequerida<SeekBar>(R.id.seekGrosorEditor)
        val seekTransparenciaEditor = vistaRequerida<SeekBar>(R.id.seekTransparenciaEditor)
        val switchEnderezarEditor = vistaRequerida<MaterialSwitch>(R.id.switchEnderezarEditor)
        val tvAvisoEditor = vistaRequerida<TextView>(R.id.tvAvisoEditor)
        val tvChipResumenProyecto = vistaRequerida<TextView>(R.id.tvChipResumenProyecto)
        val tvConteoSeleccionTrazos = vistaRequerida<TextView>(R.id.tvConteoSeleccionTrazos)
        // Checked only for presence, so a layout missing it fails here; the binding does not take
        // it.
        vistaRequerida<TextView>(R.id.tvEnderezarEditor)
        val tvEtiquetaBorrarAp = vistaRequerida<TextView>(R.id.tvEtiquetaBorrarAp)
        val tvEtiquetaToolAp = vistaRequerida<TextView>(R.id.tvEtiquetaToolAp)
        val tvGrosorEditor = vistaRequerida<TextView>(R.id.tvGrosorEditor)
        val tvMensajeCargando = vistaRequerida<TextView>(R.id.tvMensajeCargando)
        val tvNombrePlanoEditor = vistaRequerida<TextView>(R.id.tvNombrePlanoEditor)
        val tvSenalEditor = vistaRequerida<TextView>(R.id.tvSenalEditor)
        val tvTransparenciaEditor = vistaRequerida<TextView>(R.id.tvTransparenciaEditor)
        val tvZoomEditor = vistaRequerida<TextView>(R.id.tvZoomEditor)

        // The argument order must match the DrawingScreenBinding constructor exactly. The cast
        // fails with ClassCastException if the layout root is not a LinearLayout.
        binding = DrawingScreenBinding(
            view as LinearLayout, btnBorrarSeleccion, btnBorrarTodosAp, btnCambiarMaterialSeleccion,
            btnCancelarCargando, btnCancelarSeleccion, btnCerrarLeyendaMuros, btnCerrarResumenProyecto,
            btnLimpiarTrazos, btnMasEditor, btnRedoEditor, btnSenal24, btnSenal5,
            btnTipoDispositivo, btnToolAbertura, btnToolAp, btnToolBorrador,
            btnToolCapasDwg, btnToolLapiz, btnToolLeyenda, btnToolRegla,
            btnToolSeleccionar, btnTrazoLiso, btnTrazoPunteado, btnUndoEditor,
            btnVer3d, btnVolverEditor, canvasPlano, chipLeyendaMuros,
            chipResumenProyecto, filaEnderezarEditor, ivIconoToolAp, llColoresEditor,
            llLeyendaMurosDetalle, llResumenDetalle, llSimbologia, overlayCargando,
            panelGrosorEditor, panelLeyendaMuros, panelResumenProyecto, panelSeleccionTrazos,
            panelSenalEditor, panelSimbologia, pulsoCargando, scrollColoresEditor, seekGrosorEditor,
            seekTransparenciaEditor, switchEnderezarEditor, tvAvisoEditor, tvChipResumenProyecto,
            tvConteoSeleccionTrazos, tvEtiquetaBorrarAp, tvEtiquetaToolAp, tvGrosorEditor,
            tvMensajeCargando, tvNombrePlanoEditor, tvSenalEditor, tvTransparenciaEditor, tvZoomEditor
        )
        setContentView(binding.topBarRow)
        ActivityUtils.prepararVentana(this)

        val cacheGuardado = getSharedPreferences("PlanosAP", MODE_PRIVATE).getString("cache_materiales_ia", null)
        // Any malformed JSON or non-numeric value drops the whole cache rather than keeping part
        // of it. LinkedHashMap keeps the stored key order.
        cacheIa = if (cacheGuardado != null) {
            try {
                val json = JSONObject(cacheGuardado)
                val m = LinkedHashMap<String, Double>()
                json.keys().forEach { k -> m[k] = json.getDouble(k) }
                m
            } catch (e: Exception) { LinkedHashMap() }
        } else LinkedHashMap()

        // Without an id there is nothing to edit. Returning right after finish() matters because
        // project is lateinit, and any later access would throw.
        val id = intent.getStringExtra("plano_id")
        if (id == null) {
            finish()
            return
        }

        // If several saved projects share the id, the first one wins.
        val guardado = ActivityUtils.cargarProyectos(this).firstOrNull { p -> p.planoId == id }
        if (guardado == null) {
            mostrarAviso("No se encontró el plano", false)
            finish()
            return
        }
        project = guardado

        // Los conductos de la leyenda pasan a ser muros: sus trazos toman el color
        // del muro, se quitan de la leyenda y se descarta la cobertura ya calculada.
        val conductos = project.leyenda.filter { esConducto(it) }
        if (conductos.isNotEmpty()) {
            // Colours are compared lowercased, so "#AABBCC" and "#aabbcc" count as the same
            // conduit colour.
            val conductoHexes = conductos.map { it.colorHex.lowercase() }.toSet()
            // The first non-conduit entry becomes the wall colour. If every entry is a conduit,
            // the first conduit is renamed and recoloured in place to act as the wall.
            var colorMuro = project.leyenda.firstOrNull { !esConducto(it) }
            if (colorMuro == null) {
                colorMuro = conductos.first()
                colorMuro.name = "Muro"
                colorMuro.colorHex = "#78909C"
                colorMuro.thicknessCm = 15.0
            }
            // Strokes are recoloured before the entries are removed, while the set of conduit
            // colours still holds.
            project.trazos.forEach { t -> if (t.colorHex.lowercase() in conductoHexes) t.colorHex = colorMuro.colorHex }
            // colorMuro is excluded, so a conduit entry that was turned into the wall stays in the
            // legend.
            project.leyenda.removeAll { it != colorMuro && it in conductos }
            val mapaIncompleto = project.mapaCoberturaPath
            if (mapaIncompleto.isNotEmpty()) {
                runCatching { File(mapaIncompleto).delete() }
            }
            // The stored coverage no longer matches the recoloured walls. Clearing the path and
            // setting both figures to -1 marks it as not calculated; the >= 0.0 checks further
            // down rely on that -1.
            project.mapaCoberturaPath = ""
            project.contornoSegmentosJson = ""
            project.ultimoPorcentajeCobertura = -1.0
            project.ultimaAreaM2 = -1.0
            // Saved immediately so the cleaned-up legend and strokes persist even if the editor is
            // closed without further edits.
            saveProject()
        }

        // Los proyectos de detectores y de cámaras necesitan una regla de leyenda "Muro".
        if (isDetectorProject() || isCameraProject()) {
            val regla = project.leyenda.find { e -> e.name == "Muro" }
            if (regla == null) {
                // Inserted at index 0 with the same grey and 15 cm used by the conduit migration
                // above. The project is saved only when the rule was actually added.
                project.leyenda.add(0, ElementType(15.0, "#78909C", "Muro"))
                saveProject()
            }
        }

        // Primero se leen solo las dimensiones de la imagen de fondo.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This call allocates no pixels, so an oversized plan image is measured before any memory
        // is spent decoding it.
        BitmapFactory.decodeFile(project.imagenPath, bounds)

        // Los planos que vienen de un DWG admiten un lado mayor antes de reducir la imagen.
        val esDibujoAbierto = !project.origenDwgRuta.isBlank()
        val topeLado = if (esDibujoAbierto) 3200 else 2200
        var reduccion = 1
        // Doubles the sample size until both sides fit under the cap. Integer division is used, so
        // a 9000x6000 image with the 2200 cap goes 4500, 2250, 1125, ending at reduccion 8 and
        // about 1125x750. If the file can't be read, both sizes are -1, the loop never runs and
        // reduccion stays 1.
        while (bounds.outWidth / reduccion > topeLado || bounds.outHeight / reduccion > topeLado) reduccion *= 2
        val optsDecodificar = BitmapFactory.Options().apply { inSampleSize = reduccion }
        // Returns null if the file is missing or can't be decoded, and that null is handed to the
        // canvas unchanged.
        val imagenBase = BitmapFactory.decodeFile(project.imagenPath, optsDecodificar)
        binding.projectCategoryLabel.setBitmapFondo(imagenBase)
        releaseResources()

        // Fuente vectorial opcional del plano, para redibujarlo con más detalle.
        val pdfPath = project.pdfFuentePath
        if (pdfPath.isNotEmpty()) {
            val pdfFile = File(pdfPath)
            if (pdfFile.exists()) {
                try {
                    val pagina = project.pdfFuentePagina
                    val region = RectF(project.pdfRegionX0, project.pdfRegionY0, project.pdfRegionX1, project.pdfRegionY1)
                    val fuente = VectorFont(pdfFile, pagina, region)
                    fuenteDwg = fuente
                    binding.projectCategoryLabel.setFuenteVectorial(fuente)
                } catch (e: Exception) {
                    // fuenteDwg is assigned before the canvas call, so a failure there would leave
                    // a source the canvas never received. Resetting it keeps both in step; the
                    // plan then shows only the raster image.
                    fuenteDwg = null
                }
            }
        }

        binding.documentTitleText.text = project.nombre
        binding.projectCategoryLabel.setTrazos(project.trazos)

        actualizarTrazos()

        if (!project.origenDwgRuta.isBlank()) {
            if (project.origenDwgCapasMuro.isEmpty()) {
                // The flag lives on the activity instance, so a recreated activity shows the
                // warning again.
                if (!dwgWarningShown) {
                    dwgWarningShown = true
                    mostrarAviso("Este plano viene de un DWG — toca \"Capas\" y marca SOLO las capas de los muros reales, para que el área/cobertura se calcule bien.", true)
                }
            }
        }

        // Cargar el modo de entrada elegido en las preferencias
        // ("dedo", "lapiz" o "ambos") para que el canvas sepa qué toques tomar en cuenta.
        val prefsApp = getSharedPreferences("PlanosAP", MODE_PRIVATE)
        // An unset preference defaults to "ambos", and any unrecognised value also falls through
        // to AMBOS.
        val modoGuardado = prefsApp.getString("modo_entrada_global", "ambos")
        val modoEntrada = when (modoGuardado) {
            "dedo" -> InputMode.DEDO
            "lapiz" -> InputMode.LAPIZ
            else -> InputMode.AMBOS
        }
        binding.projectCategoryLabel.setModoEntrada(modoEntrada)

        // Visual de los trazos en el canvas (solo presentación, no las mediciones).
        val prefs = getSharedPreferences("PlanosAP", MODE_PRIVATE)
        // 0f is the value used when the user has never chosen a stroke width.
        binding.projectCategoryLabel.setGrosorVisualPx(prefs.getFloat("pref_trazo_grosor_visual_px", 0f))
        binding.projectCategoryLabel.setTrazoPunteado(prefs.getBoolean("pref_trazo_punteado", false))
        binding.projectCategoryLabel.setTrazoAlfaVisual(ActivityUtils.alfaTrazo(this))

        binding.projectCategoryLabel.setOnTrazoNuevo(PlanoEditorCallback(this, 4))
        binding.projectCategoryLabel.setOnBorrarEnPunto(PlanoEditorPointCallback(this, 0))
        binding.projectCategoryLabel.setOnSeleccionarEnPunto(PlanoEditorPointCallback(this, 2))
        binding.projectCategoryLabel.setOnCalibrarPuntos(PlanoEditorCalibrationCallback(this, 0))
        binding.projectCategoryLabel.setOnZoomCambio(PlanoEditorCallback(this, 8))
        binding.projectCategoryLabel.setOnGomaDetectada(GomaCallback(this, 1))
        binding.projectCategoryLabel.setOnTocarAp(PlanoEditorPointCallback(this, 3))
        binding.projectCategoryLabel.setOnApArrastreTerminado(PlanoEditorDragCallback(this, 2))
        binding.projectCategoryLabel.setOnApRotacionTerminada(PlanoEditorCallback(this, 0))
        binding.projectCategoryLabel.setOnVerificarCamaraToque(PlanoEditorCallback(this, 1))
        binding.projectCategoryLabel.setOnApMantenerPresionado(PlanoEditorCallback(this, 2))
        binding.projectCategoryLabel.setOnPuntosApCambio(PlanoEditorCallback(this, 3))

        syncCajetinSettings()

        // Con puntos colocados se reutiliza el mapa de cobertura guardado; si no existe, se recalcula.
        if (project.puntosAp.isNotEmpty()) {
            val rutaCobertura = project.rutaCoberturaGuardada()
            if (rutaCobertura.isNotEmpty() && File(rutaCobertura).exists()) {
                // The saved map loads in lifecycleScope, so the load is cancelled if the activity
                // is destroyed first.
                lifecycleScope.launch(block = CoverageMapLoader(this, rutaCobertura, null, 1))
            } else {
                // Recalculates only when there are placed points but no usable saved map. Without
                // points neither branch runs.
                recalculateCoverage(null)
            }
        }

        if (!isCameraProject()) {
            // Camera projects never show the coverage summary here. For the rest, a percentage of
            // -1 (never calculated or cleared) also hides it.
            if (project.puntosAp.isNotEmpty() && project.ultimoPorcentajeCobertura >= 0.0) {
                // A negative area means none was stored, so only the percentage is shown.
                val area = if (project.ultimaAreaM2 >= 0.0) Pair(project.ultimaAreaM2, 1.0) else null
                mostrarCobertura(project.ultimoPorcentajeCobertura, area)
                // The export row is revealed only together with a stored coverage result.
                binding.exportRow.visibility = View.VISIBLE
            }
        }

        binding.highlighterButton.setOnClickListener(PlanoEditorClickListener(this, 0))
        binding.documentTitleText.setOnClickListener(PlanoEditorClickListener(this, 2))
        binding.markerButton.setOnClickListener(PlanoEditorClickListener(this, 14))
        binding.pencilButton.setOnClickListener(PlanoEditorClickListener(this, 15))
        binding.penButton.setOnClickListener(PlanoEditorClickListener(this, 16))
        binding.undoRow.setOnClickListener(PlanoEditorClickListener(this, 17))
        binding.projectCategoryLabel.setOnTouchListener(CanvasTouchListener(this, 1))
        binding.exportRow.setOnClickListener(PlanoEditorClickListener(this, 18))
        binding.eraseButton.setOnClickListener(PlanoEditorClickListener(this, 19))
        binding.apToolButton.setOnClickListener(PlanoEditorClickListener(this, 20))
        binding.view3dButton.setOnClickListener(PlanoEditorClickListener(this, 11))
        binding.closeWallLegendButton.setOnClickListener(PlanoEditorClickListener(this, 21))
        binding.deviceTypeButton.setOnClickListener(PlanoEditorClickListener(this, 22))
        binding.undoButton.setOnClickListener(PlanoEditorClickListener(this, 23))
        binding.eraserToolButton.setOnClickListener(PlanoEditorClickListener(this, 24))
        binding.rulerToolButton.setOnClickListener(PlanoEditorClickListener(this, 25))
        binding.redoButton.setOnClickListener(PlanoEditorClickListener(this, 26))
        binding.moreButton.setOnClickListener(PlanoEditorClickListener(this, 27))
        // Solo visible cuando el proyecto tiene capas DWG.
        binding.dwgLayersButton.visibility = if (!project.rutaCapasDwg().isBlank()) View.VISIBLE else View.GONE
        binding.dwgLayersButton.setOnClickListener(PlanoEditorClickListener(this, 28))
        binding.cancelSelectionButton.setOnClickListener(PlanoEditorClickListener(this, 1))
        binding.firstDeviceOption.setOnClickListener(PlanoEditorClickListener(this, 3))
        binding.secondDeviceOption.setOnClickListener(PlanoEditorClickListener(this, 4))

        // Los proyectos de detectores y de cámaras reutilizan la herramienta del AP para su dispositivo.
        if (isDetectorProject()) {
            binding.deviceTypeTitle.text = "Tipo de detector a colocar"
            binding.firstDeviceOption.text = "Humo"
            binding.secondDeviceOption.text = "Calor"
            // Preselects the first option so placing a device works before the user opens the type
            // picker. Other project types leave selectedDevice null.
            selectedDevice = "Humo"
            binding.deviceToolLabel.text = "Detector"
            binding.deviceToolIcon.setImageResource(R.drawable.ic_flame)
            binding.deviceToolIcon.contentDescription = "Detectores"
            binding.eraseDevicesLabel.text = "Borrar detector"
            binding.eraseDevicesButton.visibility = View.VISIBLE
        } else if (isCameraProject()) {
            binding.deviceTypeTitle.text = "Lente de la cámara a colocar"
            binding.firstDeviceOption.text = "2.8mm"
            binding.secondDeviceOption.text = "4mm"
            selectedDevice = "2.8mm"
            binding.deviceToolLabel.text = "Cámara"
            binding.deviceToolIcon.setImageResource(R.drawable.ic_dev_camara)
            binding.deviceToolIcon.contentDescription = "Cámaras"
            binding.eraseDevicesLabel.text = "Borrar cámara"
            binding.eraseDevicesButton.visibility = View.VISIBLE
        }
        // The listener is attached for every project type, but the button is made visible here
        // only for detector and camera projects.
        binding.eraseDevicesButton.setOnClickListener(PlanoEditorClickListener(this, 5))
        // Both camera-only controls share the same condition, so they are always shown or hidden
        // together.
        binding.cameraOnlyButton.visibility = if (isCameraProject()) View.VISIBLE else View.GONE
        binding.cameraOnlyTool.visibility = if (isCameraProject()) View.VISIBLE else View.GONE
        binding.cameraOnlyButton.setOnClickListener(PlanoEditorClickListener(this, 6))
        binding.cameraOnlyTool.setOnClickListener(PlanoEditorClickListener(this, 7))

        binding.projectCategoryLabel.setAberturas(project.listaAberturas())
        binding.projectCategoryLabel.setOnAberturaToque(PlanoEditorPointCallback(this, 1))
        binding.projectCategoryLabel.setOnAberturaMover(PlanoEditorDragCallback(this, 0))
        binding.projectCategoryLabel.setOnAberturaMovida(PlanoEditorCallback(this, 6))
        // Objects are handed to the canvas before actualizarObjetos() runs.
        binding.projectCategoryLabel.setObjetos(project.listaObjetos())
        actualizarObjetos()
        binding.projectCategoryLabel.setOnObjetoMover(PlanoEditorDragCallback(this, 1))
        binding.projectCategoryLabel.setOnObjetoMovido(PlanoEditorCallback(this, 7))

        binding.importRow.setOnClickListener(PlanoEditorClickListener(this, 8))
        binding.brushRow.setOnClickListener(PlanoEditorClickListener(this, 9))
        binding.colorRow.setOnClickListener(PlanoEditorClickListener(this, 10))
        binding.thicknessSeekBar.setOnSeekBarChangeListener(PlanoEditorSeekBarListener(this, 0))
        binding.solidStrokeButton.setOnClickListener(PlanoEditorClickListener(this, 12))
        binding.dashedStrokeButton.setOnClickListener(PlanoEditorClickListener(this, 13))
        binding.transparencySeekBar.setOnSeekBarChangeListener(PlanoEditorSeekBarListener(this, 1))

        // Applied last, after every listener is attached, so the editor always opens in view mode.
        applyMode(DrawMode.VER)
        applyCajetinButtonColor()
    }
}

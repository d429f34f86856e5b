package com.example.obbevo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import database.UsersAdapter
import app.ui3.DrawingScreenBinding
import app.ui2.ActivityUtils
import editor.AnalysisEngine
import app.ui2.ApPoint
import editor.CoverageResult
import editor.EditorSnapshot
import app.ui2.Opening
import app.ui2.PlanObject
import app.ui2.PlanoProyecto
import editor.ProjectStorage
import app.ui2.Trazo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.activity.result.ActivityResultLauncher
import java.util.regex.Pattern
import kotlin.coroutines.resumeWithException
import kotlin.math.ceil

class PlanoEditorActivity : BaseActivity() {

    var ambientTemperature = 0.0

    val totalSurfaceM2 = 0.0
    val lock = Any()

    @Volatile
    var job: Any? = null

    val paletteColors: List<Int> = emptyList()

    val ceilingHeight = 2.5

    lateinit var binding: DrawingScreenBinding
    lateinit var project: PlanoProyecto

    var toolState: PlanObject? = null

    // Estado de la herramienta
    var currentTool: Opening? = null // null = none

    var analysisTask: AnalysisEngine? = null

    var cachedCoverageValues: IntArray? = null
    var cachedRowIds: DoubleArray? = null
    var cachedSegmentIds: IntArray? = null
    var cachedResult: CoverageResult? = null

    val materialCache2 = UsersAdapter.getInstance().getReference("cache_materiales_ia")
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var brandFlow: ActivityResultLauncher<Intent?>
    var isCameraMode = false
    var cameraList: ApPoint? = null

    // Cache de bitmaps por nombre de icono — evita generar el mismo bitmap para cada item repetido
    val bitmapCache = mutableMapOf<String, Bitmap>()

    override fun onDestroy() {
        // Analysis work is stopped while the binding is still usable.
        releaseResources()
        super.onDestroy()
    }

    fun saveProject() {
        // The timestamp is set before copying so the saved copy carries it.
        project.fechaModificacion = System.currentTimeMillis()

        // Copias de las listas para el guardado en segundo plano
        val trazosCopia = project.trazos.toList().toMutableList()
        val puntosApCopia = project.puntosAp.toList().toMutableList()
        val leyendaCopia = project.leyenda.toList().toMutableList()
        val aberturasCopia = project.aberturas.toList().toMutableList()
        val objetosCopia = project.objetos.toList().toMutableList()

        // The background save works on new lists, so edits made on the main thread during the
        // write do not change what is saved.
        val projectCopia = PlanoProyecto.copyWith(
            project, leyendaCopia, trazosCopia, puntosApCopia, aberturasCopia, objetosCopia
        )

        val appContext = applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            ProjectStorage.save(appContext, projectCopia)
        }
    }

    fun pushSnapshot() {
        pushUndoState(buildSnapshot())
    }
    fun openCamera() {
        // Nothing is opened when no point has been chosen.
        val list = cameraList ?: return

        val intent = Intent(this, VerificarCamaraActivity::class.java)

        intent.putExtra("grados_lente", list.apertureDeg)

        brandFlow.launch(intent)
    }
    override fun onPause() {
        super.onPause()
        ActivityUtils.saveProjectBackup(this, project)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val view: View = findViewById(android.R.id.content)
        ActivityUtils.applyInsets(this, view)
    }

    fun getIconBitmap(iconName: String): Bitmap? {
        bitmapCache[iconName]?.let { return it }

        val rawResId = ActivityUtils.iconResIdFor(iconName) ?: return null
        val drawable = ContextCompat.getDrawable(this, rawResId) ?: return null
        // The drawable is mutated so the tint does not affect other users of the same resource.
        // Each icon name is rendered once at 128x128 and then served from the cache.
        val mutableDrawable = drawable.mutate() ?: return null

        val width = 128
        val height = 128
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)

        val color = ActivityUtils.iconColorFor(iconName)
        mutableDrawable.setBounds(0, 0, width, height)
        mutableDrawable.setTint(color)
        mutableDrawable.draw(canvas)

        bitmapCache[iconName] = bitmap
        return bitmap
    }

    fun requestCameraFor(point: ApPoint) {
        // The point is stored first, so openCamera can use it after the permission result arrives.
        cameraList = point

        //  Si ya tiene permiso, abre la cámara
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {

            openCamera()

        } else {
            //  Si no tiene permiso, se lo pide
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun clearCachedData() {
        binding.planoCanvas.setMapaCoberturaBitmap(null)
        binding.planoCanvas.setContornoSegmentos(null)
        if (project.mapaCoberturaPath.isNotEmpty()) {
            // The path is captured before the field is cleared, because the delete runs later on
            // IO. A failed delete is ignored.
            val oldPath = project.mapaCoberturaPath
            project.mapaCoberturaPath = ""
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    ProjectStorage.deleteCoverageMap(oldPath)
                } catch (e: Exception) {}
            }
        }
        project.contornoSegmentosJson = ""
        cachedCoverageValues = null
        cachedRowIds = null
        cachedSegmentIds = null
        cachedResult = null
    }

    fun resetAndCalculate() {
        resetSelection()
        clearCachedData()

        // The negated comparison also rejects a NaN scale, not just zero or negative ones.
        if (project.puntosAp.isEmpty() ||
            project.trazos.isEmpty() ||
            !(project.escalaPxPorCm > 0.0)) return

        recalculateCoverage(null)
    }

    suspend fun awaitCacheValue(): Double? = suspendCancellableCoroutine { cont ->
        materialCache2.get()
            .addOnSuccessListener { snapshot ->
                val data = snapshot.value as? Map<*, *>
                // A missing node or a non-numeric value resumes with null rather than failing.
                val atenuacion = (data?.get("atenuacion_db") as? Number)?.toDouble()
                cont.resume(atenuacion, null)
            }
            .addOnFailureListener { e -> cont.resumeWithException(e) }
    }

    fun generateGrid(w : Float, h: Float, spacingPx : Float, radiusM: Double, frequencyBand: String): ArrayList<ApPoint> {
        // Calculamos cuántas columnas (x) y filas (y) caben en el tamaño de la imagen
        // Usamos ceil para asegurar que el borde se cubra
        var cols = ceil(w / spacingPx).toInt()
        if (cols < 1) cols = 1
        var rows = ceil(h / spacingPx).toInt()
        if (rows < 1) rows = 1

        // Centramos la grilla para distribución simétrica
        // El espacio sobrante se divide en mitades para que quede centrado
        val usedW = (cols - 1) * spacingPx
        val usedH = (rows - 1) * spacingPx
        val offX = (w - usedW) / 2f
        val offY = (h - usedH) / 2f

        val list = ArrayList<ApPoint>()

        for (y in 0 until rows) {
            for (x in 0 until cols) {
                val posX = offX + x * spacingPx
                val posY = offY + y * spacingPx

                // Creamos el punto inicial.
                list.add(ApPoint(
                    posX = posX,
                    posY = posY,
                    radiusM = radiusM,
                    frequency = frequencyBand,
                    ambientTemperature = ambientTemperature
                ))
            }
        }
        return list
    }


    fun buildSnapshot(): EditorSnapshot {
        return EditorSnapshot(
            trazos = project.trazos.map { Trazo(
                puntos = it.puntos.toMutableList(),
                colorHex = it.colorHex,
                grosorPx = it.grosorPx,
                origenCapaDwg = it.origenCapaDwg
            ) }.toMutableList(),
            aberturas = project.aberturas.map { it.copy() }.toMutableList(),
            objetos = project.objetos.map { it.copy() }.toMutableList()
        )
    }


    fun storeCacheValue(id_material: String, id_valor: Double) {
        // Reemplaza los caracteres . # $ [ ] / de la clave por "_"
        val patron = Pattern.compile("[.#\$\\[\\]/]")
        val keySeguro = patron.matcher(id_material).replaceAll("_")

        materialCache2.child(keySeguro).setValue(id_valor)
    }
    fun releaseResources() {
        binding.planoCanvas.setFuenteVectorial(null)

        // The shutdown flag and generation bump come first, so work still running sees itself as
        // stale. The purge is queued behind any pending tasks, and shutdown comes last because an
        // executor rejects tasks submitted after shutdown.
        val task = analysisTask
        if (task != null && !task.isShutdown) {
            task.isShutdown = true
            task.generation.incrementAndGet()
            task.executor.execute { task.purgeComplete() }
            task.executor.shutdown()
        }
        // This is cleared even when the task was already shut down, so a second call does nothing.
        analysisTask = null
    }

}

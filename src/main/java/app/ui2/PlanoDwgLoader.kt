/*
 * Reads a DWG file off the main thread and hands the result to the editor activity in one of two
 * ways. Invoking the object runs the wall step: the file's layers that have lines are listed in a
 * dialog of checkboxes, and the chosen set goes back to the activity. The coverage step puts the
 * file's coverage bitmap on the plan canvas. For camera projects it also parses the project's
 * saved contour JSON into segments for the canvas.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.example.obbevo.PlanoEditorActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.ui2.ContourSegment as ContornoSegmento

class PlanoDwgLoader(
    private val activity: PlanoEditorActivity,
    private val dwgPath: String,
    completion: Continuation<*>? = null,
    private val kind: Int = 0
) : suspend (CoroutineScope) -> Unit {
    // The editor's "walls from the DWG" action launches kind 0, the only kind callers pass.
    override suspend fun invoke(scope: CoroutineScope) = ofrecerMuros()

    /**
     * Nothing is shown if reading fails or the file has no layers with lines; in both cases the
     * user gets a message with the error flag set instead.
     */
    suspend fun ofrecerMuros() {
        // A new reader opens the file on the IO dispatcher, and only the list of layer names
        // returns to the caller's context to build the views.
        val capas: List<String> = try {
            withContext(Dispatchers.IO) {
                val reader = DwgReader()
                reader.abrir(dwgPath)
                reader.capasConLineas()
            }
        } catch (e: Exception) {
            activity.showMessage("No se pudo leer el DWG de origen: ${e.message}", true)
            return
        }
        if (capas.isEmpty()) {
            activity.showMessage("Ese DWG no tiene capas con líneas", true)
            return
        }

        // Starts from the layers already marked as walls in the project
        val seleccion = activity.proyecto.origenDwgCapasMuro.toMutableSet()
        val density = activity.resources.displayMetrics.density

        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        val padLateral = (20 * density).toInt()
        layout.setPadding(padLateral, (8 * density).toInt(), padLateral, (4 * density).toInt())

        val explicacion = TextView(activity)
        explicacion.text = "¿Cuáles de estas capas son MURO? Los trazos automáticos de la vez pasada se reemplazan por esto — lo que hayas dibujado a mano no se toca."
        explicacion.setTextColor(Color.parseColor("#B0B0B5"))
        explicacion.textSize = 13f
        explicacion.setPadding(0, 0, 0, (12 * density).toInt())
        layout.addView(explicacion)

        val scroll = ScrollView(activity)
        scroll.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, (320 * density).toInt())
        val contenedor = LinearLayout(activity)
        contenedor.orientation = LinearLayout.VERTICAL
        // Each layer gets one checkbox, checked when the layer is already in the set. Toggling it
        // edits that same local set, so the set always matches the boxes on screen.
        for (capa in capas) {
            val checkbox = CheckBox(activity)
            checkbox.text = capa
            checkbox.setTextColor(Color.WHITE)
            checkbox.isChecked = seleccion.contains(capa)
            checkbox.setOnCheckedChangeListener { _, marcado ->
                if (marcado) seleccion.add(capa) else seleccion.remove(capa)
            }
            contenedor.addView(checkbox)
        }
        scroll.addView(contenedor)
        layout.addView(scroll)

        MaterialAlertDialogBuilder(activity)
            .setTitle("Marcar muros")
            .setView(layout)
            .setPositiveButton("Aplicar") { _, _ ->
                activity.aplicarCapasMuro(dwgPath, seleccion)
            }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    /**
     * Any exception while reading gives a null bitmap, and in that case the canvas is not touched
     * and coverage is recalculated with null.
     */
    suspend fun cargarMapaCobertura() {
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            try {
                val reader = DwgReader()
                reader.abrir(dwgPath)
                reader.getResultadoCobertura()?.bitmap
            } catch (e: Exception) {
                null
            }
        }
        if (bitmap != null) {
            activity.binding.planoCanvas.setMapaCoberturaBitmap(bitmap)
            // Contours are loaded only for camera projects that have saved contour JSON.
            if (activity.isCameraProject() && activity.proyecto.contornoSegmentosJson.isNotEmpty()) {
                val json = activity.proyecto.contornoSegmentosJson
                // Malformed JSON leaves the contour list empty
                var segmentos: List<ContornoSegmento> = emptyList()
                if (json.isNotEmpty()) {
                    try {
                        val array = JSONArray(json)
                        // For example, [{"puntos":[0,0,10,5],"color":-1}] yields one segment with
                        // coords 0,0,10,5 and color -1. The list is assigned only after every
                        // element parses, so one bad entry leaves it empty rather than partial.
                        segmentos = (0 until array.length()).map { i ->
                            val segmento = array.getJSONObject(i)
                            val puntos = segmento.getJSONArray("puntos")
                            val coords = FloatArray(puntos.length()) { j -> puntos.getDouble(j).toFloat() }
                            ContornoSegmento(coords, segmento.getInt("color"))
                        }
                    } catch (e: Exception) {
                    }
                }
                // This runs even when parsing failed, and then it passes the empty list.
                activity.binding.planoCanvas.setContornoSegmentos(segmentos)
            }
        } else {
            activity.recalculateCoverage(null)
        }
    }
}

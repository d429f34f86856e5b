/*
 * Suspend extension functions for several screens that move blocking work off the main thread with
 * withContext and then update views when they resume. This work includes wall import, PDF page
 * rendering, PDF flattening, loading a plan as JSON and posting JSON to the server. Because
 * withContext returns to the caller's context, each view update after a switch runs where the
 * function was called, normally the main thread. Most functions catch exceptions and turn them
 * into toasts, notices or a fallback result instead of rethrowing.
 */
package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.ui2.AuthUtils
import app.ui2.PlanoProyecto as ProyectoPlano
import app.ReputacionCache
import app.connection.DwgImportCoroutine
import app.ui2.PdfFlattenJob
import app.ui2.SessionCheckResult as ResultadoCupo
import app.ui2.requestWithResponse as postJson
import app.ui2.Trazo
import com.example.obbevo.Camaras3dActivity
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.PlanoEditorActivity
import com.example.obbevo.ReportFragment
import com.example.obbevo.VisorDiagramasActivity
import editor.ProjectStorage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Reemplaza los muros automáticos del proyecto por los tramos calculados
suspend fun PlanoEditorActivity.updatePlanoWalls(idsMuros: Set<String>, fuente: String) {
        try {
            // The import finishes before anything in the project changes, so a failure here leaves
            // the current trazos untouched. Each result pairs an origin id with a float array, and
            // only the first four values of that array are used.
            val segmentos = withContext(Dispatchers.IO, DwgImportCoroutine(fuente, idsMuros, this, null, 4) as suspend CoroutineScope.() -> List<Pair<String, FloatArray>>)
            // The snapshot is taken before the removal so that it holds the walls as they were
            // before this update.
            pushSnapshot()
            // Every trazo with a non-null origenCapaDwg is dropped, whatever layers are now
            // selected. With an empty idsMuros this step plus an empty result just clears all
            // automatic walls.
            proyecto.trazos.removeAll { it.origenCapaDwg != null }
            segmentos.forEach { seg ->
                val trazos = proyecto.trazos
                // Each new trazo is tagged with the segment's origin id, so the removal above
                // catches it on the next call.
                trazos.add(Trazo(arrayListOf(seg.second[0], seg.second[1], seg.second[2], seg.second[3]), "#78909C", 2f, seg.first))
            }
            // This stores a copy rather than the caller's set.
            proyecto.origenDwgCapasMuro = idsMuros.toMutableSet()
            binding.planoCanvas.setTrazos(proyecto.trazos)
            refreshCanvas()
            markModified()
            // With an empty id set the message reports removal; otherwise it reports the segment
            // count, for example "Muros actualizados (12 tramos)".
            mostrarAviso(if (idsMuros.isEmpty()) "Muros automáticos quitados" else "Muros actualizados (${segmentos.size} tramos)", true)
        } catch (e: Exception) {
            mostrarAviso("No se pudo actualizar los muros: ${e.message}", true)
        }
    }

    // ── Agregar hoja nueva al documento abierto ──
suspend fun VisorDiagramasActivity.addPdfPage(renderer: PdfRenderer, archivo: File) {
        // The overlay is shown before the try block, so the finally block hides it on success and
        // on failure.
        overlayCarga.mostrar("Agregando hoja nueva…")
        try {
            val bmp = withContext(Dispatchers.IO) { BackgroundTaskCoroutine(this@addPdfPage, renderer).invoke(this) as Bitmap }
            withContext(Dispatchers.IO) { saveBitmapToFile(archivo, bmp) }
            // This runs only if both the render and the write succeeded.
            finishPdfLoad(true)
        } catch (e: Exception) {
            Toast.makeText(this, "No se pudo agregar la hoja: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            // The flag is reset on every path, including when an exception is caught.
            loadStarted = false
            overlayCarga.ocultar()
        }
    }

// Exporta las hojas seleccionadas a un PDF temporal y lo comparte
suspend fun VisorDiagramasActivity.sharePdf(origen: File) {
        overlayCarga.mostrar("Preparando para compartir…")
        try {
            // The millisecond timestamp keeps repeated shares from reusing the same cache file
            // name.
            val destino = File(cacheDir, "obbevo_compartir_" + System.currentTimeMillis() + ".pdf")
            // Only layers currently marked visible are passed on as the selection to flatten.
            val seleccion = layers.filter { it.visible }.map { it.id }.toSet()
            withContext(Dispatchers.IO, PdfFlattenJob(origen, destino, this, seleccion, null, 1) as suspend CoroutineScope.() -> Any?)
            sharePdf(destino)
        } catch (e: Exception) {
            Toast.makeText(this, "No se pudo preparar el PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            overlayCarga.ocultar()
        }
    }

suspend fun Camaras3dActivity.showCamaras3d(hint: TextView, planoId: String) {
        val json = withContext(Dispatchers.IO, r_2(this, planoId, null, 5) as suspend CoroutineScope.() -> String?)
        // A null result shows a message in the hint and leaves the hint visible and the page
        // uninitialised.
        if (json == null) {
            hint.text = "No se pudo abrir el plano en 3D."
            return
        }
        hint.visibility = View.GONE
        // quote escapes the JSON as a JavaScript string literal, so the script parses it instead
        // of treating it as code.
        val js = JSONObject.quote(json)
        webView.evaluateJavascript("iniciar(JSON.parse($js))", null)
    }

suspend fun CotizacionFragment.completarConIA(prompt: String, conceptos: ArrayList<Int>) {
        try {
            val (respuesta, proveedor) = consultarIA(prompt)
            Log.d("OBBEVO_IA", "Respuesta cruda de ${proveedor.name}:\n$respuesta")
            // The loader is hidden before any toast; the catch block hides it too, since
            // ocultarCarga is skipped if the call throws.
            ocultarCarga()
            // A "|" in the reply is the only format check. If no concept is filled from a reply
            // that has one, or the reply has none, the fallback values are applied.
            if (respuesta.contains("|")) {
                val completados = aplicarRespuestaIA(conceptos, respuesta, proveedor)
                if (completados == 0) {
                    Toast.makeText(
                        requireContext(),
                        "\u26a0\ufe0f La IA respondi\u00f3 pero no coincidi\u00f3 el formato. Ver Logcat: TECHUB_IA",
                        Toast.LENGTH_LONG
                    ).show()
                    aplicarValoresRespaldo(conceptos)
                    return
                }
                Toast.makeText(requireContext(), "\u2728 $completados concepto(s) completados por IA", Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(
                requireContext(),
                "\u26a0\ufe0f Formato inesperado de IA, usando valores de respaldo",
                Toast.LENGTH_SHORT
            ).show()
            aplicarValoresRespaldo(conceptos)
        } catch (e: Exception) {
            ocultarCarga()
            Log.e(
                "OBBEVO_IA",
                "EXCEPCI\u00d3N al llamar a la IA (Groq y Gemini fallaron): " + e.javaClass.simpleName + " - " + e.message,
                e
            )
            Toast.makeText(requireContext(), "\u274c Error IA: ${e.message}", Toast.LENGTH_LONG).show()
            aplicarValoresRespaldo(conceptos)
        }
    }

/**
 * The result is fixed by the status code. 2xx gives (true, false, ""). 429 gives (false, true,
 * server message or the default). Any other code or any exception gives (false, false ""), so a
 * 503 and a network error look the same. The callback runs exactly once.
 */
suspend fun consultarCupo(tipo: String, id: String, onResultado: (ResultadoCupo) -> Unit) {
        val resultado = try {
            val body = JSONObject().apply {
                put("tipo", tipo)
                put("id", id)
            }
            val (code, respBody) = withContext(Dispatchers.IO) { postJson("/cupo", body) }
            when {
                code in 200..299 -> ResultadoCupo(true, false, "")
                code == 429 -> ResultadoCupo(
                    false,
                    true,
                    AuthUtils.extractServerMessage(respBody, "Llegaste al límite por ahora. Intenta más tarde.")
                )
                else -> ResultadoCupo(false, false, "")
            }
        } catch (e: Exception) {
            ResultadoCupo(false, false, "")
        }
        onResultado(resultado)
    }

suspend fun ReportFragment.reportUser(motivos: ArrayList<String>, comentario: String) {
        val body = JSONObject().apply {
            put("reportedUid", reportedUid)
            put("reasons", JSONArray(motivos))
            put("comments", comentario)
        }

        try {
            val (code, respBody) = withContext(Dispatchers.IO) { postJson("/reportar", body) }
            // If the view is gone by the time the response arrives, the function returns without
            // feedback.
            val binding = this.binding ?: return

            if (code in 200..299) {
                val json = JSONObject(respBody)
                // isNull covers both a missing key and an explicit null, so optInt is read only
                // when a value exists.
                val nuevaRep = if (json.isNull("reputacion")) null else json.optInt("reputacion")
                // The cache is updated only when the server returned a reputation.
                nuevaRep?.let { ReputacionCache.actualizar(reportedUid, null, it, null) }
                Toast.makeText(requireContext(), "Reporte enviado correctamente", Toast.LENGTH_LONG).show()
                findNavController().popBackStack()
            } else {
                // The button is re-enabled only on failure; on success the screen is popped
                // instead.
                binding.btnSubmitReport.isEnabled = true
                val error = AuthUtils.extractServerMessage(
                    respBody,
                    "No se pudo enviar el reporte. Intenta de nuevo."
                )
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // The binding is checked again here because the exception may arrive after the view is
            // destroyed.
            this.binding?.let {
                it.btnSubmitReport.isEnabled = true
                Toast.makeText(requireContext(), "Error al enviar reporte — revisa tu conexión", Toast.LENGTH_SHORT).show()
            }
        }
    }

suspend fun PlanoEditorActivity.openPlanoCamaras(ctx: Context, p: ProyectoPlano) {
        // The save finishes on the save executor before the launch, so the 3D screen opened next
        // finds the stored plan.
        withContext(PlanoEditorActivity.saveExecutor.asCoroutineDispatcher()) { ProjectStorage.save(ctx, p) }
        exportLauncher.launch(Intent(this, Camaras3dActivity::class.java).putExtra("plano_id", proyecto.planoId))
    }

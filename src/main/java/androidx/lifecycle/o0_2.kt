/*
 * Acts as a two-argument suspend function: invoke ignores the scope and starts run with the
 * continuation it is given, and run picks a body by kind. The secondary constructors drop their
 * completion argument and fill any unused input with null. The protected primary constructor lets
 * s0_2 subclass it. Each body casts first, second and third to the types it needs, so callers must
 * pass inputs in that order, and unknown kinds end in IllegalStateException from error.
 */
package androidx.lifecycle

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import app.ui2.PaperBackground
import app.connection.ProjectStore
import app.ui2.AdapterMode
import app.ui2.NetworkJobs
import app.ui2.PingViewModel
import app.ui2.ProyectoViewModel
import app.ui2.ResistorPromptBuilder
import com.example.obbevo.CalcResistenciasActivity
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.LectorPdfListaActivity
import com.example.obbevo.VisorDiagramasActivity
import com.google.ai.client.generativeai.type.content
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine blocks merged into one class (R8), picked by kind: 1 an edit of a ProjectStore, 11 the resistor photo read by
 * the model, 12 the quotation logo from the profile photo's address, 14 a new blank note in the PDF reader, 17 the LAN
 * scan, 19 the blink port, 20 the cable check, 23 the PDF viewer reopening a document the page organizer changed.
 * Each caller passes its inputs, no continuation, then the kind; launch runs the block. s0_2 holds more kinds.
 */
open class o0_2 protected constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?, Continuation<Unit>) -> Any? {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, null, null)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, null)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, third)

    /**
     * The wrapped suspend lambda is called directly with completion. It therefore returns run's
     * result, or COROUTINE_SUSPENDED when the body suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?)(completion)

    /**
     * s0_2 overrides this method without calling it, so these bodies never run on an s0_2, even
     * for the numbers 11, 12 and 14, which name other jobs there.
     */
    protected open suspend fun run(): Any? {
        return when (kind) {
            // second must be a function over MutablePreferences; DataStore's edit applies it as
            // one transaction and returns the resulting Preferences as run's result.
            1 -> @Suppress("UNCHECKED_CAST") ((first as ProjectStore).dataStore as DataStore<Preferences>)
                .edit { (second as (MutablePreferences) -> Any?)(it) }
            11 -> {
                // The photo and its prompt go to the model, whose one line "Banda1|Banda2|Banda3|Banda4"
                // sets the four-band code; no answer, NO_DETECTADO or a colour off the list is told.
                val activity = first as CalcResistenciasActivity
                val respuesta = try {
                    activity.model.generateContent(content { ResistorPromptBuilder(second as Bitmap).invoke(this) }).text
                } catch (e: Exception) {
                    null
                }
                // Only the first line of the trimmed reply counts. It is split on "|" and each
                // piece is trimmed, so a reply "A | B|C|D" followed by more lines gives [A, B, C,
                // D]. A null reply gives an empty list.
                val bandas = respuesta?.trim()?.lines()?.first()?.split("|")?.map { it.trim() }.orEmpty()
                // The size check sits inside the predicate, so any count other than four yields
                // null before indexing. When it is four, band C matches the first entry that
                // begins with "C " rather than one equal to C.
                val multiplicador = activity.multiplierNames.firstOrNull { bandas.size == 4 && it.startsWith(bandas[2] + " ") }
                val tolerancia = activity.toleranceNames.firstOrNull { bandas.size == 4 && it.startsWith(bandas[3] + " ") }
                activity.binding.btnCalcularConFoto.isEnabled = true
                activity.binding.btnCalcularConFoto.text = "Leer con foto"
                // The || order keeps bandas[0] and bandas[1] from being read unless four bands
                // exist, because multiplicador is already null otherwise.
                if (multiplicador == null || tolerancia == null || bandas[0] !in activity.colorNames || bandas[1] !in activity.colorNames) {
                    Toast.makeText(activity, "No se pudieron identificar las bandas. Intenta con una foto más nítida.", Toast.LENGTH_LONG).show()
                } else {
                    // The mode and band-count buttons are clicked before the fields are written,
                    // and previews and value are then recomputed from the new text.
                    activity.binding.btnModoColoresAValor.performClick()
                    activity.binding.btnCuatroBandas.performClick()
                    activity.binding.spinnerBanda1.setText(bandas[0], false)
                    activity.binding.spinnerBanda2.setText(bandas[1], false)
                    activity.binding.spinnerMultiplicador.setText(multiplicador, false)
                    activity.binding.spinnerTolerancia.setText(tolerancia, false)
                    activity.updateColorPreviews()
                    activity.calculateValue()
                }
            }
            12 -> {
                // The profile photo's address is loaded as a software bitmap (the request says so);
                // the quotation's logo takes it, cut round. A failed load leaves the logo as it was.
                val fragment = first as CotizacionFragment
                val request = second as s4.j
                val drawable = i4.a_2.a(request.context).execute(request.request).drawable
                (drawable as? BitmapDrawable)?.let { fragment.logoBitmap = fragment.recortarCirculo(it.bitmap) }
            }
            // r_2's kind-7 body is invoked directly with the IO scope and awaited there.
            // refreshList therefore runs back on the launching dispatcher only after that body
            // finishes.
            14 -> {
                // The note's PDF is written off the main thread (r_2 kind 7), then the list shows it.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO) {
                    (r_2(first, second as PaperBackground, null, 7) as suspend CoroutineScope.() -> Any?)(this)
                }
                (first as LectorPdfListaActivity).refreshList()
            }
            17 -> NetworkJobs.lanScan(first as AdapterMode, second as PingViewModel)
            19 -> NetworkJobs.blinkPort(first as ProyectoViewModel, second as String)
            20 -> NetworkJobs.validateCable(first as ProyectoViewModel)
            23 -> {
                // The page organizer rewrote the document: it is opened again (its page texts read
                // anew), then the pager goes to the page the organizer asked for, if any.
                val visor = first as VisorDiagramasActivity
                // This is cleared outside the try, so the old texts are gone even when reopening
                // fails.
                visor.pageTexts = null
                try {
                    // The same pdfFile is opened again. second is a nullable Int page: null leaves
                    // the pager where openPdf put it, and false skips the smooth scroll.
                    visor.openPdf(visor.pdfFile)
                    (second as Int?)?.let { visor.pageViewPager.setCurrentItem(it, false) }
                } catch (e: Exception) {
                    visor.showError("Error al abrir el PDF: ${e.message}")
                }
            }
            else -> error("o0_2: no coroutine body for kind $kind")
        }
    }
}

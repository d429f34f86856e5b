package app.ui2

import android.widget.Toast
import com.example.obbevo.VisorDiagramasActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Dos operaciones sobre el texto del PDF abierto:
 *
 *  -Buscar `text`: carga el texto por página (una sola vez — queda cacheado
 *  en la Activity para búsquedas siguientes), busca el término sin importar
 *  mayúsculas y abre los resultados, cada uno con su número de página y un
 *  fragmento alrededor de la coincidencia.
 *  -Agregar a una nota: agrega `file` al final de la nota cuya ruta es `text`
 *  y la deja abierta en pantalla. */
class NoteTextTask(val activity: VisorDiagramasActivity, private val text: String, private val file: File, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    constructor(activity: VisorDiagramasActivity, text: String, file: File, continuation: Continuation<*>?, kind: Int) : this(activity, text, file, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? { execute(); return Unit }

    suspend fun execute() {
        // Any value other than 0 appends.
        if (kind == 0) {
            searchText()
        } else {
            addToNote()
        }
    }

    /** Busca `text` como substring, sin importar mayúsculas, en el texto de
     *  cada página. El fragmento toma hasta 40 caracteres a cada lado de la
     *  coincidencia, con los saltos de línea pasados a espacios. */
    suspend fun searchText() {
        val loadingOverlay = activity.overlayCarga
        loadingOverlay.show("Buscando…")
        try {
            // The text is loaded only while pageTexts is null. The `also` stores the freshly
            // loaded list, so later searches reuse it.
            val texts = activity.pageTexts ?: @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, PdfTextLoader(1, activity, file, null) as suspend CoroutineScope.() -> List<String>).also { activity.pageTexts = it }

            val query = text.lowercase()
            val results = ArrayList<Pair<Int, String>>()
            // Only the first match on each page is kept. `i` is the zero-based page index.
            texts.forEachIndexed { i, body ->
                val lower = body.lowercase()
                val idx = lower.indexOf(query)
                if (idx >= 0) {
                    val s = (idx - 40).coerceAtLeast(0)
                    // The end bound adds 40 to the match end and is capped at the text length.
                    // Example: a 5-character term at index 100 gives the range 60 to 145, with a
                    // leading "…".
                    val e = (idx + text.length + 40).coerceAtMost(body.length)
                    val prefix = if (s > 0) "…" else ""
                    val snippet = body.substring(s, e).replace("\n", " ").trim()
                    val suffix = if (e < body.length) "…" else ""
                    results.add(Pair(i, "$prefix$snippet$suffix"))
                }
            }

            if (results.isEmpty()) {
                Toast.makeText(activity, "No se encontró \"$text\"", Toast.LENGTH_SHORT).show()
            } else {
                activity.showSearchResults(text, results)
            }
        } catch (e: OutOfMemoryError) {
            activity.reportOutOfMemory("buscar texto")
        } catch (e: Exception) {
            Toast.makeText(activity, "No se pudo buscar: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            // The overlay is hidden on every path, including failures.
            activity.overlayCarga.hide()
        }
    }

    /** Agrega `file` al final de la nota en la ruta `text` y después abre esa
     *  nota en la Activity. */
    suspend fun addToNote() {
        val loadingOverlay = activity.overlayCarga
        loadingOverlay.show("Agregando a tu nota…")
        try {
            // The Activity switches to the note only after the append returns without throwing.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, androidx.lifecycle.r_2(file, text, null, 11) as suspend CoroutineScope.() -> Any?)
            activity.pdfFile = File(text)
            activity.documentKey = text
            activity.fromNotes = true
            activity.updateAnnotationButtons()
            activity.finishPdfLoad(true)
            Toast.makeText(activity, "Se agregó al final de esa nota", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(activity, "No se pudo agregar: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            activity.overlayCarga.hide()
        }
    }
}

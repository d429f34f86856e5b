package app.ui2

import android.content.Intent
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.widget.ImageView
import android.widget.Toast
import com.example.obbevo.PlanoEditorActivity
import com.example.obbevo.VisorDiagramasActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loading overlay is hidden in finally, so it goes away whether the editor opens, memory runs
 * out or an exception is caught.
 */
internal suspend fun abrirPlano(pageIndex: Int, rect: RectF?, activity: VisorDiagramasActivity, sourceFile: File, nombre: String, tipo: String) {
    activity.overlayCarga.show("Preparando el plano…")
    try {
        val resultado = withContext(Dispatchers.IO) {
            planoWork(pageIndex, rect, activity, sourceFile, nombre, tipo)
        }
        activity.startActivity(Intent(activity, PlanoEditorActivity::class.java).putExtra("plano_id", resultado))
    } catch (e: OutOfMemoryError) {
        Toast.makeText(activity, "El plano es demasiado grande para abrirlo aquí", Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        Toast.makeText(activity, "No se pudo abrir el plano: ${e.message}", Toast.LENGTH_LONG).show()
    } finally {
        activity.overlayCarga.hide()
    }
}

internal suspend fun cargarPalabras(activity: VisorDiagramasActivity, pageIndex: Int, cache: PalabrasCache, renderer: PdfRenderer, sourceFile: File) {
    // Sin el tamaño de la página no se pueden escalar las palabras
    val tamano: Pair<Float, Float> = try {
        withContext(Dispatchers.IO) {
            medirPagina(pageIndex, renderer, activity)
        }
    } catch (e: Exception) {
        // A failed or null measurement returns here, before any extraction, and leaves the cache
        // untouched.
        null
    } ?: return
    var palabras: List<PalabraExtraida> = emptyList()
    try {
        palabras = withContext(Dispatchers.IO) {
            extraerPalabras(pageIndex, activity, sourceFile)
        }
    } catch (e: OutOfMemoryError) {
        VisorDiagramasActivity.avisarFaltaMemoria(activity, "seleccionar texto")
    } catch (e: Exception) {
        // La página queda sin texto seleccionable
    }
    val view: ImageView? = if (pageIndex == activity.viewPager.currentItem) activity.paginaActual() else null
    val anchoImagen = view?.drawable?.intrinsicWidth?.toFloat()
    val altoImagen = view?.drawable?.intrinsicHeight?.toFloat()
    val anchoPagina = tamano.first
    val altoPagina = tamano.second
    // Escala de coordenadas de la página a las de la imagen mostrada; sin imagen todavía, la del
    // ancho con que PdfPaginasAdapter dibuja cada página (2.5 veces la pantalla, hasta 2200 px)
    val escalaRender = minOf((activity.resources.displayMetrics.widthPixels * 2.5f).toInt(), 2200) / anchoPagina
    val escalaX = if (anchoImagen != null && anchoImagen > 0f) anchoImagen / anchoPagina else escalaRender
    val escalaY = if (altoImagen != null && altoImagen > 0f) altoImagen / altoPagina else escalaRender
    val ubicadas = palabras.map { palabra ->
        WordOnPage(
            palabra.texto,
            RectF(
                palabra.x * escalaX,
                palabra.y * escalaY,
                (palabra.x + palabra.ancho) * escalaX,
                (palabra.y + palabra.alto) * escalaY
            )
        )
    }
    cache.porPagina[pageIndex] = ubicadas
    // The current page is checked again because it may have changed while the work was suspended.
    if (pageIndex == activity.viewPager.currentItem) {
        activity.paginaActual()?.setPalabras(ubicadas)
    }
}

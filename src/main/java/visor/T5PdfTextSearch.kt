/*
 * Finds which pages of a PDF contain a term, and shows short tinted snackbars.
 */
package visor

import android.view.View
import app.ui2.ButtonTone
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File

/** Búsqueda de texto en un PDF con pdfbox: las páginas (desde 0) cuyo texto contiene el término, sin importar mayúsculas. */
object T5PdfTextSearch {
    fun buscar(archivo: File, termino: String): List<Int> {
        val buscado = termino.lowercase()
        // use closes the document even on the return from inside the block.
        PDDocument.load(archivo).use { doc ->
            val stripper = PDFTextStripper()
            return (0 until doc.numberOfPages).filter { i ->
                stripper.startPage = i + 1
                stripper.endPage = i + 1
                // Both sides are lowercased, so "Muro" finds "MURO"; an empty term matches every
                // page.
                stripper.getText(doc).lowercase().contains(buscado)
            }
        }
    }
}

/** Aviso corto sobre esta vista, con el tono que indica su tipo. */
fun View.showSnackbar(mensaje: String, tono: ButtonTone) {
    val barra = com.google.android.material.snackbar.Snackbar.make(this, mensaje, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
    barra.view.setBackgroundResource(tono.backgroundRes)
    barra.setTextColor(tono.textColor)
    barra.show()
}

/*
 * Copies the trimmed scope and execution-time text from the sheet's fields into the quote form,
 * then refreshes its summaries.
 */
package ui

import android.widget.EditText
import com.example.obbevo.CotizacionFragment

/**
 * "Guardar" of the quote's scope sheet: the scope and execution time typed in the sheet go to the
 * quote's fields and the summary rows show them.
 */
class AlcanceGuardarAction(
    private val fragment: CotizacionFragment,
    private val alcance: EditText,
    private val tiempoEjecucion: EditText,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // When the fragment's view is gone there is nothing to write into, so the save is dropped
        // silently.
        val binding = fragment.viewBinding ?: return
        binding.etServicioDescripcion.setText(alcance.text.toString().trim())
        binding.etTiempoEjecucion.setText(tiempoEjecucion.text.toString().trim())
        fragment.actualizarResumenes()
    }
}

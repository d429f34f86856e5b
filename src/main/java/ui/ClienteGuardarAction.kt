/*
 * Copies the trimmed client name, address and e-mail from the sheet into the quote form's client
 * fields, then redraws the summaries.
 */
package ui

import android.widget.EditText
import com.example.obbevo.CotizacionFragment

/**
 * "Guardar" of the quote's client sheet: the name, address and e-mail typed in the sheet go to the
 * quote's client fields and the summary rows show them.
 */
class ClienteGuardarAction(
    private val fragment: CotizacionFragment,
    private val nombre: EditText,
    private val direccion: EditText,
    private val correo: EditText,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // With no view binding the target fields do not exist, so nothing is saved and the
        // summaries are not refreshed.
        val binding = fragment.viewBinding ?: return
        binding.etClienteNombre.setText(nombre.text.toString().trim())
        binding.etClienteDireccion.setText(direccion.text.toString().trim())
        binding.etClienteCorreo.setText(correo.text.toString().trim())
        fragment.actualizarResumenes()
    }
}

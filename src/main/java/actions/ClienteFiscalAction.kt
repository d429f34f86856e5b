/*
 * Invoking it with no arguments switches on kind, and any kind other than 17 throws
 * IllegalStateException. Kind 17 inflates the tax-data dialog and copies the fragment's five
 * client fields into its inputs. It then creates the dialog before wiring the save button, so the
 * ClickHandler can receive the fragment, the five inputs bundled in an h1_2, and that dialog. The
 * dialog is shown last, once the listener is in place.
 */
package actions

import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.h1_2
import app.ui2.ClickHandler
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Actions of the quote screen's sheets, picked by kind. 17: "Datos fiscales del cliente" opens the
 * client's tax data dialog, filled with what the quote holds; its "Guardar" (ClickHandler 1) writes
 * the five fields back to the quote.
 */
class ClienteFiscalAction(private val fragment: CotizacionFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> {
                val vista = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_cliente_fiscal, null)
                val rfc = vista.findViewById<TextInputEditText>(R.id.etClienteFiscalRfc)
                val razonSocial = vista.findViewById<TextInputEditText>(R.id.etClienteFiscalRazonSocial)
                val regimen = vista.findViewById<TextInputEditText>(R.id.etClienteFiscalRegimen)
                val codigoPostal = vista.findViewById<TextInputEditText>(R.id.etClienteFiscalCP)
                val usoCfdi = vista.findViewById<TextInputEditText>(R.id.etClienteFiscalUsoCfdi)
                rfc.setText(fragment.clienteRfc)
                razonSocial.setText(fragment.clienteRazonSocial)
                regimen.setText(fragment.clienteRegimen)
                codigoPostal.setText(fragment.clienteCodigoPostal)
                usoCfdi.setText(fragment.clienteUsoCfdi)
                val dialogo = AlertDialog.Builder(fragment.requireContext()).setView(vista).create()
                // The inputs land in h1_2's slots b to f as postal code, business name, regime,
                // RFC and CFDI use, with kind 0. Anything that reads these slots must follow that
                // order.
                val campos = h1_2(codigoPostal, razonSocial, regimen, rfc, usoCfdi, 0)
                vista.findViewById<Button>(R.id.btnGuardarClienteFiscal)
                    .setOnClickListener(ClickHandler(fragment, campos, dialogo, 1))
                dialogo.show()
            }
            else -> throw IllegalStateException("ClienteFiscalAction: unknown kind $kind")
        }
    }
}

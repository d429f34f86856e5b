/*
 * Two-argument callback that shows a green snackbar naming the technician when ok is true, and a
 * red one asking to check the connection when it is false. item must be a BasicProfile in every
 * case, because the cast runs before ok is checked.
 */
package app.ui2

import android.view.View

/**
 * Reports whether a request was written, with its new key on success. Kind 2 is the work request
 * sent to a technician ([item] is the technician's BasicProfile): a snackbar on [view] says so.
 */
class ProjectCreatedCallback(private val kind: Int, private val view: View, private val item: Any?) : (Boolean, String?) -> Unit {
    override fun invoke(ok: Boolean, key: String?) {
        val nombre = (item as BasicProfile).nombre
        ObbevoHelpers.showSnackbar(
            view,
            if (ok) "Solicitud enviada a $nombre." else "No se pudo guardar. Revisa tu internet e intenta de nuevo.",
            if (ok) ButtonTone.VERDE else ButtonTone.ROJO
        )
    }
}

/*
 * Works the same way as o0_2, with up to four inputs and only two kinds. Kind 0 has its own
 * constructor: it geocodes the location, then switches to Dispatchers.Main to choose the state in
 * the publish form's spinner. Kind 7 imports a picked DWG file through ActivityUtils and refreshes
 * the list. invoke ignores the scope and starts run with the given continuation, and other kinds
 * throw IllegalStateException.
 */
package androidx.lifecycle

import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.widget.Spinner
import app.ui2.ActivityUtils
import com.example.obbevo.PublicarProyectoActivity
import com.example.obbevo.VisorPlanosDwgListaActivity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine blocks merged into one class (R8), picked by kind: 0 the publish form's state from the
 * device location, 7 a picked DWG imported into the plans list.
 * Each caller passes its inputs, no continuation, then the kind; launch runs the block.
 */
class p0_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?, Continuation<Unit>) -> Any? {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, null, null)

    /** Kind 0: the state of the publish form from where the device is. */
    constructor(activity: PublicarProyectoActivity, location: Location, spinner: Spinner, estados: Array<String>, completion: Continuation<*>?) :
        this(0, activity, location, spinner, estados)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?)(completion)

    private suspend fun run(): Any? {
        return when (kind) {
            0 -> estadoDesdeUbicacion(first as PublicarProyectoActivity, second as Location, third as Spinner, fourth as Array<String>)
            7 -> {
                val activity = first as VisorPlanosDwgListaActivity
                // refreshList runs only after importarPlanoDwg has returned, on the dispatcher the
                // block was launched on.
                ActivityUtils.importarPlanoDwg(activity, second as Uri)
                activity.refreshList()
            }
            else -> error("p0_2: no coroutine body for kind $kind")
        }
    }

    /**
     * The address of the location (its state, else its town) picks the state in the spinner; when
     * none is found the state comes from the user's profile.
     */
    private suspend fun estadoDesdeUbicacion(activity: PublicarProyectoActivity, location: Location, spinner: Spinner, estados: Array<String>) {
        // At most one address is requested, with a Spanish, Mexico locale. adminArea wins, and
        // locality is used only when adminArea is null. An exception, an empty list or a null list
        // all give null.
        val lugar = try {
            @Suppress("DEPRECATION")
            Geocoder(activity, Locale("es", "MX")).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.let { it.adminArea ?: it.locality }
        } catch (e: Exception) {
            null
        }
        // Whatever dispatcher ran the lookup, the spinner is only touched on the main thread.
        withContext(Dispatchers.Main) {
            val estado = lugar?.let { PublicarProyectoActivity.findEstado(activity, it) }
            if (estado != null) {
                PublicarProyectoActivity.selectSpinnerOption(activity, spinner, estados, estado)
            } else {
                PublicarProyectoActivity.loadCiudadUsuario(activity, spinner, estados)
            }
        }
    }
}

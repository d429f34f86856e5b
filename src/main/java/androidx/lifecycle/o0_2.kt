package androidx.lifecycle

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.ui2.PaperBackground
import app.connection.ProjectStore
import app.ui2.AdapterMode
import app.ui2.NetworkJobs
import app.ui2.PingViewModel
import app.ui2.ProyectoViewModel
import com.example.obbevo.LectorPdfListaActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine blocks merged into one class (R8), picked by kind: 1 an edit of a ProjectStore, 14 a new blank note in the PDF
 * reader, 17 the LAN scan, 19 the blink port, 20 the cable check.
 * Each caller passes its inputs, no continuation, then the kind; launch runs the block.
 */
class o0_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Continuation<Unit>) -> Any? {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, null, null)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, null)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?)(completion)

    private suspend fun run(): Any? {
        return when (kind) {
            1 -> @Suppress("UNCHECKED_CAST") ((first as ProjectStore).dataStore as DataStore<Preferences>)
                .edit { (second as (MutablePreferences) -> Any?)(it) }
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
            else -> error("o0_2: no coroutine body for kind $kind")
        }
    }
}

/*
 * Subclass of o0_2 whose run replaces the parent's entirely, so only the kinds listed here work on
 * an s0_2. Each branch casts first, second and third to the parameter types of its target method
 * and returns that suspend call's result. The extra four-argument constructor fixes kind 10 and
 * puts the listener in first, tipo in second and id in third. Any other kind throws
 * IllegalStateException.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.widget.TextView
import app.ui2.NetworkJobs
import app.ui2.PingViewModel
import app.ui2.PlanoProyecto
import app.ui2.ProyectoViewModel
import app.ui2.SessionCheckResult
import com.example.obbevo.Camaras3dActivity
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.PlanoEditorActivity
import com.example.obbevo.ReportFragment
import com.example.obbevo.VisorDiagramasActivity
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Coroutine blocks merged into one class (R8), picked by kind: 8 the 3D cameras view, 9 the quote's
 * AI completion, 10 the quota check before publishing, 11 the console ping, 12 the plan's 3D cameras, 13 the automatic walls, 14 the user
 * report, 15 the beep trace's link watch, 16 a new page in the diagram viewer (the suspend bodies
 * in SuspendTasks.kt and NetworkJobs).
 * Each caller passes its inputs, no continuation, then the kind; launch runs the block.
 */
class s0_2 private constructor(kind: Int, first: Any?, second: Any?, third: Any?) : o0_2(kind, first, second, third) {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, null, null)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, null)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, third)

    /** The quota check before publishing (kind 10): the result listener, the action and its id. */
    constructor(listener: Function1<*, *>?, tipo: String?, id: String?, completion: Continuation<*>?) : this(10, listener, tipo, id)

    override suspend fun run(): Any? {
        return when (kind) {
            // Kind 8 reads the activity from second and the TextView from first, unlike the other
            // kinds, which keep their receiver in first.
            8 -> (second as Camaras3dActivity).showCamaras3d(first as TextView, third as String)
            9 -> @Suppress("UNCHECKED_CAST") (first as CotizacionFragment).completarConIA(second as String, third as ArrayList<Int>)
            // The kind-10 constructor stored listener, tipo and id as first, second and third.
            // consultarCupo takes them in the order tipo, id, listener.
            10 -> @Suppress("UNCHECKED_CAST") consultarCupo(second as String, third as String, first as (SessionCheckResult) -> Unit)
            11 -> NetworkJobs.consolePing(first as PingViewModel, second as String)
            12 -> (first as PlanoEditorActivity).openPlanoCamaras(second as Context, third as PlanoProyecto)
            13 -> @Suppress("UNCHECKED_CAST") (first as PlanoEditorActivity).updatePlanoWalls(second as Set<String>, third as String)
            14 -> @Suppress("UNCHECKED_CAST") (first as ReportFragment).reportUser(second as ArrayList<String>, third as String)
            15 -> NetworkJobs.beepLoop(first as ProyectoViewModel, second as String)
            // second is the PdfRenderer and third the File handed to addPdfPage.
            16 -> (first as VisorDiagramasActivity).addPdfPage(second as PdfRenderer, third as File)
            else -> error("s0_2: no coroutine body for kind $kind")
        }
    }
}

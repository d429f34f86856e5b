/*
 * Packs several unrelated background jobs into one suspend function object, and the integer kind
 * fixed by the chosen constructor picks the branch that invoke runs. Each constructor stores its
 * arguments in the same five slots but in a different order, and invoke casts them back per
 * branch, so what a slot holds depends only on the kind. Kinds 0 to 2 handle locking and
 * byte-channel writing, and kind 3 runs a timed network scan. Kinds 5 and 6 do geocoding and
 * bitmap sizing, while kind 4 and the fallback copy a picked file into cache, import it and open
 * it behind an overlay.
 */
package androidx.lifecycle

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.net.wifi.WifiManager
import android.widget.Spinner
import android.widget.Toast
import com.example.obbevo.LectorPdfListaActivity
import com.example.obbevo.PublicarProyectoActivity
import com.example.obbevo.VisorDiagramasActivity
import com.example.obbevo.VisorPlanosDwgListaActivity
import app.connection.DwgImportCoroutine
import app.ui2.DwgDocument
import app.ui2.NetworkScanCoroutine
import app.ui2.PdfDocument2
import app.ui2.RedInfo
import discovery.DiscoveryListener
import io.ktor.utils.io.pool.ObjectPool
import io.ktor.utils.io.ByteChannel as r_2
import io.ktor.utils.io.WriterScope as z
import java.io.File
import java.io.InputStream
import java.net.NetworkInterface
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies for several background tasks; [taskKind] selects which one runs.
 */
class BackgroundTaskCoroutine private constructor(
    private val taskKind: Int,
    private val firstRef: Any?,
    private val secondRef: Any?,
    private val primaryArg: Any?,
    private val secondaryArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Kind 3 puts the application in firstRef for the multicast lock, the network info in
     * primaryArg and the listener in secondaryArg.
     */
    constructor(application: Application, redInfo: RedInfo, listener: DiscoveryListener) :
        this(3, application, null, redInfo, listener)

    /**
     * Kind 5 stores the slots in a different order from the parameters: the location goes in
     * firstRef and the activity in secondRef, which branch 5 relies on.
     */
    constructor(
        activity: PublicarProyectoActivity,
        location: Location,
        spinner: Spinner,
        estados: Array<String>
    ) : this(5, location, activity, spinner, estados)

    /**
     * Kind 6 keeps the activity in firstRef for its render mutex and the renderer in primaryArg.
     */
    constructor(activity: VisorDiagramasActivity, renderer: PdfRenderer) :
        this(6, activity, null, renderer, null)

    /**
     * Kind 1 puts the block in firstRef, the channel in primaryArg and the dispatcher, which may
     * be null, in secondaryArg.
     */
    constructor(channel: r_2, block: suspend z.() -> Unit, dispatcher: CoroutineDispatcher?) :
        this(1, block, null, channel, dispatcher)

    /**
     * This constructor leaves both reference slots null, so it only fits branches that read
     * nothing but primaryArg and secondaryArg: 0, 2, 4 and the fallback. Any kind outside 0 to 6
     * lands in the fallback branch.
     */
    constructor(primaryArg: Any?, secondaryArg: Any?, taskKind: Int) :
        this(taskKind, null, null, primaryArg, secondaryArg)

    /**
     * Kind 0 puts the block in primaryArg and the mutex in secondaryArg.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) :
        this(0, null, null, block, mutex)

    /**
     * Only kinds 1 and 2 read the receiver, casting it to a coroutine scope and a writer scope;
     * the other kinds ignore it. Kind 6 returns the bitmap built under the lock.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (taskKind) {
        // Runs the block in its own scope while holding the mutex.
        0 -> (secondaryArg as Mutex).withLock {
            // coroutineScope makes the locked section wait for every child the block launches, so
            // the mutex is not released while that work is still running.
            coroutineScope { (primaryArg as suspend CoroutineScope.() -> Unit).invoke(this) }
        }
        // Runs the channel block with the channel tied to this job; a failure only reaches
        // the channel when there is no dispatcher or it is the unconfined one.
        1 -> {
            val channel = primaryArg as r_2
            val dispatcher = secondaryArg as CoroutineDispatcher?
            val scope = receiver as CoroutineScope
            // The non-null assertion requires the receiver scope to carry a Job; without one this
            // throws before the block runs.
            channel.attachJob(scope.coroutineContext[Job]!!)
            // The anonymous scope takes its coroutine context from the receiver and exposes the
            // channel as the write side the block uses.
            val channelScope = object : z, CoroutineScope by scope { override val channel: io.ktor.utils.io.ByteWriteChannel = channel }
            try {
                (firstRef as suspend z.() -> Unit).invoke(channelScope)
            } catch (cause: Throwable) {
                // With a real dispatcher, such as Dispatchers.IO, the failure is rethrown to the
                // caller. With null or Unconfined, the channel is closed with the cause and the
                // branch returns normally.
                if (dispatcher != Dispatchers.Unconfined && dispatcher != null) throw cause
                channel.close(cause)
            }
            Unit
        }
        // Copies the input stream into the scope's channel, one pooled buffer at a time.
        2 -> {
            val pool = primaryArg as ObjectPool<ByteArray>
            val input = secondaryArg as InputStream
            val channelScope = receiver as z
            // One buffer is borrowed for the whole copy and returned in finally, so the pool gets
            // it back on success and on failure.
            val buf = pool.borrow()
            try {
                var n = input.read(buf, 0, buf.size)
                // read returns -1 at end of stream, which ends the loop. A zero-byte read writes
                // nothing and the loop reads again.
                while (n >= 0) {
                    if (n != 0) channelScope.channel.writeFully(buf, 0, n)
                    n = input.read(buf, 0, buf.size)
                }
            } catch (cause: Throwable) {
                // A read or write failure is not rethrown. Instead it closes the channel with the
                // cause so the reading side sees it.
                channelScope.channel.close(cause)
            } finally {
                pool.recycle(buf)
                // The input stream is closed here on every path, so callers cannot reuse it
                // afterwards.
                input.close()
            }
            Unit
        }
        // Scans the local network for five seconds while holding a multicast lock.
        3 -> {
            val redInfo = primaryArg as RedInfo
            val job = coroutineContext[Job]
            // When the context has no Job, the scan counts as active and runs until its deadline.
            val stillActive = { job?.isActive != false }
            val lock = acquireMulticastLock(firstRef as Application)
            try {
                val networkInterface = redInfo.interfaceName?.let {
                    // An unknown interface name, or one whose lookup throws, yields null instead
                    // of aborting the scan.
                    try { NetworkInterface.getByName(it) } catch (_: Exception) { null }
                }
                val listener = secondaryArg as DiscoveryListener
                val onFound = { device: Any? -> listener.onDeviceFound(redInfo, device) }
                // The deadline is computed once, 5000 ms after this point: starting at t=1000
                // gives t=6000. coroutineScope waits for the scan to finish before finally
                // releases the lock.
                coroutineScope(
                    NetworkScanCoroutine(networkInterface, redInfo,
                        System.currentTimeMillis() + 5000L, stillActive, onFound)
                )
            } finally {
                // Release errors are swallowed so they cannot replace the scan's own result or
                // exception.
                lock?.let { try { it.release() } catch (_: Exception) { } }
            }
        }
        // Kind 4 resolves a display name on IO, falling back to a fixed default when it is null.
        // It copies the picked PDF to a timestamped cache file, imports that copy as a document,
        // deletes it, refreshes the list and opens the result.
        4 -> {
            val activity = primaryArg as LectorPdfListaActivity
            val uri = secondaryArg as Uri
            val overlay = activity.overlay
            overlay.show("Agregando PDF…")
            try {
                val name = withContext(Dispatchers.IO, androidx.lifecycle.r_2(activity, uri, null, 6) as suspend CoroutineScope.() -> String?) ?: "PDF"
                val temp = File(activity.cacheDir, "temp_agregar_${System.currentTimeMillis()}.pdf")
                withContext(Dispatchers.IO, DwgImportCoroutine(activity, uri, temp, null, 2) as suspend CoroutineScope.() -> Any?)
                val doc = withContext(Dispatchers.IO, DwgImportCoroutine(activity, temp, name, null, 3) as suspend CoroutineScope.() -> PdfDocument2)
                // The copy is deleted only after the import, because the import reads from it.
                temp.delete()
                activity.refreshList()
                LectorPdfListaActivity.openDocument(activity, doc)
            } catch (e: Exception) {
                Toast.makeText(activity, "No se pudo agregar el PDF: ${e.message}",
                    Toast.LENGTH_SHORT).show()
            } finally {
                activity.overlay.hide()
            }
        }
        // Preselects the state of the given location in the spinner.
        5 -> {
            val location = firstRef as Location
            val activity = secondRef as PublicarProyectoActivity
            // A geocoder exception, an empty result or a missing admin area all leave estado null,
            // so no state is matched.
            val estado = try {
                @Suppress("DEPRECATION")
                val lista = Geocoder(activity, Locale("es", "MX"))
                    .getFromLocation(location.latitude, location.longitude, 1)
                lista?.firstOrNull()?.adminArea
            } catch (_: Exception) { null }
            // The geocoding and matching run in the calling context; only the spinner update
            // switches to the main thread.
            val match = if (estado != null) PublicarProyectoActivity.findEstado(activity, estado) else null
            val spinner = primaryArg as Spinner
            val estados = secondaryArg as Array<String>
            withContext(Dispatchers.Main) {
                // With no match, indexOf returns -1 and the spinner keeps its current selection.
                val index = estados.indexOf(match)
                if (index >= 0) spinner.setSelection(index)
            }
        }
        // Creates a white bitmap sized like the last page, at most 2000 px wide.
        6 -> {
            val pdfRenderer = primaryArg as PdfRenderer
            val activity = firstRef as VisorDiagramasActivity
            // The activity's render mutex serializes this with other renders, since a PdfRenderer
            // allows only one open page at a time.
            activity.renderMutex.withLock {
                val page = pdfRenderer.openPage(pdfRenderer.pageCount - 1)
                val nativeWidth = page.width
                val nativeHeight = page.height
                val targetWidth = minOf(2000, nativeWidth).coerceAtLeast(1)
                // Height keeps the page's aspect ratio. A 3000 by 1500 page gives width 2000 and
                // height 2000*1500/3000 = 1000, while an 800 by 600 page stays 800 by 600.
                val targetHeight = (targetWidth.toFloat() * nativeHeight / nativeWidth).toInt().coerceAtLeast(1)
                // The page is closed before the bitmap is allocated, so the renderer is free once
                // the lock is released.
                page.close()
                val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                // Only a blank white canvas is returned; nothing from the page is drawn into it
                // here.
                bitmap.eraseColor(Color.WHITE)
                bitmap
            }
        }
        else -> {
            // The fallback mirrors kind 4 for plans but keeps the file type. A name ending in
            // .dxf, in any letter case, gives a .dxf temp file; any other name, including the
            // default, gives .dwg.
            val activity = primaryArg as VisorPlanosDwgListaActivity
            val uri = secondaryArg as Uri
            val overlay = activity.overlayCarga
            overlay.show("Leyendo plano…")
            try {
                val name = withContext(Dispatchers.IO, androidx.lifecycle.r_2(activity, uri, null, 13) as suspend CoroutineScope.() -> String?) ?: "Plano"
                val esDxf = name.lowercase(Locale.ROOT).endsWith(".dxf")
                val temp = File(activity.cacheDir,
                    "temp_agregar_${System.currentTimeMillis()}${if (esDxf) ".dxf" else ".dwg"}")
                withContext(Dispatchers.IO, DwgImportCoroutine(activity, uri, temp, null, 5) as suspend CoroutineScope.() -> Any?)
                val doc = withContext(Dispatchers.IO, DwgImportCoroutine(activity, temp, name, null, 6) as suspend CoroutineScope.() -> DwgDocument)
                temp.delete()
                activity.refreshList()
                VisorPlanosDwgListaActivity.openPlano(activity, doc)
            } catch (e: Exception) {
                Toast.makeText(activity, "No se pudo agregar el plano: ${e.message}",
                    Toast.LENGTH_SHORT).show()
            } finally {
                activity.overlayCarga.hide()
            }
        }
    }

    /**
     * Returns null when the Wi-Fi service is missing or when creating or acquiring the lock
     * throws, so the scan then runs without a lock.
     */
    private fun acquireMulticastLock(application: Application): WifiManager.MulticastLock? {
        val manager = application.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return try {
            manager?.createMulticastLock("obbevo-descubrir")?.apply {
                // Without reference counting, the single release in branch 3 fully frees the lock.
                setReferenceCounted(false)
                acquire()
            }
        } catch (_: Exception) { null }
    }
}

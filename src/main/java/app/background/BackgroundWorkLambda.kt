/*
 * Runs one of several background jobs picked by the kind code, with arg cast to the type that job
 * needs and the job's result returned as Any?. Kind 0 maintains a DiskLruCache, 1 detaches a
 * request from its lifecycle, 2 renders PDF thumbnails, 3 generates automatic plan points, 4 and 5
 * open a file descriptor and a PDF renderer, and 6 saves annotations. Any other kind posts JSON to
 * a relay and returns the response text.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.requests.AlineacionTexto
import okio.blackholeSink
import okio.buffer
import app.ui2.ActivityUtils
import app.ui2.DetectorSpacing
import com.example.obbevo.OrganizadorPaginasActivity
import com.example.obbevo.PlanoEditorActivity
import com.example.obbevo.VisorDiagramasActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class BackgroundWorkLambda(val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val cache = arg as DiskLruCache
                // Locking the cache keeps this maintenance from overlapping other code
                // synchronized on it, and an uninitialized or closed cache is skipped.
                synchronized(cache) {
                    if (cache.initialized && !cache.closed) {
                        // Trim to size, then rewrite the journal once enough operations have piled up
                        try {
                            cache.trimToSize()
                        } catch (e: IOException) {
                            // A trim failure is only recorded in a flag, so the journal rebuild
                            // still runs.
                            cache.mostRecentTrimFailed = true
                        }
                        try {
                            // With 1999 operations since the last rewrite the journal is left
                            // alone, while 2000 triggers writeJournal.
                            if (cache.operationsSinceRewrite >= 2000) {
                                cache.writeJournal()
                            }
                        } catch (e: IOException) {
                            cache.mostRecentRebuildFailed = true
                            // After a failed rebuild, journal writes go to an Okio blackhole sink
                            // that discards them instead of failing.
                            cache.journalWriter = blackholeSink().buffer()
                        }
                    }
                }
                Unit
            }
            1 -> {
                val r = arg as AlineacionTexto
                val node = r.currentRequest
                if (node != null) {
                    val q = node.lifecycle
                    // The job is cancelled first, then the target observer is removed if present,
                    // then the node itself.
                    node.job.cancel(null)
                    val p = node.target
                    if (p != null) {
                        q.removeObserver(p)
                    }
                    q.removeObserver(node)
                }
                r.currentRequest = null
            }
            2 -> {
                val activity = arg as OrganizadorPaginasActivity
                val pfd = ParcelFileDescriptor.open(java.io.File(activity.rutaArchivo), ParcelFileDescriptor.MODE_READ_ONLY)
                val renderer = PdfRenderer(pfd)
                val lista = ArrayList<Bitmap>()
                for (i in 0 until renderer.pageCount) {
                    val page = renderer.openPage(i)
                    val anchoMiniatura = 260
                    // For a 595 by 842 page this gives 260 * 842 / 595 = 367 pixels;
                    // coerceAtLeast(1) stops very wide pages from giving a zero height, which
                    // createBitmap rejects.
                    val altoMiniatura = (anchoMiniatura.toFloat() * page.height / page.width).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(anchoMiniatura, altoMiniatura, Bitmap.Config.ARGB_8888)
                    // The page is drawn over whatever the bitmap holds, so it is filled white
                    // first to keep transparent areas from staying transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // PdfRenderer allows one open page at a time, so each page is closed before
                    // the next is opened.
                    page.close()
                    lista.add(bitmap)
                }
                renderer.close()
                pfd.close()
                lista
            }
            3 -> {
                val context = arg as PlanoEditorActivity
                // No points are generated, and null is returned, when generation is blocked,
                // points already exist, there are no strokes or the scale is not positive.
                if (context.isGenerationBlocked() || context.proyecto.puntosAp.isNotEmpty() || context.proyecto.trazos.isEmpty() || context.proyecto.escalaPxPorCm <= 0.0) {
                    null
                } else {
                    val puntosAp = context.generateAutoPoints(context.proyecto.frecuenciaAp, context.proyecto.radioCoberturaM)
                    if (puntosAp.isEmpty()) null
                    else {
                        if (context.isDetectorProject()) {
                            // On detector projects every point gets the example model for the
                            // "calor_fijo" key when the frequency is "Calor", or for
                            // "humo_generico" otherwise.
                            val nodoPorDefecto = if (context.proyecto.frecuenciaAp == "Calor") "calor_fijo" else "humo_generico"
                            val marcaDt = DetectorSpacing.findByKey(nodoPorDefecto).exampleBrandModel
                            puntosAp.forEach { it.category = "detector"; it.brandModel = marcaDt }
                        }
                        puntosAp
                    }
                }
            }
            4 -> ParcelFileDescriptor.open(arg as File, ParcelFileDescriptor.MODE_READ_ONLY)
            5 -> PdfRenderer(arg as ParcelFileDescriptor)
            6 -> {
                val activity = arg as VisorDiagramasActivity
                activity.saveAnnotations()
                Unit
            }
            else -> {
                val wrapper = arg as JSONObject
                val firebaseUser = FirebaseAuth.getInstance().currentUser!!
                // The cached ID token is awaited on this thread; a null token becomes an
                // IOException.
                val token = Tasks.await(firebaseUser.getIdToken(false)).token ?: throw IOException("No se pudo obtener el token de sesión")

                // The URL comes from a Remote Config string, with a fixed fallback when that
                // string is empty.
                val conn = URL(FirebaseRemoteConfig.getInstance().getString("groq_relay_url").ifEmpty { "https://api-worker.example/cotizar-groq" }).openConnection() as HttpURLConnection

                try {
                    conn.apply {
                        requestMethod = "POST"
                        doOutput = true
                        connectTimeout = 12000
                        readTimeout = 25000
                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("Authorization", "Bearer $token")
                        outputStream.use { out -> out.write(wrapper.toString().toByteArray(Charsets.UTF_8)) }
                    }
                    val code = conn.responseCode
                    // A non-2xx reply is read from errorStream, which may be null and then gives
                    // empty text, so a 404 with body "x" throws "El Worker respondió 404: x".
                    val stream = if (code in 200..299) conn.inputStream else conn.errorStream
                    val text = stream?.bufferedReader()?.use { rd -> rd.readText() }.orEmpty()
                    if (code !in 200..299) throw IOException("El Worker respondió $code: $text")
                    text
                } finally {
                    // Disconnecting in finally releases the connection whether text is returned or
                    // an exception is thrown.
                    conn.disconnect()
                }
            }
        }
    }
}

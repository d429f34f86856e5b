/*
 * Runs ping bursts against a host and, separately, reads a PDF page's size under the activity's
 * annotation lock. blink makes five rounds, each a five-packet ping at 0.2 s intervals followed by
 * a one-second pause.
 */
package app.ui2

import android.graphics.pdf.PdfRenderer
import android.util.Log
import com.example.obbevo.VisorDiagramasActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/** Pings [subject] in five bursts, one second apart. */
class PingBlinkTask(
    private val helpers: ObbevoHelpers,
    private val subject: String,
) {
    suspend fun blink() {
        repeat(5) {
            try {
                ProcessBuilder("/system/bin/ping", "-c", "5", "-i", "0.2", subject)
                    .redirectErrorStream(true)
                    .start()
                    .waitFor()
            } catch (e: Exception) {
                // A failed burst is only logged, and the loop still goes on to the next round.
                Log.w("OBBEVO_TESTER", "Ráfaga de blink falló hacia $subject", e)
            }
            delay(1000)
        }
    }

    /** Load a PDF page's width/height while holding the activity's mutex. */
    suspend fun renderPageSize(
        index: Int,
        renderer: PdfRenderer,
        activity: VisorDiagramasActivity,
    ): Pair<Float, Float> = activity.annotationCache.withLock {
            // PdfRenderer allows one open page at a time, so the page is closed before the lock is
            // released.
            val page = renderer.openPage(index)
            val bundle = Pair(page.width.toFloat(), page.height.toFloat())
            page.close()
            bundle
        }
}

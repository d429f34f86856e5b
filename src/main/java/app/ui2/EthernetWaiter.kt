package app.ui2

import android.app.Application
import android.util.Log
import kotlinx.coroutines.delay

/** Tries up to [maxAttempts] times to detect an Ethernet network, waiting 500 ms between attempts; returns null if none is found. */
class EthernetWaiter(
    private val maxAttempts: Int,
    private val application: Application,
    private val checker: ObbevoHelpers,
) {
    suspend fun waitForEthernet(): RedInfo? {
        repeat(maxAttempts) { attempt ->
            try {
                val r = checker.resolveNetworkInfo(application, 3, NetworkType.ETHERNET)
                if (r != null) return r
            } catch (e: Exception) {
                Log.e("OBBEVO_TESTER", "Error detectando red Ethernet (intento ${attempt + 1})", e)
            }
            // There is no pause after the last attempt, so a failed search returns null without an
            // extra 500 ms wait.
            if (attempt < maxAttempts - 1) delay(500)
        }
        return null
    }
}

/*
 * Finds a usable network through a CoverageSource. The constructor mode picks either an
 * ethernet-then-Wi-Fi search or a Wi-Fi-only search, and run dispatches to it. Each search polls
 * source.detectNetwork up to four times and returns the first non-null result, or null if none
 * comes back.
 */
package app.ui2

import android.app.Application
import android.content.Context
import android.util.Log
import app.ui2.NetworkType as ConnectionType
import app.ui2.RedInfo as DetectedNetwork
import kotlinx.coroutines.delay

internal class NetworkProbe(private val mode: Int, private val application: Application, private val source: CoverageSource) {

    suspend fun run(): DetectedNetwork? {
        val application = this.application
        // Mode 0 selects the ethernet-first search, and every other value, negatives included,
        // falls to the Wi-Fi-only search.
        return when (mode) {
            0 -> detectActiveNetwork(application)
            else -> detectWifiNetwork(application)
        }
    }

    // Tries ethernet first, then Wi-Fi, pausing briefly between failed attempts.
    suspend fun detectActiveNetwork(application: Application): DetectedNetwork? {
        val context: Context = application
        val maxAttempts = 4
        // Because repeat is inline, the return inside let exits detectActiveNetwork itself, so the
        // first hit ends all attempts. Null from both calls, or a logged exception, moves on to
        // the next attempt.
        repeat(maxAttempts) { attempt ->
            try {
                source.detectNetwork(context, 3, ConnectionType.ETHERNET)?.let { return it }
                source.detectNetwork(context, 1, ConnectionType.WIFI)?.let { return it }
            } catch (e: Exception) {
                Log.e("OBBEVO_TESTER", "Error detectando red activa (intento " + (attempt + 1) + ")", e)
            }
            // No pause follows the last attempt, so a complete failure waits three times 500 ms,
            // about 1.5 s plus call time.
            if (attempt < maxAttempts - 1) {
                delay(500L)
            }
        }
        return null
    }

    // Looks for a Wi-Fi network only, with the same retry pattern.
    suspend fun detectWifiNetwork(application: Application): DetectedNetwork? {
        val context: Context = application
        val maxAttempts = 4
        repeat(maxAttempts) { attempt ->
            try {
                source.detectNetwork(context, 1, ConnectionType.WIFI)?.let { return it }
            } catch (e: Exception) {
                Log.e("OBBEVO_TESTER", "Error detectando red WiFi (intento " + (attempt + 1) + ")", e)
            }
            if (attempt < maxAttempts - 1) {
                delay(500L)
            }
        }
        return null
    }
}

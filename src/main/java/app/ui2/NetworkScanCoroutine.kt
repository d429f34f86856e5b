package app.ui2

import app.databinding.DwgCalibrationBinding
import app.ui.ScanListener
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class NetworkScanCoroutine(
    private val networkInterface: NetworkInterface,
    private val source: RedInfo,
    private val interval: Long,
    private val listener: ScanListener?,
    private val callback: DwgCalibrationBinding,
) {

    // Runs the three scans in parallel and waits for all of them
    suspend fun CoroutineScope.run(): List<String?> {
        // Results keep this order (range 0, interface, range 1), not the order the scans finish
        // in.
        val deferreds = listOf<Deferred<String?>>(
            async {
                scanRange(
                    networkInterface,
                    source,
                    interval,
                    listener,
                    callback,
                    0,
                )
            },
            async {
                scanInterface(
                    networkInterface,
                    interval,
                    listener,
                    callback,
                )
            },
            async {
                scanRange(
                    networkInterface,
                    source,
                    interval,
                    listener,
                    callback,
                    1,
                )
            },
        )
        // If any scan fails, awaitAll throws that exception instead of returning partial results.
        return deferreds.awaitAll()
    }
}

package app.ui2

import app.scan.DeviceCollector
import java.net.InetAddress
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class NetworkScanCoroutine(
    private val networkInterface: NetworkInterface?,
    private val source: RedInfo,
    private val interval: Long,
    private val listener: () -> Boolean,
    private val callback: (Any?) -> Unit,
) : suspend (CoroutineScope) -> List<String?> {

    override suspend fun invoke(scope: CoroutineScope) = scope.run()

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

    // The camera discovery probe on the interface; each device that answers goes to callback.
    private suspend fun scanInterface(iface: NetworkInterface?, deadline: Long, active: () -> Boolean, found: (Any?) -> Unit): String? {
        @Suppress("UNCHECKED_CAST")
        (DeviceDiscovery(iface, deadline, active, DeviceCollector { found(it) }, null) as suspend CoroutineScope.() -> Any?)(CoroutineScope(kotlin.coroutines.coroutineContext))
        return null
    }

    // Half [part] of the network's hosts (at most a /24), each checked for reachability until the
    // deadline; the address of each host that answers goes to callback.
    private fun scanRange(iface: NetworkInterface?, red: RedInfo, deadline: Long, active: () -> Boolean, found: (Any?) -> Unit, part: Int): String? {
        val hosts = NetworkJobs.subnetHosts(red.ipLocal, red.prefijoRed)
        val half = (hosts.size + 1) / 2
        for (ip in if (part == 0) hosts.take(half) else hosts.drop(half)) {
            if (System.currentTimeMillis() >= deadline || !active()) break
            if (ip != red.ipLocal && InetAddress.getByName(ip).isReachable(iface, 0, 200)) found(ip)
        }
        return null
    }
}

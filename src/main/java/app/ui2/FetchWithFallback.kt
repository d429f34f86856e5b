/*
 * Looks up one network host while holding a semaphore permit. The key is validated first, and only
 * an allowed key gathers a MAC, a display name and a device type, plus a name from two pooled
 * resolver tasks. The result is then reported as a NetworkHost to lifecycle. Every invocation that
 * completes increments the shared counter and reports it against total.
 */
package app.ui2

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class FetchWithFallback(
    private val gate: Semaphore,
    private val repository: ArpLookup,
    private val requestKey: String,
    private val lifecycle: suspend (NetworkHost) -> Unit,
    private val progressSink: suspend (Int, Int) -> Unit,
    private val counter: AtomicInteger,
    private val total: Int
) {
    suspend operator fun invoke() {
        // The permit caps concurrent lookups and stays held during the blocking future waits
        // below.
        gate.withPermit {
            val auth = repository.authValidator.validate(requestKey)
            if (auth.allowed) {
                val endpoint = repository.findMacAddress(requestKey)
                val ip = endpoint.mac
                val label = repository.displayNameProvider.displayName(ip)
                val neighborNames = repository.classifier.resolveNames(requestKey)
                val deviceType = repository.classifier.classify(label, neighborNames)

                val pingFuture = ArpLookup.EXECUTOR.submit(HostNameResolver(repository, requestKey, 0))
                val vendorFuture = ArpLookup.EXECUTOR.submit(HostNameResolver(repository, requestKey, 1))

                // The second lookup is only used when the first yields nothing in time.
                val ping = try {
                    // Each wait is capped at 1500 ms; a timeout or failure cancels that task and
                    // yields null, so one lookup can block about 3 s.
                    pingFuture.get(1500, TimeUnit.MILLISECONDS) as String?
                } catch (e: Exception) {
                    pingFuture.cancel(true)
                    null
                }
                // vendorFuture was submitted regardless, but it is neither awaited nor cancelled
                // when ping is non-null.
                val vendor = ping ?: try {
                    vendorFuture.get(1500, TimeUnit.MILLISECONDS) as String?
                } catch (e: Exception) {
                    vendorFuture.cancel(true)
                    null
                }

                lifecycle(
                    NetworkHost(requestKey, ip, auth.detail, label, deviceType, vendor, endpoint.tableEmpty)
                )
            }
            // Also reached for denied keys, so progress counts processed keys rather than reported
            // hosts.
            val current = counter.incrementAndGet()
            progressSink(current, total)
        }
    }
}

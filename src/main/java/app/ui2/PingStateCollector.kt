/*
 * Connects PingActivity's view model flows to the screen. The mode picks one flow to collect into
 * a PingUiUpdater, or for modes 4 and 10 and any value outside 0 to 13 it passes a PingCoroutine
 * to a1_2.h.
 */
package app.ui2

import androidx.lifecycle.a1_2
import com.example.obbevo.PingActivity
import kotlinx.coroutines.CoroutineScope

internal class PingStateCollector(private val activity: PingActivity, private val mode: Int) {

    // Each mode either feeds one view model flow to the UI or starts a lifecycle-bound block.
    suspend fun run() {
        val pingActivity = this.activity
        when (mode) {
            // Each collect suspends run until its flow finishes or the calling coroutine is
            // cancelled.
            0 -> pingActivity.viewModel.networkType.collect(PingUiUpdater(pingActivity, 0))
            1 -> pingActivity.viewModel.ipAddress.collect(PingUiUpdater(pingActivity, 1))
            2 -> pingActivity.viewModel.dnsServers.collect(PingUiUpdater(pingActivity, 2))
            3 -> pingActivity.viewModel.gateway.collect(PingUiUpdater(pingActivity, 3))
            4 -> a1_2.h(pingActivity, PingCoroutine(pingActivity, null, 0) as suspend CoroutineScope.() -> Unit)
            // Updater indices lag the mode because modes 4 and 10 collect nothing. Mode 5 passes 4
            // for latency, and from mode 11 on the gap is two, so mode 13 passes 11 for isPinging.
            5 -> pingActivity.viewModel.latency.collect(PingUiUpdater(pingActivity, 4))
            6 -> pingActivity.viewModel.jitter.collect(PingUiUpdater(pingActivity, 5))
            7 -> pingActivity.viewModel.packetLoss.collect(PingUiUpdater(pingActivity, 6))
            8 -> pingActivity.viewModel.minLatency.collect(PingUiUpdater(pingActivity, 7))
            9 -> pingActivity.viewModel.maxLatency.collect(PingUiUpdater(pingActivity, 8))
            10 -> a1_2.h(pingActivity, PingCoroutine(pingActivity, null, 1) as suspend CoroutineScope.() -> Unit)
            11 -> pingActivity.viewModel.pingResults.collect(PingUiUpdater(pingActivity, 9))
            12 -> pingActivity.viewModel.pingLog.collect(PingUiUpdater(pingActivity, 10))
            13 -> pingActivity.viewModel.isPinging.collect(PingUiUpdater(pingActivity, 11))
            else -> a1_2.h(pingActivity, PingCoroutine(pingActivity, null, 2) as suspend CoroutineScope.() -> Unit)
        }
    }
}

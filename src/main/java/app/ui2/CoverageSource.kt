/*
 * Wraps the blocking network work: calls that can block run on Dispatchers.IO and are delegated to
 * EthernetWaiter, ProbeTask and SwitchPortLookup. One ObbevoHelpers instance serves detection, the
 * adapter wait and the port lookup.
 */
package app.ui2

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The network tester's link to the LAN: finds the active network of a transport (3 Ethernet,
 * 1 WiFi) with its IP, mask, gateway and MAC, makes the switch see the adapter's MAC, and asks
 * the switch over SNMP on which port it learned that MAC.
 */
class CoverageSource {
    /**
     * Created once per source, so every call on this instance shares the same helpers object.
     */
    private val helpers = ObbevoHelpers()

    fun detectNetwork(context: Context, transport: Int, type: NetworkType): RedInfo? =
        helpers.resolveNetworkInfo(context, transport, type)

    /** The USB-C Ethernet adapter's network, waiting up to about two seconds for it to come up. */
    suspend fun detectarAdaptador(application: Application): RedInfo? =
        withContext(Dispatchers.IO) { EthernetWaiter(4, application, helpers).waitForEthernet() }

    /** The CAM sweep (ProbeTask 0): a datagram to each address of ip's /24 so the switch learns the adapter's MAC. */
    @Suppress("UNCHECKED_CAST")
    suspend fun aprenderMac(ip: String) {
        // The task is cast to a suspend block and run on IO; its result is thrown away, so the
        // caller only learns that the sweep finished.
        withContext(Dispatchers.IO, ProbeTask(0, ip, null) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * The switch can report a port only for a MAC it has already learned, which is why
     * aprenderMac's sweep has to run before this lookup.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun consultarPuerto(switchIp: String, community: String, mac: String, vendor: SwitchVendor): PortResult =
        withContext(Dispatchers.IO, SwitchPortLookup(mac, helpers, switchIp, community, vendor, null) as suspend CoroutineScope.() -> PortResult)
}

package app.ui2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The network tester's link to the LAN: finds the active network of a transport (3 Ethernet,
 * 1 WiFi) with its IP, mask, gateway and MAC, makes the switch see the adapter's MAC, and asks
 * the switch over SNMP on which port it learned that MAC.
 */
class CoverageSource {
    private val helpers = ObbevoHelpers()

    fun detectNetwork(context: Context, transport: Int, type: NetworkType): RedInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (network in manager.allNetworks) {
            val caps = manager.getNetworkCapabilities(network) ?: continue
            if (!caps.hasTransport(transport)) continue
            val link = manager.getLinkProperties(network) ?: continue
            val address = link.linkAddresses.firstOrNull { it.address is Inet4Address } ?: continue
            val prefix = address.prefixLength
            val maskBits = if (prefix == 0) 0L else (0xFFFFFFFFL shl (32 - prefix)) and 0xFFFFFFFFL
            val mask = (0..3).joinToString(".") { ((maskBits shr (24 - 8 * it)) and 0xFF).toString() }
            val gateway = link.routes.firstOrNull { it.isDefaultRoute && it.gateway is Inet4Address }?.gateway?.hostAddress
            val iface = link.interfaceName ?: ""
            val mac = runCatching { NetworkInterface.getByName(iface)?.hardwareAddress }.getOrNull()
                ?.joinToString(":") { "%02X".format(it) }
            return RedInfo(address.address.hostAddress ?: "", mask, gateway, mac, iface, prefix, type)
        }
        return null
    }

    suspend fun detectarAdaptador(application: Application): RedInfo? =
        NetworkCapabilities.TRANSPORT_ETHERNET.let { withContext(Dispatchers.IO) { detectNetwork(application, it, NetworkType.ETHERNET) } }

    /** A few reachability probes to the switch's address so that it learns the adapter's MAC. */
    suspend fun aprenderMac(ip: String) = withContext(Dispatchers.IO) {
        repeat(3) { runCatching { InetAddress.getByName(ip).isReachable(300) } }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun consultarPuerto(switchIp: String, community: String, mac: String, vendor: SwitchVendor): PortResult =
        withContext(Dispatchers.IO, SwitchPortLookup(mac, helpers, switchIp, community, vendor, null) as suspend CoroutineScope.() -> PortResult)
}

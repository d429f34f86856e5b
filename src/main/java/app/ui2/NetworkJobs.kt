/*
 * A stateless object of suspend functions, each driving one screen job from start to end. They
 * pick a network, run the blocking work on Dispatchers.IO through task objects, and report
 * progress and results by assigning the view model's state fields. Most wrap their body in
 * try/finally, so the busy, scanning or active flag is cleared even when the coroutine is
 * cancelled or a step throws. subnetHosts is the one plain function; lanScan uses it to list the
 * addresses to probe.
 */
package app.ui2

import android.app.Application
import android.net.NetworkCapabilities
import java.io.File
import java.net.NetworkInterface
import java.util.concurrent.atomic.AtomicInteger
import app.scan.DeviceCollector
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * The bodies of the network screens' background jobs. The coroutine hubs start them with the
 * kinds the screens pass: the console ping (s0_2 11), the beep trace's link watch (s0_2 15), the
 * LAN scan (o0_2 17), the blink port (o0_2 19), the cable check (o0_2 20), the beep trace
 * (MultiStepCoroutine 5) and the camera search (PingViewModelTask 4).
 */
object NetworkJobs {

    /** Four echo requests to host, one a second, each line added to the console as it returns. */
    suspend fun consolePing(viewModel: PingViewModel, host: String) {
        try {
            // The attempts are numbered 0 to 3.
            repeat(4) { attempt ->
                @Suppress("UNCHECKED_CAST")
                val result = withContext(Dispatchers.IO, ProbeTask(1, host, null) as suspend CoroutineScope.() -> Any?) as PingResult
                PingViewModel.appendResponse(viewModel, host, result)
                // There is no pause after the last attempt, so four pings take about three seconds
                // plus their reply times.
                if (attempt < 3) delay(1000L)
            }
        } finally {
            // The busy flag is cleared on every exit, including cancellation.
            viewModel.busyState.value = false
        }
    }

    /**
     * Five seconds of camera and recorder discovery on the active network; the list refreshes as
     * each one answers, and the search reports done at the end.
     */
    suspend fun discoverCameras(viewModel: PingViewModel) {
        try {
            // This is the same probe kind lanScan uses in AUTOMATICO mode.
            val network = NetworkProbe(0, viewModel.getApplication(), CoverageSource()).run()
            if (network == null) {
                // Returning here still runs the finally, so pingRunningState is cleared.
                viewModel.bestState.value = "No se detectó una red activa. Conecta el adaptador Ethernet o el WiFi y vuelve a intentar."
                return
            }
            // If the lookup throws, the result is null and discovery still runs, with a null
            // interface.
            val iface = runCatching { NetworkInterface.getByName(network.nombreInterfaz) }.getOrNull()
            // The map is keyed by IP, so a device that answers twice replaces its earlier entry;
            // it is concurrent because the collector can be called from discovery threads.
            val found = ConcurrentHashMap<String, DiscoveredDevice>()
            val collector = DeviceCollector { device ->
                found[device.ip] = device
                viewModel.camsState.value = found.values.sortedBy { ObbevoHelpers.ipToLong(it.ip) }
            }
            // The coroutine's Job is captured so the blocking discovery can poll for cancellation;
            // with no Job, stillActive always returns true.
            val job = coroutineContext[Job]
            val stillActive: () -> Boolean = { job?.isActive != false }
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, DeviceDiscovery(iface, System.currentTimeMillis() + 5000L, stillActive, collector, null) as suspend CoroutineScope.() -> Any?)
            // This is reached only when discovery returns normally; a cancellation or exception
            // skips it.
            viewModel.wifiScanningState.value = true
        } finally {
            viewModel.pingRunningState.value = false
        }
    }

    /**
     * Scans the network picked by mode (Ethernet first in AUTOMATICO): each address of its subnet
     * (at most a /24) goes through FetchWithFallback; each host that answers is listed with its MAC,
     * maker, name and kind.
     */
    suspend fun lanScan(mode: AdapterMode, viewModel: PingViewModel) {
        try {
            val application = viewModel.getApplication<Application>()
            val source = CoverageSource()
            val network = when (mode) {
                AdapterMode.SOLO_ETHERNET -> source.detectarAdaptador(application)
                AdapterMode.SOLO_WIFI -> NetworkProbe(1, application, source).run()
                AdapterMode.AUTOMATICO -> NetworkProbe(0, application, source).run()
            }
            // Returning here still runs the finally, so scanningState is cleared.
            if (network == null) {
                viewModel.errorState.value = "No se detectó una red activa. Conecta el adaptador Ethernet o el WiFi y vuelve a intentar."
                return
            }
            viewModel.selectedState.value = network
            // The list is capped at a /24, so a /16 network scans only the 254 addresses of ip's
            // own /24.
            val addresses = subnetHosts(network.ipLocal, network.prefijoRed)
            val found = ArrayList<NetworkHost>()
            // Progress starts at zero out of the total address count, before any probe runs.
            viewModel.progressState.value = Pair(0, addresses.size)
            // Each address through FetchWithFallback, at most 32 at a time; each host that answers is
            // listed as it comes.
            val gate = Semaphore(32)
            // One counter is shared by every task and passed along with the total, so each task
            // can report how many addresses are done overall.
            val counter = AtomicInteger()
            // coroutineScope returns only after every launched probe finishes; a failing child
            // cancels its siblings and rethrows before the finally runs.
            coroutineScope {
                for (ip in addresses) {
                    // One coroutine is launched per address, up to 254; the semaphore inside
                    // FetchWithFallback bounds how many probe at once.
                    launch(Dispatchers.IO) {
                        FetchWithFallback(gate, viewModel.repository, ip, { host ->
                            synchronized(found) {
                                found.add(host)
                                viewModel.devicesState.value = found.sortedBy { ObbevoHelpers.ipToLong(it.ip) }
                            }
                        }, { done, total -> viewModel.progressState.value = Pair(done, total) }, counter, addresses.size)()
                    }
                }
            }
        } finally {
            viewModel.scanningState.value = false
        }
    }

    /** The host addresses of ip's subnet, narrowed to its /24 at most; ip itself for a /31 or /32. */
    fun subnetHosts(ip: String, prefix: Int): List<String> {
        val address = ObbevoHelpers.ipToLong(ip)
        // Wider networks are narrowed to /24: a /16 is treated as /24.
        val bits = maxOf(prefix, 24)
        // With one or no host bits left there is no host range, so only ip itself is returned.
        if (bits >= 31) return listOf(ip)
        // The shift runs in Long and the and drops bits above 32; for /24 the mask is 0xFFFFFF00.
        val mask = (0xFFFFFFFFL shl (32 - bits)) and 0xFFFFFFFFL
        val network = address and mask
        val broadcast = network or (mask.inv() and 0xFFFFFFFFL)
        return (network + 1 until broadcast).map { n -> (0..3).joinToString(".") { ((n shr (24 - 8 * it)) and 0xFF).toString() } }
    }

    /**
     * Makes the port's activity LED blink for about ten seconds (PingBlinkTask: five bursts of
     * pings to the switch, a second apart), so the installer can spot the port in the rack.
     */
    suspend fun blinkPort(viewModel: ProyectoViewModel, switchIp: String) {
        // The flag is set before try, and the finally clears it however the blink ends.
        viewModel.activoEstado.value = true
        try {
            // A new helpers instance is made for each call.
            withContext(Dispatchers.IO) { PingBlinkTask(ObbevoHelpers(), switchIp).blink() }
        } finally {
            viewModel.activoEstado.value = false
        }
    }

    /** Checks the Ethernet adapter, its link and speed, and whether the switch gave it an address. */
    suspend fun validateCable(viewModel: ProyectoViewModel) {
        // The loading state is shown before the IO work starts.
        viewModel.alertaEstado.value = LoadingState("Validando cableado...")
        val application = viewModel.getApplication<Application>()
        val result: ConnectionStatus = withContext(Dispatchers.IO) {
            // The first interface whose name starts with eth or usb is used; if the system returns
            // no interface list, the adapter is null.
            val adapter = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.startsWith("eth") || it.name.startsWith("usb") }
            // A carrier file reading "1" means link; if the file cannot be read, the interface's
            // isUp state is used instead.
            val carrier = adapter?.let { runCatching { File("/sys/class/net/${it.name}/carrier").readText().trim() == "1" }.getOrDefault(it.isUp) }
            when {
                adapter == null -> NoAdapter.INSTANCE
                carrier != true -> NoLink.INSTANCE
                else -> {
                    // Speed is read from sysfs; an unreadable or non-numeric file, or a value of 0
                    // or less, gives null.
                    val speed = runCatching { File("/sys/class/net/${adapter.name}/speed").readText().trim().toInt() }.getOrNull()?.takeIf { it > 0 }
                    // If the link is up but no Ethernet network is found, the result is
                    // NoSignalConnection with the adapter name and speed.
                    val network = viewModel.eventos.detectNetwork(application, NetworkCapabilities.TRANSPORT_ETHERNET, NetworkType.ETHERNET)
                    if (network != null) SignalSpeedInfo(network, speed) else NoSignalConnection(adapter.name, speed)
                }
            }
        }
        // Only a full success stores the network on the view model.
        if (result is SignalSpeedInfo) {
            viewModel.proyecto = result.network
            viewModel.mensajeEstado.value = result.network
        }
        // The result is always published, failures included, replacing the loading state.
        viewModel.alertaEstado.value = ResultadoCableado(result)
    }

    /**
     * While the beep alert is on, pings the gateway every second and sets the beeper's state:
     * link up while it answers, the alarm once it stops (the cable was unplugged in the rack).
     */
    suspend fun beepLoop(viewModel: ProyectoViewModel, gateway: String) {
        val beeper = viewModel.tonoGenerador
        // The condition is checked again before each ping, so the loop ends within about one ping
        // and one second after it turns false.
        while (beeper.a) {
            @Suppress("UNCHECKED_CAST")
            val answered = withContext(Dispatchers.IO, ProbeTask(2, gateway, null) as suspend CoroutineScope.() -> Any?) == true
            beeper.e = if (answered) ConnectionState.CON_LINK else ConnectionState.SIN_LINK
            delay(1000L)
        }
    }

    /** Finds the adapter's network and starts the beep alert that sounds when its link drops. */
    suspend fun beepTrace(viewModel: ProyectoViewModel) {
        viewModel.alertaEstado.value = LoadingState("Detectando adaptador de red...")
        val network = viewModel.eventos.detectarAdaptador(viewModel.getApplication())
        // A network with no gateway is refused too, because the gateway is what beepLoop pings.
        if (network == null || network.ipGateway == null) {
            viewModel.alertaEstado.value = ErrorMessage("No se detectó el adaptador USB-C a Ethernet. Conéctalo, verifica que el cable de red tenga link (luz encendida) y vuelve a intentar.")
            return
        }
        // The network is stored and published before the alert starts.
        viewModel.proyecto = network
        viewModel.mensajeEstado.value = network
        ProyectoViewModel.iniciarAlerta(viewModel, "Rastreo por pitido activo: desconecta los cables del rack uno por uno; la alarma suena cuando desconectas el de este puerto.")
    }
}

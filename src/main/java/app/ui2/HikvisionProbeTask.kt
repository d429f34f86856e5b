/*
 * The work is one blocking HTTP GET with 1.5 s connect and read timeouts, so run belongs on a
 * worker thread. The XML reply is read with one regex per tag, and at most one DiscoveredDevice
 * goes to the collector per run.
 */
package app.ui2

import app.scan.DeviceCollector
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks a camera that ONVIF named as Hikvision for its ISAPI device info (model, serial, firmware,
 * MAC) and reports it with the ISAPI protocol. A camera that wants a login (401) is reported with
 * what ONVIF gave; no answer reports nothing.
 */
class HikvisionProbeTask(
    private val ip: String,
    private val port: Int,
    private val collector: DeviceCollector,
    private val mac: String?,
    private val model: String?,
) : Runnable {
    override fun run() {
        try {
            val connection = URL("http://$ip:$port/ISAPI/System/deviceInfo").openConnection() as HttpURLConnection
            connection.connectTimeout = 1500
            connection.readTimeout = 1500
            try {
                val code = connection.responseCode
                // Any status other than 200 or 401 ends the probe without reporting a device.
                if (code != 200 && code != 401) return
                // On 401 the body is left empty, so every tag lookup returns null and the caller's
                // MAC and model are used.
                val xml = if (code == 200) connection.inputStream.bufferedReader().use { it.readText() } else ""
                // The regex takes the first flat <name>…</name> with no nested tags and trims it,
                // treating blank as null, so "<model> X </model>" gives "X".
                fun tag(name: String) = Regex("<$name>([^<]*)</$name>").find(xml)?.groupValues?.get(1)?.trim()?.ifEmpty { null }
                collector.add(
                    DiscoveredDevice(ip, ObbevoHelpers.normalizeMacAddress(tag("macAddress")) ?: mac, "Hikvision",
                        tag("model") ?: model, tag("serialNumber"), tag("firmwareVersion"), null, port, null, null, setOf("ISAPI"), null)
                )
            } finally {
                // Runs on every exit from the inner block, including the early return for other
                // status codes.
                connection.disconnect()
            }
        } catch (_: Exception) {
            // the camera did not answer in time
        }
    }
}

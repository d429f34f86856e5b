package app.ui2

import android.media.MediaPlayer
import android.widget.TextView
import android.widget.Toast
import com.example.obbevo.PublicarProyectoActivity
import com.example.obbevo.R
import com.example.obbevo.ObbevoJob
import app.scan.DeviceCollector as DwgCalibrationBinding
import java.net.InetAddress
import java.net.URI
import java.net.URLDecoder
import org.json.JSONObject

/**
 * Extrae el valor que sigue a `onvif://www.onvif.org/<segment>/` en los scopes ONVIF.
 */
fun extractOnvifValue(src: String, segment: String): String? {
    // The segment is inserted into the pattern unescaped, so it is read as regex. The capture
    // stops at the first whitespace, giving one scope value.
    val re = Regex("""onvif://www\.onvif\.org/$segment/(\S+)""", RegexOption.IGNORE_CASE)
    val raw = re.find(src)?.groupValues?.get(1) ?: return null
    return try {
        // Malformed percent escapes fall back to the raw text.
        URLDecoder.decode(raw, "UTF-8")
    } catch (_: Exception) {
        raw
    }
}

/**
 * Modo 0: procesa las respuestas ONVIF de descubrimiento.
 * Otro modo: resultado de publicar un proyecto.
 */
class DiscoveryPublishCallback(
    private val inetAddr: Any,
    private val hostThread: Any,
    private val sendTimeout: Any,
    private val arity: Int,
) : (Any?, Any?) -> Any {

    /**
     * The constructor values are cast per mode. Mode 0 expects a HashSet<String>, an
     * ArrayList<Thread> and a DwgCalibrationBinding. The other mode expects a ObbevoJob, a
     * PublicarProyectoActivity and a TextView. A mismatch throws ClassCastException.
     */
    override fun invoke(a: Any?, b: Any?): Any {
        return if (arity == 0) {
            val raw = a as ByteArray
            val senderIp = b as InetAddress
            @Suppress("UNCHECKED_CAST")
            val xmlSeenAddrs = inetAddr as HashSet<String>
            @Suppress("UNCHECKED_CAST")
            val xmlSeenOnvifAddrs = hostThread as ArrayList<Thread>
            val dg = sendTimeout as DwgCalibrationBinding
            val xml = String(raw, Charsets.UTF_8)
            if (xml.contains("ProbeMatch")) {
                val xAddrs = Regex("""<[\w:]*XAddrs[^>]*>([^<]+)</[\w:]*XAddrs>""")
                    .find(xml)?.groupValues?.get(1)?.trim() ?: ""
                val scopes = Regex("""<[\w:]*Scopes[^>]*>([^<]+)</[\w:]*Scopes>""")
                    .find(xml)?.groupValues?.get(1)?.trim() ?: ""
                var httpIp: String? = null
                var httpPort: Int? = null
                // The first XAddr with a dotted IPv4 host wins. Hostnames and unparseable entries
                // are skipped. Port -1 (none given) becomes 80.
                for (xaddr in xAddrs.split(Regex("""\s+"""))) {
                    try {
                        val uri = URI(xaddr)
                        val host = uri.host ?: continue
                        if (host.matches(Regex("""\d{1,3}(\.\d{1,3}){3}"""))) {
                            httpIp = host
                            httpPort = if (uri.port > 0) uri.port else 80
                            break
                        }
                    } catch (_: Exception) {}
                }
                // Uses the packet's sender when no XAddr qualifies; if that is also null, nothing
                // is reported.
                val deviceIp = httpIp ?: senderIp.hostAddress ?: return Unit
                val scopeModel = extractOnvifValue(scopes, "hardware")
                val scopeName = extractOnvifValue(scopes, "name")
                val modelName = scopeModel ?: scopeName

                val mac = ObbevoHelpers.normalizeMacAddress(extractOnvifValue(scopes, "MAC"))
                val scopeBrand = if (scopeName?.contains("hikvision", ignoreCase = true) == true) "Hikvision"
                    else if (scopeName?.contains("dahua", ignoreCase = true) == true) "Dahua" else null
                val brand = scopeBrand ?: ObbevoHelpers.detectCameraBrand(modelName)

                // The seen set limits each IP to one Hikvision probe thread across repeated
                // matches. The thread is a daemon, and it is kept in the list.
                if (brand == "Hikvision" && deviceIp !in xmlSeenAddrs) {
                    xmlSeenAddrs.add(deviceIp)
                    val port = httpPort ?: 80
                    val hikDg = HikvisionProbeTask(deviceIp, port, dg, mac, modelName)
                    Thread(hikDg).apply { isDaemon = true; start() }.also { xmlSeenOnvifAddrs.add(it) }
                }

                // Reported on every ProbeMatch, including repeats from the same device.
                dg.add(
                    DiscoveredDevice(
                        deviceIp,
                        mac,
                        brand ?: ObbevoHelpers.detectCameraBrand(modelName),
                        modelName,
                        null,
                        null,
                        null,
                        httpPort,
                        null,
                        null,
                        setOf("ONVIF"),
                        null
                    )
                )
            }
            Unit
        } else {
            val ok = a as Boolean
            val pubId = b as String?
            val activity = hostThread as PublicarProyectoActivity
            if (ok) {
                val publishedJob = (inetAddr as ObbevoJob).copy(id = pubId)
                FirebaseRepo.currentJob = publishedJob
                ErrorReporter.logAsync("", JSONObject().apply { put("jobId", publishedJob.id ?: "") })
                try {
                    val mp = MediaPlayer.create(activity, R.raw.sonido_publicacion_exitosa)
                    // MediaPlayer.create may return null, hence the safe calls; the listener runs
                    // once playback completes.
                    mp?.setOnCompletionListener(MediaReleaseListener())
                    mp?.start()
                } catch (_: Exception) {}
                Toast.makeText(activity, "Publicado correctamente", Toast.LENGTH_LONG).show()
                activity.finish()
            } else {
                (sendTimeout as TextView).isEnabled = true
                Toast.makeText(activity, "No se pudo publicar — revisa tu conexión e intenta de nuevo", Toast.LENGTH_LONG).show()
            }
            Unit
        }
    }
}

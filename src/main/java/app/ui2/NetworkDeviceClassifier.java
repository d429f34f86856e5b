package app.ui2;

import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

/** Classifies a device discovered on the network by its vendor and the set of its open common ports. */
public final class NetworkDeviceClassifier {

    /** Common ports looked at when classifying a device. */
    public static final List<Integer> PUERTOS_COMUNES = qb.i.l0(new Integer[]{554, 80, 443, 8080, 22, 445, 139});

    /** Which of the common ports answer at ip (a 200 ms connect each): the set a host is classified by. */
    public final Set<Integer> resolveNames(String ip) {
        Set<Integer> open = new java.util.LinkedHashSet<>();
        for (Integer port : PUERTOS_COMUNES) {
            try (java.net.Socket socket = new java.net.Socket()) {
                socket.connect(new java.net.InetSocketAddress(ip, port), 200);
                open.add(port);
            } catch (java.io.IOException closed) {
                // closed or filtered: not counted
            }
        }
        return open;
    }

    public final app.ui2.CoverageResult2 classify(String vendor, Set puertosAbiertos) {
        return clasificarDispositivo(vendor, puertosAbiertos);
    }

    /**
     * Checks run in a fixed order and the first match wins, so reordering them changes results.
     * For example, ports {22, 80, 445} give PC_WINDOWS, not EQUIPO_RED.
     */
    public static app.ui2.CoverageResult2 clasificarDispositivo(String vendor, Set puertosAbiertos) {
        if (puertosAbiertos.contains(554)) return app.ui2.CoverageResult2.CAMARA;             // RTSP = camera, vendor regardless
        // A null vendor skips every vendor list, so only the ports decide.
        if (vendor != null) {
            for (String camVendor : (Iterable<String>) qb.i.l0(new String[]{"Hikvision", "Dahua", "Axis Communications"})) {
                if (StringsKt.contains(vendor, camVendor, true)) return app.ui2.CoverageResult2.CAMARA;
            }
        }
        if (puertosAbiertos.contains(445) || puertosAbiertos.contains(139)) return app.ui2.CoverageResult2.PC_WINDOWS;  // SMB = PC
        if (puertosAbiertos.contains(22) && (puertosAbiertos.contains(80) || puertosAbiertos.contains(443))) return app.ui2.CoverageResult2.EQUIPO_RED; // SSH + web admin = network equipment
        if (vendor != null) {
            for (String netVendor : (Iterable<String>) qb.i.l0(new String[]{"Ubiquiti", "Cisco", "TP-Link", "MikroTik", "D-Link", "Netgear"})) {
                if (StringsKt.contains(vendor, netVendor, true)) return app.ui2.CoverageResult2.EQUIPO_RED;
            }
        }
        // This is reached only when the SMB and SSH+web rules did not match, so a lone web port
        // lands here.
        if (puertosAbiertos.contains(80) || puertosAbiertos.contains(443) || puertosAbiertos.contains(8080)) return app.ui2.CoverageResult2.SERVIDOR_WEB;
        // A phone vendor counts only when no common port is open. An Apple device with port 80
        // open is SERVIDOR_WEB.
        if (puertosAbiertos.isEmpty() && vendor != null) {
            for (String mobileVendor : (Iterable<String>) qb.i.l0(new String[]{"Apple", "Samsung", "Xiaomi", "Huawei"})) {
                if (StringsKt.contains(vendor, mobileVendor, true)) return app.ui2.CoverageResult2.MOVIL; // nothing open + vendor = phone
            }
        }
        return app.ui2.CoverageResult2.DESCONOCIDO;
    }
}

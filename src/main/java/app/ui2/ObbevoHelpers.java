/*
 * Gathers static helpers for the app's screens: showing stored pictures and PDF pages, parsing
 * saved guide categories, snackbars, writing and interpreting projects in progress, and reaching
 * the LAN. The project helpers build on each other: canReportAbandono takes its state from
 * computeProjectState and its rating window from getRelevantTimestamp, and all three measure
 * windows with SIETE_DIAS. Switch queries need a CommunityTarget from buildTarget, after which
 * snmpGet and findPortByMac send one-binding requests through request, which turns every failure
 * into null. Camera discovery calls createMulticastSocket, then joinMulticastGroup, then
 * receiveUntil. Only resolveNetworkInfo needs an instance, and cacheStore is the one shared
 * mutable field.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Helpers shared by the app's screens. These are the network ones: the active network of a
 * transport, SNMP get and table walk against a switch, the camera discovery socket, and IP / MAC
 * text forms.
 */
public final class ObbevoHelpers {

    /**
     * The photo picker of the screen that shows projects in progress (MisProyectosFragment sets
     * it while its view exists): called with a photo limit and the callback for the picked photos.
     */
    public static kotlin.jvm.functions.Function2 cacheStore;

    /** The app's Remote Config defaults (minimum and latest version, update url). */
    public static java.util.Map<String, Object> remoteConfigDefaults() {
        return common.RemoteConfigDefaults.create();
    }

    /**
     * Shows a stored picture: the first of the two sources that holds something, either Base64
     * (as the app saves photos, with or without a "data:" prefix) or a local file/content uri.
     * Remote addresses are not fetched; with nothing to show the placeholder stays. circle crops
     * it round, as profile pictures are drawn.
     */
    public static void loadImage(ImageView view, String source, String otherSource, int placeholder, boolean circle) {
        Bitmap bitmap = null;
        // Tries source, then otherSource; once one yields a bitmap the loop skips the rest, so the
        // first readable source wins. A null or blank source, an http address, or a value that
        // fails to decode leaves bitmap null and the next one is tried.
        for (String s : new String[] {source, otherSource}) {
            if (bitmap != null || s == null || s.trim().isEmpty()) continue;
            String value = s.trim();
            try {
                // file: and content: values are opened through the ContentResolver, and the stream
                // is closed before the bitmap is used.
                if (value.startsWith("file:") || value.startsWith("content:")) {
                    try (java.io.InputStream in = view.getContext().getContentResolver().openInputStream(android.net.Uri.parse(value))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else if (!value.startsWith("http")) {
                    // Everything up to the first comma is dropped, so "data:image/png;base64,ABCD"
                    // decodes from "ABCD". Plain Base64 has no comma, so indexOf gives -1 and
                    // decoding starts at 0.
                    byte[] bytes = Base64.decode(value.substring(value.indexOf(',') + 1), Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (IOException | IllegalArgumentException | SecurityException e) {
                // Unreadable uris, bad Base64 and denied access all count as no picture rather
                // than failing the screen, so the other source or the placeholder is shown.
                bitmap = null;
            }
        }
        if (bitmap == null) {
            view.setImageResource(placeholder);
        } else if (circle) {
            // Rounding is applied to a drawable wrapping the bitmap, so the bitmap itself stays
            // square.
            RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            round.setCircular(true);
            view.setImageDrawable(round);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    /** A user's round profile picture (Base64 or uri), or the default avatar. */
    public static void loadProfileImage(ImageView view, String base64, String url) {
        loadImage(view, base64, url, com.example.obbevo.R.drawable.ic_user_profile, true);
    }

    /** Page pageIndex of the PDF open on pfd, on white, four pixels per point up to 2200 pixels wide. */
    public static Bitmap renderPdfPage(android.os.ParcelFileDescriptor pfd, int pageIndex) throws IOException {
        // The renderer is closed when this method returns, so all ActivityUtils.loadPages needs
        // from it must happen inside that call.
        try (android.graphics.pdf.PdfRenderer renderer = new android.graphics.pdf.PdfRenderer(pfd)) {
            int width;
            // The page is opened only to read its size and is closed again before the renderer is
            // handed on, since PdfRenderer keeps at most one page open at a time.
            try (android.graphics.pdf.PdfRenderer.Page page = renderer.openPage(pageIndex)) {
                // Width is in pixels: a 150-point page gives 600, while a 612-point page would
                // give 2448 and is capped at 2200.
                width = Math.min(2200, page.getWidth() * 4);
            }
            return ActivityUtils.loadPages(renderer, pageIndex, width);
        }
    }

    /** The guide categories that DiagramCache saved, each with the folder icon. */
    public static java.util.ArrayList<DiagramCategory> parseDiagramCategories(String json) throws org.json.JSONException {
        java.util.ArrayList<DiagramCategory> categories = new java.util.ArrayList<>();
        // A missing nombre, diagramas, titulo or archivo throws JSONException, so one malformed
        // entry fails the whole list.
        org.json.JSONArray array = new org.json.JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject category = array.getJSONObject(i);
            org.json.JSONArray items = category.getJSONArray("diagramas");
            java.util.ArrayList<PdfDiagram> diagrams = new java.util.ArrayList<>();
            for (int k = 0; k < items.length(); k++) {
                org.json.JSONObject d = items.getJSONObject(k);
                // optString gives an empty string when htmlRemoto is absent, and that becomes null
                // for the diagram; a missing html flag reads as false.
                String remote = d.optString("htmlRemoto");
                diagrams.add(new PdfDiagram(d.getString("titulo"), d.getString("archivo"), d.optBoolean("html"), remote.isEmpty() ? null : remote));
            }
            categories.add(new DiagramCategory(com.example.obbevo.R.drawable.ic_carpeta_minimal, category.getString("nombre"), diagrams));
        }
        return categories;
    }

    /** A short snackbar on view, in the tone's colours (its background, and the text readable on it). */
    public static void showSnackbar(android.view.View view, String message, ButtonTone tone) {
        com.google.android.material.snackbar.Snackbar bar =
                com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT);
        bar.getView().setBackgroundResource(tone.backgroundRes);
        bar.setTextColor(tone.textColor);
        bar.show();
    }

    /**
     * Asks the employer to confirm that the person found was hired for the job. On yes the project
     * in progress is stored under enCurso (pending until the technician confirms it) and the
     * outcome shows on anchor.
     */
    public static void showConfirmHiredDialog(Context context, com.example.obbevo.ObbevoJob job, android.view.View anchor, BasicProfile profile) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setTitle("¿Contrataste a " + profile.nombre + "?")
                .setMessage("@" + profile.username + " deberá confirmar el proyecto «" + job.getTitulo() + "» para empezarlo.")
                .setNegativeButton("Cancelar", null)
                .setPositiveButton("Sí, confirmar", (dialog, which) -> {
                    n8.d_2 ref = n8.f_2.d().e("enCurso").push();
                    java.util.Map<String, Object> curso = new java.util.HashMap<>();
                    curso.put("id", ref.k());
                    // A job without an id is stored with an empty jobId rather than null.
                    curso.put("jobId", job.getId() != null ? job.getId() : "");
                    curso.put("titulo", job.getTitulo());
                    curso.put("categoria", job.getCategoria());
                    curso.put("empleadorId", job.getAuthorId());
                    curso.put("tecnicoId", profile.uid);
                    curso.put("estado", "pendiente");
                    curso.put("creadoTs", System.currentTimeMillis());
                    SaveStatusCallback done = new SaveStatusCallback(anchor, "@" + profile.username, 0);
                    // done receives true or false once the write completes, whether it succeeded
                    // or not; the dialog has already closed by then.
                    ref.m(curso).addOnCompleteListener(task -> done.invoke(task.isSuccessful()));
                })
                .show();
    }

    /**
     * A picked picture as JPEG bytes at the given quality, decoded at the largest power-of-two
     * reduction that keeps both sides at least targetSize (as the profile photos are); null when
     * it cannot be read.
     */
    public static byte[] decodeScaledJpeg(Context context, android.net.Uri uri, int targetSize, int quality) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the image size; no pixels are decoded and the returned
            // bitmap is null.
            bounds.inJustDecodeBounds = true;
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while the next halving still keeps both sides at least
            // targetSize. Example: 4000×3000 with targetSize 512 gives 2000×1500 at 2 and 1000×750
            // at 4; 8 would give 500 wide, so 4 is used.
            while (bounds.outWidth / (options.inSampleSize * 2) >= targetSize && bounds.outHeight / (options.inSampleSize * 2) >= targetSize) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            // The uri is opened a second time because the bounds pass consumed the first stream.
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Recycled right after compressing; only the JPEG bytes leave the method.
            bitmap.recycle();
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Seven days in milliseconds (7 × 24 × 3600 × 1000), used for the answer windows and the
     * rating window alike.
     */
    private static final long SIETE_DIAS = 604800000L;

    /**
     * The state a project in progress shows at now: its stored estado, with the 7-day windows to
     * answer applied (a finish proposal left unanswered counts as finished, an abandonment report
     * left unanswered as an abandonment) and a dispute left 90 days without a resolution counted
     * as unresolved.
     */
    public static ProyectoEstado computeProjectState(com.example.obbevo.ProyectoEnCurso p, long now) {
        switch (p.getEstado()) {
            case com.example.obbevo.ProyectoEnCurso.ESTADO_EN_CURSO:
                return ProyectoEstado.EN_CURSO;
            case com.example.obbevo.ProyectoEnCurso.ESTADO_FINALIZANDO:
                // The window is strict: a proposal made exactly 7 days before now still shows
                // POR_FINALIZAR, and one millisecond later it is FINALIZADO.
                return now - p.getPropuestaFinalTs() > SIETE_DIAS ? ProyectoEstado.FINALIZADO : ProyectoEstado.POR_FINALIZAR;
            case com.example.obbevo.ProyectoEnCurso.ESTADO_FINALIZADO:
                return ProyectoEstado.FINALIZADO;
            case com.example.obbevo.ProyectoEnCurso.ESTADO_ABANDONO:
                // Any stored answer ends the report at once as ABANDONO; without an answer it
                // stays REPORTE_ABANDONO up to and including the 7-day mark.
                return p.getAbandonoRespuesta().isEmpty() && now - p.getAbandonoTs() <= SIETE_DIAS ? ProyectoEstado.REPORTE_ABANDONO : ProyectoEstado.ABANDONO;
            case com.example.obbevo.ProyectoEnCurso.ESTADO_DISPUTA:
                // 90 × 86400000 ms is 90 days; the L suffix makes the product long, which it must
                // be because the value exceeds the int range.
                return now - p.getDisputaTs() > 90 * 86400000L ? ProyectoEstado.SIN_RESOLVER : ProyectoEstado.EN_DISPUTA;
            case com.example.obbevo.ProyectoEnCurso.ESTADO_RESUELTO:
                return ProyectoEstado.RESUELTO;
            case com.example.obbevo.ProyectoEnCurso.ESTADO_RECHAZADO:
            case com.example.obbevo.ProyectoEnCurso.ESTADO_CANCELADO:
                return ProyectoEstado.NO_INICIO;
            // Any other estado, including values this switch does not list, shows as
            // POR_CONFIRMAR.
            default:
                return ProyectoEstado.POR_CONFIRMAR;
        }
    }

    /** When a finished project closed (the rating window runs 7 days from it); 0 when unknown. */
    public static long getRelevantTimestamp(com.example.obbevo.ProyectoEnCurso p) {
        // A stored finish time wins over the proposal.
        if (p.getFinalizadoTs() > 0L) {
            return p.getFinalizadoTs();
        }
        // Without a finish time, a proposal closes 7 days later, the same moment
        // computeProjectState starts reporting FINALIZADO; a proposal at 1000 gives 604801000.
        // With neither time the result is 0.
        return p.getPropuestaFinalTs() > 0L ? p.getPropuestaFinalTs() + SIETE_DIAS : 0L;
    }

    /**
     * Whether the project waits for uid's answer at now: the technician confirming the hire, the
     * other side of a finish proposal or of an abandonment report, or a rating still open.
     */
    public static boolean canReportAbandono(com.example.obbevo.ProyectoEnCurso p, String uid, long now) {
        switch (computeProjectState(p, now)) {
            case POR_CONFIRMAR:
                // Only the technician confirms a hire. uid must be non-null here and in the cases
                // below, since equals is called on it.
                return uid.equals(p.getTecnicoId());
            case POR_FINALIZAR:
                // Either side may answer a finish proposal except the one who made it; abandonment
                // reports follow the same rule below.
                return !uid.equals(p.getPropuestaFinalPor());
            case REPORTE_ABANDONO:
                return !uid.equals(p.getAbandonoPor());
            case FINALIZADO:
                long cierre = getRelevantTimestamp(p);
                // An unknown close time (0) keeps the rating open. Otherwise it stays open up to
                // and including 7 days after closing: closing at c with now = c + 7 days still
                // returns true if uid has not answered.
                return !p.yaContesteEncuesta(uid) && (cierre <= 0L || now - cierre <= SIETE_DIAS);
            default:
                return false;
        }
    }

    /** The switch's SNMP agent port: 161, or the setting obbevo.snmp.port (a test's local agent). */
    public static int snmpPort() {
        // Integer.getInteger reads a system property; a missing or non-numeric value falls back to
        // 161.
        return Integer.getInteger("obbevo.snmp.port", 161);
    }

    /** The network of the given transport (3 Ethernet, 1 WiFi) with an IPv4 address, or null. */
    public RedInfo resolveNetworkInfo(Context context, int transport, NetworkType type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the first IPv4 address of the first network that has the transport; later
        // networks and addresses are never examined.
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities caps = manager.getNetworkCapabilities(network);
            LinkProperties link = manager.getLinkProperties(network);
            // Null capabilities or link properties, as for a network that went away meanwhile,
            // make the network be skipped.
            if (caps == null || link == null || !caps.hasTransport(transport)) {
                continue;
            }
            for (LinkAddress address : link.getLinkAddresses()) {
                if (!(address.getAddress() instanceof Inet4Address)) {
                    continue;
                }
                int prefix = address.getPrefixLength();
                long bits = prefix == 0 ? 0L : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
                String mask = (bits >> 24 & 0xFF) + "." + (bits >> 16 & 0xFF) + "." + (bits >> 8 & 0xFF) + "." + (bits & 0xFF);
                String gateway = null;
                // The gateway is the first IPv4 default route; without one it stays null.
                for (RouteInfo route : link.getRoutes()) {
                    if (route.isDefaultRoute() && route.getGateway() instanceof Inet4Address) {
                        gateway = route.getGateway().getHostAddress();
                        break;
                    }
                }
                String name = link.getInterfaceName() != null ? link.getInterfaceName() : "";
                String mac = null;
                try {
                    NetworkInterface iface = NetworkInterface.getByName(name);
                    byte[] hardware = iface != null ? iface.getHardwareAddress() : null;
                    if (hardware != null && hardware.length == 6) {
                        // Formatter prints a Byte under %X as its unsigned 8-bit value, so 0xAB
                        // shows as AB rather than as a negative number. Only 6-byte hardware
                        // addresses are formatted.
                        mac = String.format(Locale.ROOT, "%02X:%02X:%02X:%02X:%02X:%02X",
                                hardware[0], hardware[1], hardware[2], hardware[3], hardware[4], hardware[5]);
                    }
                } catch (Exception ignored) {
                    // Newer Android hides the MAC; the tester then asks for it.
                }
                return new RedInfo(address.getAddress().getHostAddress(), mask, gateway, mac, name, prefix, type);
            }
        }
        return null;
    }

    /** SNMP v2c target for the switch at host with the given community. */
    public static CommunityTarget buildTarget(ObbevoHelpers helpers, String host, String community) {
        CommunityTarget target = new CommunityTarget(new UdpAddress(host + "/" + snmpPort()), new OctetString(community));
        target.setVersion(SnmpConstants.version2c);
        // With a 1500 ms timeout and one retry, a switch that never answers costs about 3 seconds
        // per request.
        target.setTimeout(1500L);
        target.setRetries(1);
        return target;
    }

    /** The value of one OID, or null when the switch does not answer or has no such object. */
    public static Variable snmpGet(ObbevoHelpers helpers, Snmp snmp, CommunityTarget target, String oid) throws IOException {
        VariableBinding binding = request(snmp, target, PDU.GET, new OID(oid));
        return binding != null ? binding.getVariable() : null;
    }

    /**
     * Walks a forwarding table (BRIDGE-MIB dot1dTpFdbPort, indexed by the MAC's six octets, or
     * Q-BRIDGE-MIB dot1qTpFdbPort, indexed by VLAN then MAC) and gives the bridge port of macKey
     * ("AA:BB:CC:DD:EE:FF"), or null when the table does not hold it.
     */
    public static Integer findPortByMac(ObbevoHelpers helpers, Snmp snmp, CommunityTarget target, String tableRoot, String macKey) throws IOException {
        // A key without exactly six colon-separated parts gives null; a part that is not hex
        // throws NumberFormatException.
        String[] parts = macKey.split(":");
        if (parts.length != 6) {
            return null;
        }
        int[] mac = new int[6];
        for (int i = 0; i < 6; i++) {
            mac[i] = Integer.parseInt(parts[i], 16);
        }
        OID root = new OID(tableRoot);
        OID current = root;
        // Each pass is one GETNEXT round trip, so n rows before the match cost n requests.
        while (true) {
            VariableBinding binding = request(snmp, target, PDU.GETNEXT, current);
            // Stops when the agent gives nothing, leaves the table's subtree, or returns an OID
            // not after the one asked for, so the walk cannot loop forever.
            if (binding == null || !binding.getOid().startsWith(root) || binding.getOid().compareTo(current) <= 0) {
                return null;
            }
            OID oid = binding.getOid();
            // Both layouts end with the six MAC octets, so only the last six sub-identifiers are
            // compared. Example: "00:1A:2B:3C:4D:5E" gives {0, 26, 43, 60, 77, 94}, which matches
            // root.0.26.43.60.77.94 and, on a Q-BRIDGE table, root.10.0.26.43.60.77.94 (VLAN 10).
            boolean match = oid.size() >= root.size() + 6;
            for (int i = 0; match && i < 6; i++) {
                match = oid.get(oid.size() - 6 + i) == mac[i];
            }
            if (match) {
                // The first matching row is returned; on Q-BRIDGE tables that is the lowest VLAN
                // holding the MAC.
                return binding.getVariable().toInt();
            }
            current = oid;
        }
    }

    /**
     * Sends one PDU with a single binding and waits for the reply; every failure except an
     * IOException from send comes back as null.
     */
    private static VariableBinding request(Snmp snmp, CommunityTarget target, int type, OID oid) throws IOException {
        PDU pdu = new PDU();
        pdu.setType(type);
        pdu.add(new VariableBinding(oid));
        ResponseEvent event = snmp.send(pdu, target);
        PDU response = event != null ? event.getResponse() : null;
        // A null response is how SNMP4J reports a timeout; error statuses and empty replies are
        // treated the same way.
        if (response == null || response.getErrorStatus() != PDU.noError || response.size() == 0) {
            return null;
        }
        VariableBinding binding = response.get(0);
        // Exception values (noSuchObject, noSuchInstance, endOfMibView) become null, which is how
        // a GETNEXT past the last object ends a walk.
        return binding.getVariable() == null || binding.getVariable().isException() ? null : binding;
    }

    /** A multicast socket bound to port, sending through iface when one is given. */
    public static MulticastSocket createMulticastSocket(int port, NetworkInterface iface) throws IOException {
        // Created unbound so that SO_REUSEADDR can be set before binding; several sockets can then
        // share the discovery port.
        MulticastSocket socket = new MulticastSocket(null);
        socket.setReuseAddress(true);
        // Binds to the wildcard address, so datagrams arriving on any interface at port are
        // received.
        socket.bind(new InetSocketAddress(port));
        if (iface != null) {
            socket.setNetworkInterface(iface);
        }
        return socket;
    }

    public static void joinMulticastGroup(MulticastSocket socket, InetAddress group, NetworkInterface iface) throws IOException {
        // joinGroup ignores the port in the group address; a null iface defers to the socket's own
        // interface setting.
        socket.joinGroup(new InetSocketAddress(group, 0), iface);
    }

    /**
     * Hands each datagram (its bytes and sender) to handler until timeout (ms since the epoch) or
     * until stillActive gives false.
     */
    public static void receiveUntil(MulticastSocket socket, long timeout, Function0 stillActive, Function2 handler) throws IOException {
        // One buffer is reused for every datagram; datagrams longer than 8192 bytes are truncated.
        byte[] buffer = new byte[8192];
        // The 250 ms receive timeout makes the loop recheck the deadline and stillActive about
        // four times a second, even when nothing arrives.
        socket.setSoTimeout(250);
        // Only an explicit false stops the loop; null or any other value keeps it listening.
        while (System.currentTimeMillis() < timeout && !Boolean.FALSE.equals(stillActive.invoke())) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                continue;
            }
            // Hands over a copy of just the received bytes, since the next receive overwrites the
            // buffer.
            handler.invoke(Arrays.copyOf(packet.getData(), packet.getLength()), packet.getAddress());
        }
    }

    /** "192.168.1.20" as a number, so that addresses sort in numeric order; 0 for other text. */
    public static long ipToLong(String ip) {
        // Exactly four dot-separated parts are required; "10.0.0" or a hostname gives 0.
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return 0L;
        }
        long value = 0L;
        try {
            for (String part : parts) {
                value = (value << 8) | (Integer.parseInt(part) & 0xFF);
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
        return value;
    }

    /** The camera brand a model name tells ("DS-2CD2043G2" gives "Hikvision", "DH-IPC-HFW1230S" gives "Dahua"), null if none. */
    public static String detectCameraBrand(String model) {
        String m = model == null ? "" : model.trim().toUpperCase(Locale.ROOT);
        // Upper-casing first makes "ds-" match. A model matching both rules is reported as
        // Hikvision, since that test runs first.
        if (m.startsWith("DS-") || m.contains("HIKVISION")) return "Hikvision";
        if (m.startsWith("DH-") || m.startsWith("IPC-H") || m.contains("DAHUA")) return "Dahua";
        return null;
    }

    /** A MAC in upper case with colons ("aa-bb-cc-dd-ee-ff" gives "AA:BB:CC:DD:EE:FF"), null if blank. */
    public static String normalizeMacAddress(String mac) {
        if (mac == null || mac.trim().isEmpty()) {
            return null;
        }
        // Only dashes become colons. A MAC without separators, such as "aabbccddeeff", becomes
        // "AABBCCDDEEFF", which findPortByMac then rejects.
        return mac.trim().replace('-', ':').toUpperCase(Locale.ROOT);
    }
}

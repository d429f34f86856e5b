/*
 * Turns one received discovery reply, given as raw bytes plus the sender's InetAddress, into a
 * DiscoveredDevice that is added to the collector. The protocol value fixed at construction picks
 * the parser: 0 reads a JSON object with a params section, and any other value reads flat
 * XML-style tags. A reply that lacks the expected markers or fields adds nothing, and every normal
 * exit returns Unit. Any exception, such as a failed argument cast or malformed JSON, reaches the
 * caller unchanged.
 */
package app.ui2;

import app.scan.DeviceCollector;

import java.net.InetAddress;
import java.util.HashMap;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class DeviceDiscoveryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the JSON branch; every other value, including negatives, selects the tag branch.
     */
    public final int protocol;
    public final DeviceCollector collector;

    public DeviceDiscoveryHandler(DeviceCollector collector, int protocol) {
        super(2);
        this.protocol = protocol;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.protocol) {
                case 0: {
                    byte[] bytes = (byte[]) first;
                    InetAddress origin = (InetAddress) second;
                    Intrinsics.checkNotNullParameter(bytes, "bytes");
                    Intrinsics.checkNotNullParameter(origin, "origen");
                    String text = new String(bytes, Charsets.UTF_8);
                    // Anything before the first '{' is discarded; a reply with no '{' adds
                    // nothing.
                    int jsonStart = StringsKt.indexOf(text, '{', 0, false);
                    if (jsonStart != -1) {
                        String json = text.substring(jsonStart);
                        Intrinsics.checkNotNullExpressionValue(json, "substring(...)");
                        // Strip NUL characters and whitespace from both ends.
                        int end = json.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // Because json always begins with '{', the first pass sets startFound at
                        // index 0, so in practice only trailing NUL and whitespace characters are
                        // cut; for example, an object followed by two NULs and a newline keeps
                        // only the object.
                        while (start <= end) {
                            char ch = json.charAt(!startFound ? start : end);
                            boolean skip = ch == '\0' || kotlin.text.CharsKt.isWhitespace(ch);
                            if (startFound) {
                                if (!skip) {
                                    break;
                                }
                                end--;
                            } else if (skip) {
                                start++;
                            } else {
                                startFound = true;
                            }
                        }
                        // If params is missing or is not an object, nothing is added; text that
                        // does not parse as a JSON object throws JSONException out of invoke.
                        JSONObject params = new JSONObject(json.subSequence(start, end + 1).toString()).optJSONObject("params");
                        if (params != null) {
                            JSONObject deviceInfo = params.optJSONObject("deviceInfo");
                            // When params holds a deviceInfo object, every later field, including
                            // IPv4Address, is read from deviceInfo instead.
                            if (deviceInfo != null) {
                                params = deviceInfo;
                            }
                            JSONObject ipv4 = params.optJSONObject("IPv4Address");
                            // The IP address is taken from IPv4Address.IPAddress, then from
                            // params.IPAddress, then from the sender's host address; optString
                            // yields an empty string for absent keys, so a blank value counts as
                            // missing at each step.
                            String ipAddress = (ipv4 == null || (ipAddress = ipv4.optString("IPAddress")) == null || StringsKt.isBlank(ipAddress)) ? null : ipAddress;
                            if (ipAddress == null) {
                                String fallbackIp = params.optString("IPAddress");
                                Intrinsics.checkNotNull(fallbackIp);
                                ipAddress = StringsKt.isBlank(fallbackIp) ? null : fallbackIp;
                                if (ipAddress == null) {
                                    ipAddress = origin.getHostAddress();
                                }
                            }
                            if (ipAddress != null) {
                                String mac = params.optString("mac");
                                // The lowercase mac key wins; MAC is read only when mac is blank
                                // or absent, and the result goes through the MAC normalizer either
                                // way.
                                if (StringsKt.isBlank(mac)) {
                                    mac = params.optString("MAC");
                                }
                                String normalizedMac = ObbevoHelpers.normalizeMacAddress(mac);
                                // Model comes from DeviceType, falls back to MachineName, and
                                // becomes null if both are blank.
                                String deviceType = params.optString("DeviceType");
                                if (StringsKt.isBlank(deviceType)) {
                                    deviceType = params.optString("MachineName");
                                }
                                Intrinsics.checkNotNull(deviceType);
                                String model = StringsKt.isBlank(deviceType) ? null : deviceType;
                                String serialText = params.optString("SerialNo");
                                Intrinsics.checkNotNull(serialText);
                                String serial = StringsKt.isBlank(serialText) ? null : serialText;
                                String versionText = params.optString("Version");
                                Intrinsics.checkNotNull(versionText);
                                String version = StringsKt.isBlank(versionText) ? null : versionText;
                                // A missing, zero or negative HttpPort yields null; for example,
                                // 80 stays 80 and 0 becomes null.
                                int port = params.optInt("HttpPort", 0);
                                Integer portValue = port;
                                Integer httpPort = port > 0 ? portValue : null;
                                // Subnet mask and gateway are read only from the IPv4Address
                                // object, so both are null without it, and blank values also
                                // become null in the constructor call.
                                String subnetMask = ipv4 != null ? ipv4.optString("SubnetMask") : null;
                                String gateway = ipv4 != null ? ipv4.optString("DefaultGateway") : null;
                                // Activation is always null in this branch; the fixed vendor label
                                // is passed both directly and through jc.h_2.G.
                                this.collector.add(new DiscoveredDevice(ipAddress, normalizedMac, "Dahua", model, serial, version, null, httpPort, ((subnetMask == null || StringsKt.isBlank(subnetMask)) ? null : subnetMask) != null ? subnetMask : null, ((gateway == null || StringsKt.isBlank(gateway)) ? null : gateway) != null ? gateway : null, jc.h_2.G("Dahua"), null));
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    byte[] bytes = (byte[]) first;
                    InetAddress origin = (InetAddress) second;
                    Intrinsics.checkNotNullParameter(bytes, "bytes");
                    Intrinsics.checkNotNullParameter(origin, "origen");
                    String text = new String(bytes, Charsets.UTF_8);
                    // Only replies containing <ProbeMatch or <IPv4Address> are parsed, and the
                    // match is case-sensitive; any other reply returns Unit with nothing added.
                    if (StringsKt.contains(text, "<ProbeMatch", false) || StringsKt.contains(text, "<IPv4Address>", false)) {
                        // Collect the simple <Tag>value</Tag> pairs of the SADP reply.
                        HashMap map = new HashMap();
                        // The pattern matches a tag whose body holds no '<' and whose closing name
                        // equals the opening one via \1. A wrapping element therefore never
                        // matches, while its leaf children still do. For example, <MAC>aa-bb
                        // </MAC> stores MAC -> aa-bb after trimming, and a repeated tag keeps its
                        // last value.
                        kc.o_2 tagMatches = lc.g_2.a(new lc.g_2("<(\\w+)>([^<]*)</\\1>"), text);
                        kc.h_2 iterator = new kc.h_2(tagMatches);
                        while (iterator.hasNext()) {
                            kotlin.text.MatchResult match = (kotlin.text.MatchResult) iterator.next();
                            map.put(((java.util.List) match.getGroupValues()).get(1), StringsKt.trim((String) ((java.util.List) match.getGroupValues()).get(2)).toString());
                        }
                        // A blank or absent IPv4Address tag falls back to the sender's host
                        // address; the reply is dropped only if that is null as well.
                        String ipAddress = (String) map.get("IPv4Address");
                        if (ipAddress == null || StringsKt.isBlank(ipAddress)) {
                            ipAddress = null;
                        }
                        if (ipAddress == null) {
                            ipAddress = origin.getHostAddress();
                            if (ipAddress == null) {
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        String description = (String) map.get("DeviceDescription");
                        // DeviceDescription is preferred; the DeviceType fallback is used as is,
                        // so it may still be null or blank.
                        String model = (description == null || StringsKt.isBlank(description)) ? null : description;
                        if (model == null) {
                            model = (String) map.get("DeviceType");
                        }
                        String normalizedMac = ObbevoHelpers.normalizeMacAddress((String) map.get("MAC"));
                        String serialText = (String) map.get("DeviceSN");
                        String serial = (serialText == null || StringsKt.isBlank(serialText)) ? null : serialText;
                        String version = (String) map.get("SoftwareVersion");
                        // An absent version stays null, and a blank one becomes null.
                        if (version != null && StringsKt.isBlank(version)) {
                            version = null;
                        }
                        String activatedText = (String) map.get("Activated");
                        // Activated is TRUE for "true" in any casing, FALSE for any other text,
                        // and null when the tag is absent.
                        Boolean activated = activatedText != null ? Boolean.valueOf(activatedText.equalsIgnoreCase("true")) : null;
                        String portText = (String) map.get("HttpPort");
                        // A non-numeric HttpPort gives null; unlike the JSON branch, 0 and
                        // negative numbers are kept.
                        Integer httpPort = portText != null ? StringsKt.toIntOrNull(portText) : null;
                        String subnetText = (String) map.get("IPv4SubnetMask");
                        String subnetMask = subnetText != null && !StringsKt.isBlank(subnetText) ? subnetText : null;
                        String gatewayText = (String) map.get("IPv4Gateway");
                        String gateway = gatewayText != null && !StringsKt.isBlank(gatewayText) ? gatewayText : null;
                        DiscoveredDevice discoveredDevice = new DiscoveredDevice(ipAddress, normalizedMac, "Hikvision", model, serial, version, activated, httpPort, subnetMask, gateway, jc.h_2.G("SADP"), null);
                        this.collector.add(discoveredDevice);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only satisfies the compiler; the original
            // throwable is what reaches the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and cannot fail, which is what lets a checked
        // exception escape a method that declares none.
        throw (T) thrown;
    }
}

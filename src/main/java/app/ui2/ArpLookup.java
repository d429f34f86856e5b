/*
 * Finds the hardware (MAC) address for an IP by reading the kernel ARP table at /proc/net/arp.
 * Each line is trimmed and split on runs of whitespace into columns. The first row with at least
 * four columns whose first column equals the IP supplies its fourth column, the HW address. That
 * address is upper-cased and wrapped in a CacheLookup. The instance also holds the helpers, the
 * scan repository and the classifier, validator and name-provider objects.
 */
package app.ui2;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.data.ScanRepository;
import app.net.CacheLookup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ArpLookup {
    /**
     * Static, so one cached pool is shared by every instance: it starts threads on demand and
     * reuses idle ones.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new nc.y1_2());

    public final ObbevoHelpers helpers;

    public final ScanRepository scanRepository;

    public final NetworkDeviceClassifier classifier = new NetworkDeviceClassifier();

    /** Whether a scanned address answers, and how fast (FetchWithFallback). */
    public final AuthValidator authValidator = new AuthValidator();

    /** The manufacturer a MAC tells (FetchWithFallback). */
    public final DisplayNameProvider displayNameProvider = new DisplayNameProvider();

    public ArpLookup(ObbevoHelpers obbevoHelpers, ScanRepository scanRepository) {
        this.helpers = obbevoHelpers;
        this.scanRepository = scanRepository;
    }

    /** The ARP entry of ip, as FetchWithFallback asks for it. */
    public final CacheLookup findMacAddress(String ip) {
        // Passes this instance into the static reader, which uses it only for a null check.
        return readArpEntry(this, ip);
    }

    // Looks up the hardware address of the given IP in the kernel ARP table; an all-zero address counts as missing.
    public static final CacheLookup readArpEntry(ArpLookup arpLookup, String ip) {
        List fields;
        // Has no effect beyond throwing NullPointerException when arpLookup is null; the instance
        // is not otherwise read.
        arpLookup.getClass();
        try {
            // The whole file is read at once as UTF-8, and any I/O failure lands in the catch
            // below.
            Iterable lines = (Iterable) qb.h_2.E0(kotlin.io.FilesKt.readLines(new File("/proc/net/arp"), kotlin.text.Charsets.UTF_8));
            List rows = new ArrayList(qb.j.q0(lines, 10));
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                // Trimming first keeps leading blanks from producing an empty first column that
                // would never equal the IP.
                String line = StringsKt.trim((String) it.next()).toString();
                Pattern pattern = Pattern.compile("\\s+");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                Intrinsics.checkNotNullParameter(line, "input");
                StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    fields = new ArrayList(10);
                    int iEnd = 0;
                    do {
                        fields.add(line.subSequence(iEnd, matcher.start()).toString());
                        iEnd = matcher.end();
                    } while (matcher.find());
                    fields.add(line.subSequence(iEnd, line.length()).toString());
                } else {
                    fields = h6.a_2.E(line.toString());
                }
                rows.add(fields);
            }
            Object match = null;
            Iterator it2 = rows.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                List row = (List) next;
                if (row.size() >= 4 && Intrinsics.areEqual(row.get(0), ip)) {
                    match = next;
                    break;
                }
            }
            List entry = (List) match;
            String mac = null;
            String hwAddress = entry != null ? (String) entry.get(3) : null;
            if (hwAddress != null) {
                String nonZero = hwAddress.equals("00:00:00:00:00:00") ? null : hwAddress;
                if (nonZero != null) {
                    // Locale.ROOT keeps case mapping independent of the device language:
                    // "aa:bb:cc:0d:0e:0f" becomes "AA:BB:CC:0D:0E:0F".
                    mac = nonZero.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(mac, "toUpperCase(...)");
                }
            }
            // The second argument is true only when no rows were parsed; the mac is null when
            // there is no matching row or the address is all zeros.
            return new CacheLookup(mac, rows.isEmpty());
        } catch (Exception e) {
            Log.w("OBBEVO_TESTER", "No se pudo leer /proc/net/arp para " + ip, e);
            // Any exception gives the same result as an empty table, a null mac with the flag set
            // to true.
            return new CacheLookup(null, true);
        }
    }
}

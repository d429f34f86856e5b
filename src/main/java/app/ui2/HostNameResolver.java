/*
 * Callable that finds a name for an IP address, chosen by mode. Mode 0 sends one UDP query to port
 * 137 and parses the reply; any other mode asks the system resolver for the canonical host name.
 * Both paths return a String or null, and exceptions end in null, so callers only need a null
 * check.
 */
package app.ui2;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class HostNameResolver implements Callable {
    public final int mode;
    public final ArpLookup owner;
    public final String ip;

    public HostNameResolver(ArpLookup arpLookup, String str, int i) {
        this.mode = i;
        this.owner = arpLookup;
        this.ip = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str = null;
        switch (this.mode) {
            case 0:
                ArpLookup this$0 = this.owner;
                String ip = this.ip;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(ip, "$ip");
                // NetBIOS node status request for the wildcard name "*"
                final byte[] bArr = new byte[50];
                bArr[0] = 19;
                bArr[1] = 55;
                bArr[5] = 1;
                bArr[12] = 32;
                bArr[13] = 67;
                bArr[14] = 75;
                for (int i2 = 15; i2 < 45; i2++) {
                    bArr[i2] = 65;
                }
                bArr[46] = 0;
                bArr[47] = 33;
                bArr[49] = 1;
                try {
                    DatagramSocket datagramSocket = new DatagramSocket();
                    String str2 = null;
                    try {
                        // The receive call blocks for at most 900 ms. A silent host raises a
                        // timeout, which the outer catch turns into null.
                        datagramSocket.setSoTimeout(900);
                        datagramSocket.send(new DatagramPacket(bArr, 50, InetAddress.getByName(ip), 137));
                        // Replies longer than 1024 bytes are cut to that size; every read below is
                        // checked against the received length.
                        byte[] bArr2 = new byte[1024];
                        DatagramPacket datagramPacket = new DatagramPacket(bArr2, 1024);
                        datagramSocket.receive(datagramPacket);
                        int length = datagramPacket.getLength();
                        if (12 < length) {
                            // a compressed name pointer takes two bytes, otherwise skip the labels
                            int offset = 14;
                            // Example of the label walk: a length byte of 32 at position 12 jumps
                            // to 45, and a zero there makes the offset 46. If the walk runs off
                            // the end without finding a zero, the offset passes the length and the
                            // checks below give null.
                            if ((bArr2[12] & 192) != 192) {
                                int i3 = 12;
                                while (i3 < length) {
                                    byte b = bArr2[i3];
                                    if (b == 0) {
                                        break;
                                    }
                                    i3 += (b & 255) + 1;
                                }
                                offset = i3 + 1;
                            }
                            // The byte ten past the name holds the entry count. Entries start one
                            // byte later and take 18 bytes each: 15 bytes of name text, one byte
                            // that must be 0 for a match, and two flag bytes.
                            int i4 = offset + 10;
                            if (i4 < length) {
                                int i5 = bArr2[i4] & 255;
                                int i6 = offset + 11;
                                for (int i7 = 0; i7 < i5; i7++) {
                                    int i8 = i6 + 18;
                                    // An entry that does not fit fully in the reply ends the
                                    // search, so a truncated reply yields null.
                                    if (i8 > length) {
                                        break;
                                    }
                                    String name = StringsKt.trim(new String(bArr2, i6, 15, Charsets.US_ASCII)).toString();
                                    int i9 = bArr2[i6 + 15] & 255;
                                    int flags = ((bArr2[i6 + 16] & 255) << 8) | (bArr2[i6 + 17] & 255);
                                    // The top bit of the flags marks a group entry. Only the first
                                    // entry with byte 0, no group bit and a non-empty trimmed name
                                    // is returned.
                                    boolean isGroup = (flags & 32768) != 0;
                                    if (i9 == 0 && !isGroup && name.length() > 0) {
                                        str2 = name;
                                        break;
                                    }
                                    i6 = i8;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            e0.o_2.f(datagramSocket, th);
                            throw th2;
                        }
                    }
                    datagramSocket.close();
                    return str2;
                } catch (Exception unused) {
                    return null;
                }
            default:
                ArpLookup this$02 = this.owner;
                String ip2 = this.ip;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(ip2, "$ip");
                try {
                    // This can block on a reverse lookup; any failure lands in the empty catch and
                    // gives null.
                    String canonicalHostName = InetAddress.getByName(ip2).getCanonicalHostName();
                    Intrinsics.checkNotNull(canonicalHostName);
                    // A blank result, or one equal to the IP itself (which is what the resolver
                    // returns when it finds no name), counts as no name.
                    if (!StringsKt.isBlank(canonicalHostName) && !canonicalHostName.equals(ip2)) {
                        str = canonicalHostName;
                    }
                } catch (Exception unused2) {
                }
                return str;
        }
    }
}

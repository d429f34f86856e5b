/*
 * Immutable pair of results: mac may be null, while tableEmpty separately tells an empty table
 * from an IP that is simply absent.
 */
package app.net;

/**
 * One lookup in the kernel ARP table: the MAC found for an IP (null when there is none) and
 * whether the table had no entries at all.
 */
public final class CacheLookup {
    public final String mac;
    public final boolean tableEmpty;

    public CacheLookup(String mac, boolean tableEmpty) {
        this.mac = mac;
        this.tableEmpty = tableEmpty;
    }
}

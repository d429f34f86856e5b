/*
 * Lists the two transports in ordinal order, ETHERNET first, then WIFI.
 */
package app.ui2;

/** How the phone reaches the LAN; the ping screen shows ordinal 0 as Ethernet and 1 as WiFi. */
public enum NetworkType {
    ETHERNET,
    WIFI
}

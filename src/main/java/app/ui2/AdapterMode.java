/*
 * Plain enum of three scan interface choices, with no fields or methods.
 */
package app.ui2;

/** Which interface the LAN scan uses, as picked in the scan panel's connection dropdown. */
public enum AdapterMode {
    AUTOMATICO,
    SOLO_ETHERNET,
    SOLO_WIFI
}

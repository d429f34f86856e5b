/*
 * A single-method fun interface, so a Kotlin lambda can implement it; device may be null.
 */
package discovery

import app.ui2.RedInfo

/** Receives each device that the LAN discovery finds on the given network. */
fun interface DiscoveryListener {
    fun onDeviceFound(redInfo: RedInfo, device: Any?)
}

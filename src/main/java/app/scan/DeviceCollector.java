/*
 * Single-method sink, so any collector can be handed found devices one at a time.
 */
package app.scan;

import app.ui2.DiscoveredDevice;

/** Receives each camera or recorder that answers the discovery probe. */
public interface DeviceCollector {
    void add(DiscoveredDevice device);
}

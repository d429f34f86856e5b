// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// the set of AE states that count as converged.
package session;

import java.util.Collections;
import java.util.Set;

public final class Registry {
    /**
     * Empty, so no AE state counts as converged, unlike CameraX's set.
     */
    public static final Set<Object> entries = Collections.emptySet();

    private Registry() {
    }
}

// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias: the
// capture-result listeners still waiting.
package camera2;

import java.util.LinkedHashSet;
import java.util.Set;

public class Listeners {
    public final Set<Listener> pending = new LinkedHashSet<>();
}

// Stand-in for CameraX's CameraSelector (camera-core is not served here): the filters that pick a camera.
package androidx.camera.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class CameraSelector {
    public static final CameraSelector defaultSelector = new CameraSelector();

    // The selector's camera filters (raw: callers fill it with their own filter class).
    public Set filters = new LinkedHashSet<>();
}

// Stand-in for CameraX's CameraSelector (camera-core is not served here): the filters that pick a camera.
package androidx.camera.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(new LinkedHashSet<>());

    public final Set<CameraFilter> filters;

    public CameraSelector(Set<CameraFilter> filters) {
        this.filters = filters;
    }
}

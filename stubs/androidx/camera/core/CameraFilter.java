// Stand-in for CameraX's CameraFilter (camera-core is not served here): keeps the cameras a selector wants.
package androidx.camera.core;

import java.util.List;

public interface CameraFilter {
    List<CameraInfo> filter(List<CameraInfo> cameraInfos);
}

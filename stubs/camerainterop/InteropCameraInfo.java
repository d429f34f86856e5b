// CameraX's Camera2CameraInfo (camera2 interop) under a readable alias: wraps the internal camera info.
package camerainterop;

import cameraimpl.CameraInfoBase;

public class InteropCameraInfo {
    public final CameraInfoBase cameraInfoImpl;

    public InteropCameraInfo(CameraInfoBase cameraInfoImpl) {
        this.cameraInfoImpl = cameraInfoImpl;
    }
}

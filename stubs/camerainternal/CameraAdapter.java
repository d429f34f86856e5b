// CameraX's internal camera under a readable alias: its info and control (stand-in camera).
package camerainternal;

import androidx.camera.core.CameraControl;

import camerabackend.BackendCameraInfo;
import cameraimpl.CameraInfoBase;

public class CameraAdapter {
    public final CameraInfoBase cameraInfo = new BackendCameraInfo();
    public final CameraControl cameraControl = new CameraControl();

    public CameraInfoBase cameraInfo() {
        return cameraInfo;
    }
}

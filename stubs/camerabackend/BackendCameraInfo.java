// CameraX's Camera2CameraInfoImpl under a readable alias. The stand-in camera reports no
// characteristics (every key reads null), so the callers fall back to "angle unknown".
package camerabackend;

import android.hardware.camera2.CameraCharacteristics;

import cameraimpl.CameraInfoBase;
import camerainterop.InteropCameraInfo;

public class BackendCameraInfo extends CameraInfoBase {
    public final InteropCameraInfo interopInfo = new InteropCameraInfo(this);
    public final Characteristics characteristics = new Characteristics();

    public static final class Characteristics {
        public <T> T get(CameraCharacteristics.Key<T> key) {
            return null;
        }
    }
}

// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias: a
// capture-result listener, done once it returns true.
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public interface Listener {
    boolean onCaptureResult(TotalCaptureResult result);
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: CameraControl.OperationCanceledException-like failure.
package camera;

public class CameraStateException extends Exception {
    public CameraStateException(String message) {
        super(message);
    }
}

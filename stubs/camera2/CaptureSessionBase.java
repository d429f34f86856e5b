// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: SynchronizedCaptureSessionBaseImpl.
package camera2;

public class CaptureSessionBase {
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: an ImageReaderProxy that frames come from.
package cameraimpl;

public interface ImageReaderSource {
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: ImageReaderProxy.OnImageAvailableListener.
package cameraimpl;

public interface HistoryEntry {
    void onImageAvailable(ImageReaderSource source);
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: ImageReaderProxy.OnImageAvailableListener.
package capture;

public interface HistoryEntry {
    void process(ImageSource imageSource);
}

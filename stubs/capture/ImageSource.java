// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: ImageReaderProxy; the stand-in camera has no images.
package capture;

import camera.ImageProxy;

public class ImageSource {
    public ImageProxy acquireLatestImage() {
        return null;
    }
}

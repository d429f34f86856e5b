// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: an image analyzer counting pending frames; the stand-in camera has no frames.
package camera;

import capture.ImageSource;

public class CountedAnalyzer {
    public final Object lock = new Object();
    public int pending;

    public void analyze(ImageSource source) {
    }
}

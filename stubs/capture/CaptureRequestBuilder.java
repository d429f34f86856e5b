// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: Camera2ImplConfig.Builder.
package capture;

public class CaptureRequestBuilder {
    public static CaptureRequestBuilder create() {
        return new CaptureRequestBuilder();
    }
}

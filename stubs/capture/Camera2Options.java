// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: Camera2ImplConfig built from its builder.
package capture;

public class Camera2Options {
    /**
     * Ignores the builder's options, while CameraX's config keeps them.
     */
    public static Camera2Options from(CaptureRequestBuilder builder) {
        return new Camera2Options();
    }
}

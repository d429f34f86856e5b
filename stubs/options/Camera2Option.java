// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// Camera2ImplConfig as an option set, and its key for a capture request key.
package options;

public class Camera2Option {
    public final Object config;

    public Camera2Option(Object config) {
        this.config = config;
    }

    /**
     * Gives the id, not CameraX's Config.Option.
     */
    public static String keyFor(android.hardware.camera2.CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}

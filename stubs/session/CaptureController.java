// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// the still-capture pipeline's camera (with its capture state) and its flags.
package session;

public class CaptureController {
    public static class Camera {
        public CaptureState captureState = new CaptureState();
    }

    public static class Flags {
        public boolean precaptureTriggered;
    }

    public Camera camera = new Camera();
    public Flags flags = new Flags();
}

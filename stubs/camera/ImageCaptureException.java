// CameraX's ImageCaptureException under a readable alias.
package camera;

public class ImageCaptureException extends androidx.camera.core.ImageCaptureException {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}

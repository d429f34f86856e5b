// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: DeferrableSurface.SurfaceClosedException.
package cameraimpl;

public class SurfaceClosedError extends Exception {
    public final SessionSurface surface;

    public SurfaceClosedError(String message, SessionSurface surface) {
        super(message);
        this.surface = surface;
    }
}

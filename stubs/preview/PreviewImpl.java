// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: PreviewViewImplementation (the stand-in preview shows nothing).
package preview;

public abstract class PreviewImpl {
    public void attachSurface(Object request, Object onSurfaceNotInUse) {
    }
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: Preview.SurfaceProvider callback.
package camera;

public interface SurfaceRequestListener {
    void onSurfaceRequested(SurfaceRequestHandle request);
}

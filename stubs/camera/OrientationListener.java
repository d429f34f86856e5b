// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: an orientation-change listener.
package camera;

public interface OrientationListener {
    void onOrientationChanged(OrientationState orientationState);
}

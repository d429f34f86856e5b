// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-lifecycle are not served here) under a readable alias:
// ProcessCameraProvider's lock that guards its initialisation.
package lifecycle;

public class CameraProviderHost {
    public final Object lock = new Object();
}

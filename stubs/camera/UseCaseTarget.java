// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: the target class a use case config names.
package camera;

public class UseCaseTarget {
}

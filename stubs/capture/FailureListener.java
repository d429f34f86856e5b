// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: a capture failure listener.
package capture;

public class FailureListener {
}

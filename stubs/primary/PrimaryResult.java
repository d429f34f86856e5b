// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// the first kind of capture result kept in a ResultHolder.
package primary;

public class PrimaryResult {
}

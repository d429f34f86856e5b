// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// the second kind of capture result kept in a ResultHolder.
package secondary;

public class SecondaryResult {
}

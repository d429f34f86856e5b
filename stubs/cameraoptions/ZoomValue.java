// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a zoom value to apply.
package cameraoptions;

public class ZoomValue {
}
